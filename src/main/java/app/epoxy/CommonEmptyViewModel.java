/*
 * An Epoxy model for a CommonEmptyView, configured through chained setters that store the image
 * resource, image size, status, text resource and retry listener in inherited fields. Each setter
 * that changes one of these fields calls onMutation before writing it. handlePreBind and
 * handlePostBind check that the model state has not changed since addTo. equals and hashCode cover
 * these fields so Epoxy can diff models, but the retry listener counts only by whether it is
 * present. Most methods first ask PatchProxy and return its result when it reports isSupported.
 */
package app.epoxy;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.ui.widget.CommonEmptyView;
import com.zalvolia.android.ecp.ui.widget.EmptyStatus;

import com.airbnb.epoxy.OnModelClickListener;

import java.util.Objects;

/**
 * Return types vary between EmptyViewModelBuilder, CommonEmptyViewModel and EpoxyModel, but the
 * non-hooked path of each chaining method returns this.
 */
public class CommonEmptyViewModel extends EmptyViewModel implements GeneratedModel<CommonEmptyView>, EmptyViewModelBuilder {
    @Override
    public EmptyViewModelBuilder setStatus(EmptyStatus.Status status) {
        // When the hook reports isSupported, its result is returned cast to CommonEmptyViewModel,
        // and onMutation and the field write are skipped.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{status}, this, null, false, 15948);
        if (proxy.isSupported) {
            return (CommonEmptyViewModel) proxy.result;
        }
        // onMutation runs before the write so that Epoxy can reject a change to a model already
        // added to a controller.
        onMutation();
        this.status = status;
        return this;
    }

    @Override
    public EmptyViewModelBuilder setEmptyText(Integer num) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{num}, this, null, false, 15937);
        if (proxy.isSupported) {
            return (CommonEmptyViewModel) proxy.result;
        }
        onMutation();
        this.emptyTextRes = num;
        return this;
    }

    @Override
    public CommonEmptyViewModel setIdText(CharSequence charSequence) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{charSequence}, this, null, false, 15938);
        if (proxy.isSupported) {
            return (CommonEmptyViewModel) proxy.result;
        }
        // Delegates to Epoxy's id(CharSequence), which derives the numeric model id from the text.
        super.id(charSequence);
        return this;
    }

    @Override
    public EmptyViewModelBuilder setEmptyImageSize(Integer num) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{num}, this, null, false, 15931);
        if (proxy.isSupported) {
            return (CommonEmptyViewModel) proxy.result;
        }
        onMutation();
        this.emptyImageSize = num;
        return this;
    }

    @Override
    public EmptyViewModelBuilder setEmptyImage(Integer num) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{num}, this, null, false, 15947);
        if (proxy.isSupported) {
            return (CommonEmptyViewModel) proxy.result;
        }
        onMutation();
        this.emptyImageRes = num;
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        if (PatchProxy.proxy(new Object[]{controller}, this, null, false, 15933).isSupported) {
            return;
        }
        // addWithDebugValidation follows the add, so the later pre-bind and post-bind checks have
        // the add-time state to compare against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public EpoxyModel show(boolean z) {
        // The boolean is boxed as the byte 1 or 0 for the hook's argument array.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Byte.valueOf(z ? (byte) 1 : 0)}, this, null, false, 15946);
        if (proxy.isSupported) {
            return (CommonEmptyViewModel) proxy.result;
        }
        super.show(z);
        return this;
    }

    @Override
    public EpoxyModel show() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, null, false, 15934);
        if (proxy.isSupported) {
            return (CommonEmptyViewModel) proxy.result;
        }
        super.show();
        return this;
    }

    @Override
    public EpoxyModel hide() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, null, false, 15954);
        if (proxy.isSupported) {
            return (CommonEmptyViewModel) proxy.result;
        }
        super.hide();
        return this;
    }

    @Override
    public EpoxyModel reset() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, null, false, 15950);
        if (proxy.isSupported) {
            return (CommonEmptyViewModel) proxy.result;
        }
        // Every field the setters write is cleared before super.reset, so a reused model starts
        // with no image, size, status, text or listener.
        this.emptyImageRes = null;
        this.emptyImageSize = null;
        this.status = null;
        this.emptyTextRes = null;
        this.retryListener = null;
        super.reset();
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence charSequence, long j) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{charSequence, Long.valueOf(j)}, this, null, false, 15962);
        if (proxy.isSupported) {
            return (CommonEmptyViewModel) proxy.result;
        }
        super.id(charSequence, j);
        return this;
    }

    @Override
    public void unbind(CommonEmptyView commonEmptyView) {
        // The unbind and visibility overrides only add the hook before delegating to the
        // superclass.
        if (PatchProxy.proxy(new Object[]{commonEmptyView}, this, null, false, 15955).isSupported) {
            return;
        }
        super.unbind(commonEmptyView);
    }

    @Override
    public void onVisibilityStateChanged(int i, CommonEmptyView commonEmptyView) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i), commonEmptyView}, this, null, false, 15939).isSupported) {
            return;
        }
        super.onVisibilityStateChanged(i, commonEmptyView);
    }

    @Override
    public void onVisibilityChanged(float f, float f2, int i, int i2, CommonEmptyView commonEmptyView) {
        if (PatchProxy.proxy(new Object[]{Float.valueOf(f), Float.valueOf(f2), Integer.valueOf(i), Integer.valueOf(i2), commonEmptyView}, this, null, false, 15935).isSupported) {
            return;
        }
        super.onVisibilityChanged(f, f2, i, i2, commonEmptyView);
    }

    @Override
    public CommonEmptyViewModel setIdNumber(long j) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Long.valueOf(j)}, this, null, false, 15956);
        if (proxy.isSupported) {
            return (CommonEmptyViewModel) proxy.result;
        }
        // Numeric ids go straight to Epoxy's id(long) without onMutation.
        super.id(j);
        return this;
    }

    @Override
    public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{spanSizeOverrideCallback}, this, null, false, 15940);
        if (proxy.isSupported) {
            return (CommonEmptyViewModel) proxy.result;
        }
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence charSequence, CharSequence[] charSequenceArr) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{charSequence, charSequenceArr}, this, null, false, 15944);
        if (proxy.isSupported) {
            return (CommonEmptyViewModel) proxy.result;
        }
        super.id(charSequence, charSequenceArr);
        return this;
    }

    @Override
    public EpoxyModel id(Number[] numberArr) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{numberArr}, this, null, false, 15951);
        if (proxy.isSupported) {
            return (CommonEmptyViewModel) proxy.result;
        }
        super.id(numberArr);
        return this;
    }

    @Override
    public EmptyViewModelBuilder setRetryListener(View.OnClickListener onClickListener) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{onClickListener}, this, null, false, 15953);
        if (proxy.isSupported) {
            return (CommonEmptyViewModel) proxy.result;
        }
        onMutation();
        this.retryListener = onClickListener;
        return this;
    }

    public EmptyViewModelBuilder setRetryListener(OnModelClickListener<CommonEmptyViewModel, CommonEmptyView> clickListener) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{clickListener}, this, null, false, 15966);
        if (proxy.isSupported) {
            return (CommonEmptyViewModel) proxy.result;
        }
        onMutation();
        // The model click listener is wrapped so it fits the View.OnClickListener field. equals and
        // hashCode see only whether some listener is set.
        this.retryListener = clickListener == null ? null : new WrappedEpoxyModelClickListener<>(clickListener);
        return this;
    }

    @Override
    public EpoxyModel layout(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, null, false, 15959);
        if (proxy.isSupported) {
            return (CommonEmptyViewModel) proxy.result;
        }
        super.layout(i);
        return this;
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, null, false, 15964);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // The fields are listed in setter order, followed by the superclass's own description.
        return "CommonEmptyViewModel_{emptyImage=" + this.emptyImageRes + ", emptyImageSize=" + this.emptyImageSize + ", status=" + this.status + ", emptyText=" + this.emptyTextRes + ", retryListener=" + this.retryListener + "}" + super.toString();
    }

    @Override
    public EpoxyModel id(long j, long j2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Long.valueOf(j), Long.valueOf(j2)}, this, null, false, 15960);
        if (proxy.isSupported) {
            return (CommonEmptyViewModel) proxy.result;
        }
        super.id(j, j2);
        return this;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, null, false, 15949);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // This uses a multiply-by-31 chain. The four "+ 0" terms add nothing but still multiply
        // the total, and the retry listener adds only 1 or 0. With every field null the result is
        // super.hashCode() times 31 to the ninth power, wrapping on int overflow.
        return (((((((((((((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31) + (this.emptyImageRes != null ? this.emptyImageRes.hashCode() : 0)) * 31) + (this.emptyImageSize != null ? this.emptyImageSize.hashCode() : 0)) * 31) + (this.status != null ? this.status.hashCode() : 0)) * 31) + (this.emptyTextRes != null ? this.emptyTextRes.hashCode() : 0)) * 31) + (this.retryListener != null ? 1 : 0);
    }

    @Override
    public EpoxyModel id(long j) {
        // Unlike the other overrides, the two single-argument id methods skip the hook here and
        // route through setIdNumber or setIdText, where it runs.
        return setIdNumber(j);
    }

    @Override
    public EpoxyModel id(CharSequence charSequence) {
        return setIdText(charSequence);
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, null, false, 15941);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // The checks run in this order: identity, type, superclass state, then each field compared
        // null-safely.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CommonEmptyViewModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        CommonEmptyViewModel commonEmptyViewModel = (CommonEmptyViewModel) obj;
        Objects.requireNonNull(commonEmptyViewModel);
        if (this.emptyImageRes == null ? commonEmptyViewModel.emptyImageRes != null : !this.emptyImageRes.equals(commonEmptyViewModel.emptyImageRes)) {
            return false;
        }
        if (this.emptyImageSize == null ? commonEmptyViewModel.emptyImageSize != null : !this.emptyImageSize.equals(commonEmptyViewModel.emptyImageSize)) {
            return false;
        }
        if (this.status == null ? commonEmptyViewModel.status != null : !this.status.equals(commonEmptyViewModel.status)) {
            return false;
        }
        if (this.emptyTextRes == null ? commonEmptyViewModel.emptyTextRes != null : !this.emptyTextRes.equals(commonEmptyViewModel.emptyTextRes)) {
            return false;
        }
        // Two models with different non-null retry listeners are equal, which matches hashCode
        // adding only 1 or 0 for the listener.
        return (this.retryListener == null ? 1 : 0) == (commonEmptyViewModel.retryListener == null ? 1 : 0);
    }

    @Override
    public void handlePostBind(CommonEmptyView commonEmptyView, int i) {
        if (!PatchProxy.proxy(new Object[]{commonEmptyView, Integer.valueOf(i)}, this, null, false, 15957).isSupported) {
            // After binding, the model is checked against its state recorded in addTo, and this
            // message is reported if it changed during the bind.
            validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, CommonEmptyView commonEmptyView, int i) {
        if (!PatchProxy.proxy(new Object[]{epoxyViewHolder, commonEmptyView, Integer.valueOf(i)}, this, null, false, 15942).isSupported) {
            // Before binding, the same check catches changes made between addTo and the bind,
            // using this message and the adapter position.
            validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
        }
    }
}
