/*
 * Epoxy model for one CommonAppView row, built in code at full width. It carries a required
 * ApplicationCard and three optional listeners: item click, item long click and manager. The
 * setters call onMutation before storing a value; the card setter also rejects null and records
 * the required bit that addTo checks. bind pushes the card and listeners to the view, unbind
 * detaches the listeners again, and the two-argument bind pushes only what changed since the
 * previously bound model. The card is compared by equals and each listener by whether it is null;
 * equals and hashCode use the same split. Most methods first defer to PatchProxy.proxy and return
 * its result when isSupported.
 */
package app.home.commonapps;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.home.modelview.CommonAppView;
import com.zalvolia.android.ecp.model.ApplicationCard;

import app.support.utils.AppUtils;

import java.util.BitSet;
import java.util.Objects;

public class CommonAppViewModel extends EpoxyModel implements GeneratedModel, CommonAppViewModelBuilder {
    /**
     * setApplicationCardInfo refuses null, so after that setter bit 0 and a non-null card go
     * together. reset clears both.
     */
    public ApplicationCard applicationCardInfo;
    // Bit 0 is set once the required application card has been assigned
    public final BitSet requiredFlags = new BitSet(4);
    /**
     * These three optional listeners are null by default. Only whether each is null counts in
     * equals, hashCode and the two-argument bind.
     */
    public AdapterView.OnItemLongClickListener onItemLongClickListener = null;
    public AdapterView.OnItemClickListener onItemClickListener = null;
    public View.OnClickListener managerListener = null;

    public CommonAppViewModelBuilder setApplicationCardInfo(ApplicationCard applicationCard) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{applicationCard}, this, null, false, 7978);
        if (proxy.isSupported) {
            return (CommonAppViewModel) proxy.result;
        }
        // Null is refused before any state changes, so the required bit stays clear and addTo
        // still throws.
        if (applicationCard == null) {
            throw new IllegalArgumentException("applicationCardInfo cannot be null");
        }
        // The bit is set before onMutation. If onMutation rejects the change, the bit is already
        // set but the card is not stored.
        this.requiredFlags.set(0);
        onMutation();
        this.applicationCardInfo = applicationCard;
        return this;
    }

    public void bind(CommonAppView view) {
        if (PatchProxy.proxy(new Object[]{view}, this, null, false, 7971).isSupported) {
            return;
        }
        super.bind(view);
        // Full bind: the card and all three listeners are passed to the view, including any that
        // are null.
        view.setApplicationCardInfo(this.applicationCardInfo);
        view.setOnItemClickListener(this.onItemClickListener);
        view.setManagerListener(this.managerListener);
        view.setOnItemLongClickListener(this.onItemLongClickListener);
    }

    @Override
    public void bind(Object obj) {
        // The cast throws ClassCastException if Epoxy hands over a view that is not a
        // CommonAppView.
        bind((CommonAppView) obj);
    }

    public CommonAppViewModelBuilder setManagerListener(View.OnClickListener onClickListener) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{onClickListener}, this, null, false, 7949);
        if (proxy.isSupported) {
            return (CommonAppViewModel) proxy.result;
        }
        // Optional setter: no required bit is involved, and null is accepted. onMutation runs
        // before the write, so a rejected change leaves the field as it was.
        onMutation();
        this.managerListener = onClickListener;
        return this;
    }

    public CommonAppViewModelBuilder setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{onItemClickListener}, this, null, false, 7975);
        if (proxy.isSupported) {
            return (CommonAppViewModel) proxy.result;
        }
        // Same pattern as setManagerListener, for the item click listener.
        onMutation();
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    public CommonAppViewModelBuilder setOnItemLongClickListener(AdapterView.OnItemLongClickListener onItemLongClickListener) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{onItemLongClickListener}, this, null, false, 7953);
        if (proxy.isSupported) {
            return (CommonAppViewModel) proxy.result;
        }
        // Same pattern, for the item long-click listener.
        onMutation();
        this.onItemLongClickListener = onItemLongClickListener;
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        if (PatchProxy.proxy(new Object[]{controller}, this, null, false, 7951).isSupported) {
            return;
        }
        super.addTo(controller);
        addWithDebugValidation(controller);
        // The check runs after the model is handed to the controller. It throws when
        // setApplicationCardInfo was never called, or reset cleared it.
        if (!this.requiredFlags.get(0)) {
            throw new IllegalStateException("A value is required for setApplicationCardInfo");
        }
    }

    @Override
    public View buildView(ViewGroup viewGroup) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewGroup}, this, null, false, 7958);
        if (proxy.isSupported) {
            return (CommonAppView) proxy.result;
        }
        // The view is created in code from the parent's context: its width fills the parent and
        // its height wraps the content.
        CommonAppView commonAppView = new CommonAppView(viewGroup.getContext());
        commonAppView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return commonAppView;
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, null, false, 7957);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CommonAppViewModel)) {
            return false;
        }
        // super.equals first compares Epoxy's own model state, such as the id.
        if (!super.equals(obj)) {
            return false;
        }
        CommonAppViewModel commonAppViewModel = (CommonAppViewModel) obj;
        Objects.requireNonNull(commonAppViewModel);
        ApplicationCard applicationCard = this.applicationCardInfo;
        // The card is compared by value and null-safely: both null counts as equal, exactly one
        // null as unequal.
        if (applicationCard != null) {
            if (!applicationCard.equals(commonAppViewModel.applicationCardInfo)) {
                return false;
            }
        } else if (commonAppViewModel.applicationCardInfo != null) {
            return false;
        }
        // Listeners count only by presence. Two models with different non-null click listeners
        // still compare equal.
        if ((this.onItemLongClickListener == null) != (commonAppViewModel.onItemLongClickListener == null)) {
            return false;
        }
        if ((this.onItemClickListener == null) != (commonAppViewModel.onItemClickListener == null)) {
            return false;
        }
        return (this.managerListener == null) == (commonAppViewModel.managerListener == null);
    }

    @Override
    public int getDefaultLayout() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, null, false, 7956);
        // Without a proxied result this always throws, because the view is built in buildView and
        // never inflated.
        if (!proxy.isSupported) {
            throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
        }
        return ((Integer) proxy.result).intValue();
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The row takes every span. With 3 spans per row it returns 3.
        return totalSpanCount;
    }

    @Override
    public int getViewType() {
        // Constant view type 0 for every instance, so no layout lookup is made for the type.
        return 0;
    }

    @Override
    public void handlePostBind(Object obj, int position) {
        if (!PatchProxy.proxy(new Object[]{(CommonAppView) obj, new Integer(position)}, this, null, false, 7970).isSupported) {
            // Fails with this message when Epoxy sees the model's state differ from when it was
            // added, that is, a setter ran inside bind.
            validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int position) {
        if (!PatchProxy.proxy(new Object[]{epoxyViewHolder, (CommonAppView) obj, new Integer(position)}, this, null, false, 7964).isSupported) {
            // Same check before binding, for setters called after addTo.
            validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, null, false, 7963);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // This prefix is super.hashCode() times 31 to the fifth, because the four zero terms add
        // nothing.
        int hashCode = ((((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31;
        ApplicationCard applicationCard = this.applicationCardInfo;
        // The card's hash and three 0-or-1 listener flags are folded in with factor 31. With a
        // prefix of 0, a card hash of 2 and all listeners set: (2*31+1)=63, 63*31+1=1954,
        // 1954*31+1=60575.
        return ((((((hashCode + (applicationCard != null ? applicationCard.hashCode() : 0)) * 31) + (this.onItemLongClickListener != null ? 1 : 0)) * 31) + (this.onItemClickListener != null ? 1 : 0)) * 31) + (this.managerListener != null ? 1 : 0);
    }

    @Override
    public EpoxyModel hide() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, null, false, 7977);
        if (proxy.isSupported) {
            return (CommonAppViewModel) proxy.result;
        }
        // hide, show and show(boolean) change only the base model's shown state. Each returns this
        // model.
        super.hide();
        return this;
    }

    @Override
    public EpoxyModel id(long id) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Long(id)}, this, null, false, 7955);
        if (proxy.isSupported) {
            return (CommonAppViewModel) proxy.result;
        }
        // Each id overload forwards to the matching base id method and returns this model. A
        // proxied result replaces both steps.
        super.id(id);
        return this;
    }

    @Override
    public EpoxyModel id(long id1, long id2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Long(id1), new Long(id2)}, this, null, false, 7973);
        if (proxy.isSupported) {
            return (CommonAppViewModel) proxy.result;
        }
        super.id(id1, id2);
        return this;
    }

    /**
     * The return type is CommonAppViewModel, so callers can keep chaining without a cast after
     * setting a text id.
     */
    @Override
    public CommonAppViewModel id(CharSequence charSequence) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{charSequence}, this, null, false, 7967);
        if (proxy.isSupported) {
            return (CommonAppViewModel) proxy.result;
        }
        super.id(charSequence);
        return this;
    }

    @Override
    public EpoxyModel id(Number[] numberArr) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{numberArr}, this, null, false, 7979);
        if (proxy.isSupported) {
            return (CommonAppViewModel) proxy.result;
        }
        // Same forwarding, for an array of numbers.
        super.id(numberArr);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence charSequence, long id) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{charSequence, new Long(id)}, this, null, false, 7968);
        if (proxy.isSupported) {
            return (CommonAppViewModel) proxy.result;
        }
        // Same forwarding, for a text key plus a number.
        super.id(charSequence, id);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence charSequence, CharSequence[] charSequenceArr) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{charSequence, charSequenceArr}, this, null, false, 7966);
        if (proxy.isSupported) {
            return (CommonAppViewModel) proxy.result;
        }
        // Same forwarding, for a text key plus an array of text parts.
        super.id(charSequence, charSequenceArr);
        return this;
    }

    @Override
    public EpoxyModel layout(int layoutRes) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(layoutRes)}, this, null, false, 7948);
        // Changing the layout is refused unless a proxied result is present.
        if (!proxy.isSupported) {
            throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
        }
        return (CommonAppViewModel) proxy.result;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object obj) {
        // The view is cast before the proxy call, so a wrong view type fails here.
        CommonAppView commonAppView = (CommonAppView) obj;
        if (!PatchProxy.proxy(new Object[]{new Float(percentVisibleHeight), new Float(percentVisibleWidth), new Integer(visibleHeight), new Integer(visibleWidth), commonAppView}, this, null, false, 7961).isSupported) {
            super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, commonAppView);
        }
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, Object obj) {
        // Same order as onVisibilityChanged: cast, proxy check, then the base handler.
        CommonAppView commonAppView = (CommonAppView) obj;
        if (!PatchProxy.proxy(new Object[]{new Integer(visibilityState), commonAppView}, this, null, false, 7952).isSupported) {
            super.onVisibilityStateChanged(visibilityState, commonAppView);
        }
    }

    @Override
    public EpoxyModel reset() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, null, false, 7974);
        if (proxy.isSupported) {
            return (CommonAppViewModel) proxy.result;
        }
        // The required bit, the card and every listener are cleared before the base reset, so a
        // card must be set again before addTo passes.
        this.requiredFlags.clear();
        this.applicationCardInfo = null;
        this.onItemLongClickListener = null;
        this.onItemClickListener = null;
        this.managerListener = null;
        super.reset();
        return this;
    }

    @Override
    public EpoxyModel show() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, null, false, 7969);
        if (proxy.isSupported) {
            return (CommonAppViewModel) proxy.result;
        }
        super.show();
        return this;
    }

    @Override
    public EpoxyModel show(boolean show) {
        // The boolean is passed to the proxy as a Byte holding 1 or 0.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this, null, false, 7954);
        if (proxy.isSupported) {
            return (CommonAppViewModel) proxy.result;
        }
        super.show(show);
        return this;
    }

    @Override
    public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{spanSizeOverrideCallback}, this, null, false, 7980);
        if (proxy.isSupported) {
            return (CommonAppViewModel) proxy.result;
        }
        // The callback is stored by the base model, and this model is returned for chaining.
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, null, false, 7976);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Text takes the form CommonAppViewModel_{applicationCardInfo_ApplicationCard=…,
        // onItemLongClickListener_…, onItemClickListener_…, managerListener_…} followed by the
        // base model's toString.
        return AppUtils.newBuilderWithString("CommonAppViewModel_{applicationCardInfo_ApplicationCard=").append(this.applicationCardInfo).append(", onItemLongClickListener_OnItemLongClickListener=").append(this.onItemLongClickListener).append(", onItemClickListener_OnItemClickListener=").append(this.onItemClickListener).append(", managerListener_OnClickListener=").append(this.managerListener).append("}").append(super.toString()).toString();
    }

    @Override
    public void unbind(Object obj) {
        CommonAppView commonAppView = (CommonAppView) obj;
        if (!PatchProxy.proxy(new Object[]{commonAppView}, this, null, false, 7947).isSupported) {
            super.unbind(commonAppView);
            // After the base unbind, the three listeners are detached from the view. The card
            // stays on it until the next bind.
            commonAppView.setOnItemLongClickListener(null);
            commonAppView.setOnItemClickListener(null);
            commonAppView.setManagerListener(null);
        }
    }

    @Override
    public void bind(Object obj, EpoxyModel epoxyModel) {
        CommonAppView commonAppView = (CommonAppView) obj;
        if (!PatchProxy.proxy(new Object[]{commonAppView, epoxyModel}, this, null, false, 7950).isSupported) {
            // epoxyModel is the model previously bound to this view. A model of another type gets
            // the full bind, while a CommonAppViewModel gets the base bind plus only the changed
            // parts below.
            if (!(epoxyModel instanceof CommonAppViewModel)) {
                bind(commonAppView);
                return;
            }
            CommonAppViewModel commonAppViewModel = (CommonAppViewModel) epoxyModel;
            super.bind(commonAppView);
            ApplicationCard applicationCard = this.applicationCardInfo;
            // The card is re-set when it differs by equals, null-safely. A previous card A and an
            // unequal new card B lead to setApplicationCardInfo(B); equal cards skip the call.
            if (applicationCard != null) {
                if (!applicationCard.equals(commonAppViewModel.applicationCardInfo)) {
                    commonAppView.setApplicationCardInfo(this.applicationCardInfo);
                }
            } else if (commonAppViewModel.applicationCardInfo != null) {
                commonAppView.setApplicationCardInfo(this.applicationCardInfo);
            }
            // Listeners are only rebound when they change between set and unset
            if ((this.onItemClickListener == null) != (commonAppViewModel.onItemClickListener == null)) {
                commonAppView.setOnItemClickListener(this.onItemClickListener);
            }
            if ((this.managerListener == null) != (commonAppViewModel.managerListener == null)) {
                commonAppView.setManagerListener(this.managerListener);
            }
            if ((this.onItemLongClickListener == null) != (commonAppViewModel.onItemLongClickListener == null)) {
                commonAppView.setOnItemLongClickListener(this.onItemLongClickListener);
            }
        }
    }
}
