/*
 * Describes one Epoxy list row that shows a list of BannerInfo entries in a HomeBannerView built
 * in code. A controller calls setBannerList, which marks bit 0 of assignedFields, then addTo,
 * which rejects a model whose list was never set. Epoxy builds the view through buildView and
 * hands the list over in bind; the two-argument bind does so only when the list differs from the
 * previously bound model's. equals and hashCode both cover bannerList, and the pre- and post-bind
 * checks compare that state to spot a model changed after it was added. Each method other than the
 * constructor, getSpanSize and getViewType first calls PatchProxy.proxy, and when the returned
 * result reports isSupported it returns that result or returns early instead of running its own
 * body.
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
import com.zalvolia.android.ecp.home.modelview.HomeBannerView;
import com.zalvolia.android.ecp.model.BannerInfo;

import app.support.utils.AppUtils;

import java.util.BitSet;
import java.util.List;
import java.util.Objects;

/**
 * Implementing GeneratedModel makes Epoxy call handlePreBind before each bind of this model and
 * handlePostBind after it.
 */
public class HomeBannerViewModel extends EpoxyModel<HomeBannerView> implements GeneratedModel<HomeBannerView>, ModelBuilderMarker {
    /**
     * Bit 0 is the only flag kept: setBannerList sets it and reset clears it. addTo requires it
     * because null is an accepted list value and cannot itself mean unset.
     */
    public final BitSet assignedFields = new BitSet(1);
    /**
     * Public and mutable, but within this class only setBannerList and reset write it; bind passes
     * it to the view unchanged, null included.
     */
    public List<? extends BannerInfo> bannerList;

    public HomeBannerViewModel() {
    }

    @Override // com.airbnb.epoxy.GeneratedModel
    public void handlePostBind(HomeBannerView homeBannerView, int position) {
        if (PatchProxy.proxy(new Object[]{homeBannerView, Integer.valueOf(position)}, this, null, false, 8013).isSupported) {
            return;
        }
        // Runs once the view is bound. Epoxy compares the model's current hash with the one
        // recorded when the model was added, so a setter called from inside bind makes this throw
        // for the given position.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public int getDefaultLayout() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, null, false, 8001);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Without a proxied value there is no layout resource to return, because buildView
        // constructs the view; getViewType returns 0 rather than reading a layout id.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    public EpoxyModel<HomeBannerView> layout(int layoutRes) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(layoutRes)}, this, null, false, 8008);
        if (proxy.isSupported) {
            return (HomeBannerViewModel) proxy.result;
        }
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    public View buildView(ViewGroup viewGroup) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewGroup}, this, null, false, 8000);
        if (proxy.isSupported) {
            return (HomeBannerView) proxy.result;
        }
        HomeBannerView homeBannerView = new HomeBannerView(viewGroup.getContext());
        // Width MATCH_PARENT and height WRAP_CONTENT make the banner as wide as its parent while
        // its height follows its content.
        homeBannerView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return homeBannerView;
    }

    /**
     * totalSpanCount is the total span count, so the banner always fills a whole grid row.
     */
    @Override // com.airbnb.epoxy.EpoxyModel
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    public void addTo(EpoxyController epoxyController) {
        if (!PatchProxy.proxy(new Object[]{epoxyController}, this, null, false, 7996).isSupported) {
            super.addTo(epoxyController);
            addWithDebugValidation(epoxyController);
            // The required-field check runs after super.addTo and addWithDebugValidation; a model
            // whose setBannerList was never called ends here with IllegalStateException.
            if (!this.assignedFields.get(0)) {
                throw new IllegalStateException("A value is required for setBannerList");
            }
        }
    }

    public EpoxyModel<HomeBannerView> show() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, null, false, 7999);
        if (proxy.isSupported) {
            return (HomeBannerViewModel) proxy.result;
        }
        super.show();
        return this;
    }

    public EpoxyModel<HomeBannerView> show(boolean show) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Byte.valueOf(show ? (byte) 1 : 0)}, this, null, false, 7993);
        if (proxy.isSupported) {
            return (HomeBannerViewModel) proxy.result;
        }
        super.show(show);
        return this;
    }

    public EpoxyModel<HomeBannerView> spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{spanSizeOverrideCallback}, this, null, false, 7994);
        if (proxy.isSupported) {
            return (HomeBannerViewModel) proxy.result;
        }
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public int getViewType() {
        // A fixed 0 replaces EpoxyModel's default view type, which would be read through the
        // layout and reach the throwing getDefaultLayout; Epoxy then assigns a view type per model
        // class.
        return 0;
    }

    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, null, false, 8002);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof HomeBannerViewModel)) {
            return false;
        }
        // instanceof also admits subclasses; super.equals compares the base EpoxyModel state, such
        // as the id, before the lists are checked.
        if (!super.equals(obj)) {
            return false;
        }
        HomeBannerViewModel homeBannerViewModel = (HomeBannerViewModel) obj;
        Objects.requireNonNull(homeBannerViewModel);
        List<? extends BannerInfo> list = this.bannerList;
        List<? extends BannerInfo> otherList = homeBannerViewModel.bannerList;
        // Lists are compared with List.equals, and two null lists count as equal. A null list
        // against an empty one gives false, and [a] against another list holding [a] gives true.
        if (list != null) {
            return list.equals(otherList);
        } else if (otherList == null) {
            return true;
        } else {
            return false;
        }
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, null, false, 8009);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Each multiply-by-31 with + 0 folds in a zero term before the list hash is added. With
        // super.hashCode() 1 and a null list the result is 31^4 = 923521; a list hashing to 5
        // gives 923526, all in wrapping int arithmetic.
        int hashCode = ((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31;
        List<? extends BannerInfo> list = this.bannerList;
        // List.hashCode follows the elements, so changing the list's contents in place after addTo
        // changes this hash and trips the bind-time checks.
        return hashCode + (list != null ? list.hashCode() : 0);
    }

    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, null, false, 8019);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Produces the class tag, the list's text and a closing brace, then the base model's own
        // string.
        return AppUtils.newBuilderWithString("HomeBannerViewModel_{bannerList_List=").append(this.bannerList).append("}").append(super.toString()).toString();
    }

    public void unbind(HomeBannerView homeBannerView) {
        if (!PatchProxy.proxy(new Object[]{homeBannerView}, this, null, false, 8010).isSupported) {
            super.unbind(homeBannerView);
        }
    }

    public EpoxyModel<HomeBannerView> hide() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, null, false, 8015);
        if (proxy.isSupported) {
            return (HomeBannerViewModel) proxy.result;
        }
        super.hide();
        return this;
    }

    public void onVisibilityStateChanged(int visibilityState, HomeBannerView homeBannerView) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(visibilityState), homeBannerView}, this, null, false, 8016).isSupported) {
            super.onVisibilityStateChanged(visibilityState, homeBannerView);
        }
    }

    public EpoxyModel<HomeBannerView> reset() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, null, false, 8018);
        if (proxy.isSupported) {
            return (HomeBannerViewModel) proxy.result;
        }
        // Bit 0 and the list are cleared before super.reset(), so a reset model must get
        // setBannerList again before addTo accepts it.
        this.assignedFields.clear();
        this.bannerList = null;
        super.reset();
        return this;
    }

    public EpoxyModel<HomeBannerView> id(long id) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Long(id)}, this, null, false, 7992);
        if (proxy.isSupported) {
            return (HomeBannerViewModel) proxy.result;
        }
        // Each id overload forwards to EpoxyModel.id and returns this for chaining; only
        // id(CharSequence) declares HomeBannerViewModel as its return type.
        super.id(id);
        return this;
    }

    @Override // com.airbnb.epoxy.GeneratedModel
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, HomeBannerView homeBannerView, int position) {
        if (!PatchProxy.proxy(new Object[]{epoxyViewHolder, homeBannerView, Integer.valueOf(position)}, this, null, false, 8020).isSupported) {
            // Checked before binding: the hash must still match the one recorded in addTo.
            validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
        }
    }

    public HomeBannerViewModel id(CharSequence charSequence) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{charSequence}, this, null, false, 8004);
        if (proxy.isSupported) {
            return (HomeBannerViewModel) proxy.result;
        }
        super.id(charSequence);
        return this;
    }

    public EpoxyModel<HomeBannerView> id(long id1, long id2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Long(id1), new Long(id2)}, this, null, false, 8011);
        if (proxy.isSupported) {
            return (HomeBannerViewModel) proxy.result;
        }
        super.id(id1, id2);
        return this;
    }

    public EpoxyModel<HomeBannerView> id(Number[] numberArr) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{numberArr}, this, null, false, 8007);
        if (proxy.isSupported) {
            return (HomeBannerViewModel) proxy.result;
        }
        super.id(numberArr);
        return this;
    }

    public EpoxyModel<HomeBannerView> id(CharSequence charSequence, long id) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{charSequence, new Long(id)}, this, null, false, 8017);
        if (proxy.isSupported) {
            return (HomeBannerViewModel) proxy.result;
        }
        super.id(charSequence, id);
        return this;
    }

    public EpoxyModel<HomeBannerView> id(CharSequence charSequence, CharSequence[] charSequenceArr) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{charSequence, charSequenceArr}, this, null, false, 8005);
        if (proxy.isSupported) {
            return (HomeBannerViewModel) proxy.result;
        }
        super.id(charSequence, charSequenceArr);
        return this;
    }

    /**
     * The raw List parameter is stored unchecked into the BannerInfo-typed field; null is accepted
     * and reaches the view as it is.
     */
    public ModelBuilderMarker setBannerList(List list) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list}, this, null, false, 8012);
        if (proxy.isSupported) {
            return (HomeBannerViewModel) proxy.result;
        }
        // The bit and onMutation come before the assignment. When Epoxy's debug validation finds
        // the model already added to a controller, onMutation throws and the old list stays in
        // place.
        this.assignedFields.set(0);
        onMutation();
        this.bannerList = list;
        return this;
    }

    public void bind(HomeBannerView homeBannerView) {
        if (!PatchProxy.proxy(new Object[]{homeBannerView}, this, null, false, 8014).isSupported) {
            super.bind(homeBannerView);
            // The one-argument bind always hands the list over after super.bind, null included.
            homeBannerView.setBannerList(this.bannerList);
        }
    }

    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, HomeBannerView homeBannerView) {
        if (!PatchProxy.proxy(new Object[]{Float.valueOf(percentVisibleHeight), Float.valueOf(percentVisibleWidth), Integer.valueOf(visibleHeight), Integer.valueOf(visibleWidth), homeBannerView}, this, null, false, 8021).isSupported) {
            super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, homeBannerView);
        }
    }

    /**
     * Epoxy passes the model previously bound to this view. A model of another class gets a full
     * bind; otherwise the view receives the list only when it changed.
     */
    public void bind(HomeBannerView homeBannerView, EpoxyModel<?> epoxyModel) {
        if (!PatchProxy.proxy(new Object[]{homeBannerView, epoxyModel}, this, null, false, 8006).isSupported) {
            if (!(epoxyModel instanceof HomeBannerViewModel)) {
                bind(homeBannerView);
                return;
            }
            HomeBannerViewModel homeBannerViewModel = (HomeBannerViewModel) epoxyModel;
            super.bind(homeBannerView);
            List<? extends BannerInfo> list = this.bannerList;
            List<? extends BannerInfo> previousList = homeBannerViewModel.bannerList;
            // For example, new [a, b] with old [a, b] skips the setter, new null with old [a]
            // calls setBannerList(null), and null with null does nothing.
            if (list != null) {
                if (!list.equals(previousList)) {
                    homeBannerView.setBannerList(this.bannerList);
                }
            } else if (previousList != null) {
                homeBannerView.setBannerList(this.bannerList);
            }
        }
    }
}
