/*
 * Epoxy model that shows one BannerItemView, built in code, as a full-width row and passes a
 * BannerInfo into it. The banner setter records the required value in requiredFlags, and addTo
 * refuses a model that never got one. bind copies the info onto the view. The two-argument bind
 * copies it only when its nullness differs from the previously bound model's. equals and hashCode
 * look only at whether bannerInfo is null, never at its contents. Nearly every method first calls
 * PatchProxy.proxy, and when the result reports isSupported it returns that result instead of
 * running its own body.
 */
package app.home.commonapps;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.home.modelview.BannerItemView;
import com.zalvolia.android.ecp.model.BannerInfo;

import app.support.utils.AppUtils;

import java.util.BitSet;
import java.util.Objects;

public class BannerItemViewModel extends EpoxyModel implements GeneratedModel, BannerModelBuilder {
    /**
     * Set through banner(), and null again after reset. Only whether it is null counts in equals,
     * hashCode and the two-argument bind.
     */
    public BannerInfo bannerInfo;
    // Bit 0 is set once the required banner info has been assigned
    public final BitSet requiredFlags = new BitSet(1);

    /**
     * Full bind, used when there is no earlier model to compare with. It runs Epoxy's base bind,
     * then always hands bannerInfo to the view, with no null check.
     */
    public void bind(BannerItemView view) {
        if (PatchProxy.proxy(new Object[]{view}, this, null, false, 7917).isSupported) {
            return;
        }
        super.bind(view);
        view.setBannerInfo(this.bannerInfo);
    }

    @Override
    public void bind(Object obj) {
        // Epoxy passes the view as Object. The cast throws ClassCastException if it is not a
        // BannerItemView.
        bind((BannerItemView) obj);
    }

    @Override
    public BannerModelBuilder banner(BannerInfo bannerInfo) {
        // A proxied result is returned as is, and none of the steps below run, so the required bit
        // stays as it was.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bannerInfo}, this, null, false, 7935);
        if (proxy.isSupported) {
            return (BannerItemViewModel) proxy.result;
        }
        // The required bit is set before the value is stored and without a null check. After
        // banner(null), addTo's check still passes.
        this.requiredFlags.set(0);
        // onMutation lets Epoxy reject changes to a model that is already added to a controller.
        // The field is written only after it returns.
        onMutation();
        this.bannerInfo = bannerInfo;
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        if (PatchProxy.proxy(new Object[]{controller}, this, null, false, 7914).isSupported) {
            return;
        }
        // The model goes to the controller before the required check. The exception comes from
        // addTo whenever banner() was never called, or reset cleared it.
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!this.requiredFlags.get(0)) {
            throw new IllegalStateException("A value is required for setBannerInfo");
        }
    }

    @Override
    public View buildView(ViewGroup viewGroup) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewGroup}, this, null, false, 7931);
        if (proxy.isSupported) {
            return (BannerItemView) proxy.result;
        }
        // The view is built in code rather than inflated: its width fills the parent and its
        // height wraps the banner content.
        BannerItemView bannerItemView = new BannerItemView(viewGroup.getContext());
        bannerItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return bannerItemView;
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, null, false, 7921);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BannerItemViewModel)) {
            return false;
        }
        // super.equals first compares Epoxy's own model state, such as the id, before the banner
        // is looked at.
        if (!super.equals(obj)) {
            return false;
        }
        BannerItemViewModel bannerItemViewModel = (BannerItemViewModel) obj;
        Objects.requireNonNull(bannerItemViewModel);
        // Only nullness is compared, so two models holding different non-null BannerInfo objects
        // are equal here. hashCode matches this by adding just 1 or 0 for the field.
        return (this.bannerInfo == null) == (bannerItemViewModel.bannerInfo == null);
    }

    @Override
    public int getDefaultLayout() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, null, false, 7920);
        // Without a proxied result this always throws, because the view comes from buildView and
        // never from a layout resource.
        if (!proxy.isSupported) {
            throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
        }
        return ((Integer) proxy.result).intValue();
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The banner spans the whole row. In a grid of 4 spans it returns 4, so no other item
        // shares its row.
        return totalSpanCount;
    }

    @Override
    public int getViewType() {
        // Every banner model reports the constant view type 0 rather than one derived from a
        // layout, which getDefaultLayout could not supply.
        return 0;
    }

    @Override
    public void handlePostBind(Object obj, int position) {
        if (!PatchProxy.proxy(new Object[]{(BannerItemView) obj, new Integer(position)}, this, null, false, 7925).isSupported) {
            // Epoxy compares the model's state with its state when added and fails with this
            // message if a setter ran inside bind.
            validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int position) {
        if (!PatchProxy.proxy(new Object[]{epoxyViewHolder, (BannerItemView) obj, new Integer(position)}, this, null, false, 7924).isSupported) {
            // The same check before binding catches setters called after addTo but before the view
            // is bound.
            validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, null, false, 7930);
        // Four zero terms, each multiplied by 31, give super.hashCode() times 31 to the fifth,
        // plus the null flag. For a base hash of 1 with a banner set, that is 28629151 + 1 =
        // 28629152. Larger values wrap as int.
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : (((((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31) + (this.bannerInfo != null ? 1 : 0);
    }

    @Override
    public EpoxyModel hide() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, null, false, 7927);
        if (proxy.isSupported) {
            return (BannerItemViewModel) proxy.result;
        }
        // Only the base model's shown state changes. Returning this keeps calls chainable.
        super.hide();
        return this;
    }

    @Override
    public BannerItemViewModel id5(long id) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Long(id)}, this, null, false, 7913);
        if (proxy.isSupported) {
            return (BannerItemViewModel) proxy.result;
        }
        // Sets the id through the base class and returns this model. id(long) also routes here, so
        // both give back the same object.
        super.id(id);
        return this;
    }

    /**
     * Routed through id5, so both entry points return this same model.
     */
    @Override
    public EpoxyModel id(long id) {
        return id5(id);
    }

    @Override
    public EpoxyModel id(long id1, long id2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Long(id1), new Long(id2)}, this, null, false, 7929);
        if (proxy.isSupported) {
            return (BannerItemViewModel) proxy.result;
        }
        // Each id overload forwards its arguments to the matching base id method and returns this
        // model for chaining. A proxied result replaces both steps.
        super.id(id1, id2);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence charSequence) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{charSequence}, this, null, false, 7932);
        if (proxy.isSupported) {
            return (BannerItemViewModel) proxy.result;
        }
        // Same forwarding as the other id overloads, for a text id.
        super.id(charSequence);
        return this;
    }

    @Override
    public EpoxyModel id(Number[] numberArr) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{numberArr}, this, null, false, 7909);
        if (proxy.isSupported) {
            return (BannerItemViewModel) proxy.result;
        }
        // Same forwarding, for an array of numbers.
        super.id(numberArr);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence charSequence, long id) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{charSequence, new Long(id)}, this, null, false, 7928);
        if (proxy.isSupported) {
            return (BannerItemViewModel) proxy.result;
        }
        // Same forwarding, for a text key plus a number.
        super.id(charSequence, id);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence charSequence, CharSequence[] charSequenceArr) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{charSequence, charSequenceArr}, this, null, false, 7933);
        if (proxy.isSupported) {
            return (BannerItemViewModel) proxy.result;
        }
        // Same forwarding, for a text key plus an array of text parts.
        super.id(charSequence, charSequenceArr);
        return this;
    }

    @Override
    public EpoxyModel layout(int layoutRes) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(layoutRes)}, this, null, false, 7934);
        // Changing the layout is refused unless a proxied result is present, because this model
        // always builds its view in code.
        if (!proxy.isSupported) {
            throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
        }
        return (BannerItemViewModel) proxy.result;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object obj) {
        // The view is cast before the proxy call, so a wrong view type fails here rather than
        // inside the base class.
        BannerItemView bannerItemView = (BannerItemView) obj;
        if (!PatchProxy.proxy(new Object[]{new Float(percentVisibleHeight), new Float(percentVisibleWidth), new Integer(visibleHeight), new Integer(visibleWidth), bannerItemView}, this, null, false, 7912).isSupported) {
            super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, bannerItemView);
        }
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, Object obj) {
        // Same order as onVisibilityChanged: cast, proxy check, then the base handler.
        BannerItemView bannerItemView = (BannerItemView) obj;
        if (!PatchProxy.proxy(new Object[]{new Integer(visibilityState), bannerItemView}, this, null, false, 7919).isSupported) {
            super.onVisibilityStateChanged(visibilityState, bannerItemView);
        }
    }

    @Override
    public EpoxyModel reset() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, null, false, 7922);
        if (proxy.isSupported) {
            return (BannerItemViewModel) proxy.result;
        }
        // Clearing bit 0 means addTo throws again until banner() is called anew. The field is
        // dropped before the base reset runs.
        this.requiredFlags.clear();
        this.bannerInfo = null;
        super.reset();
        return this;
    }

    @Override
    public EpoxyModel show() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, null, false, 7910);
        if (proxy.isSupported) {
            return (BannerItemViewModel) proxy.result;
        }
        super.show();
        return this;
    }

    @Override
    public EpoxyModel show(boolean show) {
        // The boolean is passed to the proxy as a Byte holding 1 or 0.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this, null, false, 7911);
        if (proxy.isSupported) {
            return (BannerItemViewModel) proxy.result;
        }
        super.show(show);
        return this;
    }

    @Override
    public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{spanSizeOverrideCallback}, this, null, false, 7915);
        if (proxy.isSupported) {
            return (BannerItemViewModel) proxy.result;
        }
        // The callback is stored by the base model. This model is returned for chaining.
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, null, false, 7936);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Text takes the form BannerItemViewModel_{bannerInfo_BannerInfo=…} with the field's own
        // text inside, followed by the base model's toString.
        return AppUtils.newBuilderWithString("BannerItemViewModel_{bannerInfo_BannerInfo=").append(this.bannerInfo).append("}").append(super.toString()).toString();
    }

    @Override
    public void unbind(Object obj) {
        BannerItemView bannerItemView = (BannerItemView) obj;
        if (!PatchProxy.proxy(new Object[]{bannerItemView}, this, null, false, 7926).isSupported) {
            // Only the base unbind runs. The banner stays on the view until a later bind replaces
            // it.
            super.unbind(bannerItemView);
        }
    }

    @Override
    public void bind(Object obj, EpoxyModel epoxyModel) {
        BannerItemView bannerItemView = (BannerItemView) obj;
        if (!PatchProxy.proxy(new Object[]{bannerItemView, epoxyModel}, this, null, false, 7916).isSupported) {
            // epoxyModel is the model previously bound to this view. A model of another type gets
            // the full bind, while a banner model gets the base bind plus the banner update below.
            if (!(epoxyModel instanceof BannerItemViewModel)) {
                bind(bannerItemView);
                return;
            }
            BannerItemViewModel bannerItemViewModel = (BannerItemViewModel) epoxyModel;
            super.bind(bannerItemView);
            BannerInfo bannerInfo = this.bannerInfo;
            // Only rebind when the banner info changed between set and unset
            if ((bannerInfo == null) != (bannerItemViewModel.bannerInfo == null)) {
                bannerItemView.setBannerInfo(this.bannerInfo);
            }
        }
    }
}
