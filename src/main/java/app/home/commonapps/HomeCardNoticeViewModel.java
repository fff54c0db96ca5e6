/*
 * Holds one full-width Epoxy row whose HomeCardNoticeView, built in code, shows a list of
 * Announcement entries. The required noticeList is set through setNoticeList, which flips bit 0 of
 * assignedFields, and addTo fails when that bit is off. bind copies the list into the view, while
 * the two-argument bind copies it only if it differs from the old model's list. equals and
 * hashCode include noticeList, so Epoxy's checks in handlePreBind and handlePostBind catch a model
 * changed after being added. Each method except the constructor, getSpanSize and getViewType
 * starts with a PatchProxy.proxy call whose result, when isSupported, replaces the rest of the
 * method.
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
import com.zalvolia.android.ecp.home.modelview.HomeCardNoticeView;
import com.zalvolia.android.ecp.model.Announcement;

import app.support.utils.AppUtils;

import java.util.BitSet;
import java.util.List;
import java.util.Objects;

/**
 * HomeCardNoticeViewModelBuilder declares no methods, so the value setNoticeList returns must be
 * cast back to this class before any further chained calls.
 */
public class HomeCardNoticeViewModel extends EpoxyModel<HomeCardNoticeView> implements GeneratedModel<HomeCardNoticeView>, HomeCardNoticeViewModelBuilder {
    /**
     * Single-bit record of whether setNoticeList has run since construction or reset; a separate
     * flag is needed because null is an allowed list.
     */
    public final BitSet assignedFields = new BitSet(1);
    /**
     * Within this class only setNoticeList and reset write it, and it is handed to the view
     * unchanged, null included.
     */
    public List<? extends Announcement> noticeList;

    public HomeCardNoticeViewModel() {
    }

    @Override
    public void handlePostBind(HomeCardNoticeView homeCardNoticeView, int position) {
        if (!PatchProxy.proxy(new Object[]{homeCardNoticeView, Integer.valueOf(position)}, this, null, false, 8039).isSupported) {
            // After binding, Epoxy recomputes the hash and throws for this position if it no
            // longer matches the value saved in addTo, which catches setters called during bind.
            validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        }
    }

    @Override
    public EpoxyModel<HomeCardNoticeView> id(long id) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Long(id)}, this, null, false, 8032);
        if (proxy.isSupported) {
            return (HomeCardNoticeViewModel) proxy.result;
        }
        super.id(id);
        // The id overloads forward to EpoxyModel.id and return this; id(CharSequence) alone is
        // typed as HomeCardNoticeViewModel.
        return this;
    }

    public EpoxyModel<HomeCardNoticeView> layout(int layoutRes) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(layoutRes)}, this, null, false, 8043);
        if (proxy.isSupported) {
            return (HomeCardNoticeViewModel) proxy.result;
        }
        // Layout resources never apply, because buildView makes the view; only a proxied result
        // avoids this throw.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    public EpoxyModel<HomeCardNoticeView> spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{spanSizeOverrideCallback}, this, null, false, 8045);
        if (proxy.isSupported) {
            return (HomeCardNoticeViewModel) proxy.result;
        }
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    @Override
    public EpoxyModel<HomeCardNoticeView> id(long id1, long id2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Long(id1), new Long(id2)}, this, null, false, 8046);
        if (proxy.isSupported) {
            return (HomeCardNoticeViewModel) proxy.result;
        }
        super.id(id1, id2);
        return this;
    }

    public EpoxyModel<HomeCardNoticeView> show() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, null, false, 8042);
        if (proxy.isSupported) {
            return (HomeCardNoticeViewModel) proxy.result;
        }
        super.show();
        return this;
    }

    /**
     * totalSpanCount is the total span count, so the notice card always takes a full row.
     */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    public int getDefaultLayout() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, null, false, 8033);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Reached only if something asks for the default layout; getViewType returns 0, so Epoxy's
        // view type does not come through here.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    public HomeCardNoticeViewModel id(CharSequence charSequence) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{charSequence}, this, null, false, 8055);
        if (proxy.isSupported) {
            return (HomeCardNoticeViewModel) proxy.result;
        }
        super.id(charSequence);
        return this;
    }

    public EpoxyModel<HomeCardNoticeView> id(Number[] numberArr) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{numberArr}, this, null, false, 8040);
        if (proxy.isSupported) {
            return (HomeCardNoticeViewModel) proxy.result;
        }
        super.id(numberArr);
        return this;
    }

    public void bind(HomeCardNoticeView homeCardNoticeView) {
        if (!PatchProxy.proxy(new Object[]{homeCardNoticeView}, this, null, false, 8050).isSupported) {
            super.bind(homeCardNoticeView);
            // Pushes the list every time after the base bind, even when it is null.
            homeCardNoticeView.setNoticeList(this.noticeList);
        }
    }

    public EpoxyModel<HomeCardNoticeView> id(CharSequence charSequence, long id) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{charSequence, new Long(id)}, this, null, false, 8053);
        if (proxy.isSupported) {
            return (HomeCardNoticeViewModel) proxy.result;
        }
        super.id(charSequence, id);
        return this;
    }

    /**
     * Takes a raw List and stores it unchecked, then returns this typed as the empty builder
     * interface.
     */
    public HomeCardNoticeViewModelBuilder setNoticeList(List list) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list}, this, null, false, 8036);
        if (proxy.isSupported) {
            return (HomeCardNoticeViewModel) proxy.result;
        }
        // onMutation runs before the assignment. If Epoxy's debug validation rejects a change to
        // an already added model, noticeList keeps its old value even though bit 0 is now set.
        this.assignedFields.set(0);
        onMutation();
        this.noticeList = list;
        return this;
    }

    public View buildView(ViewGroup viewGroup) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewGroup}, this, null, false, 8037);
        if (proxy.isSupported) {
            return (HomeCardNoticeView) proxy.result;
        }
        HomeCardNoticeView homeCardNoticeView = new HomeCardNoticeView(viewGroup.getContext());
        // The view takes the parent's full width, and its height is sized by its content, in
        // MarginLayoutParams.
        homeCardNoticeView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return homeCardNoticeView;
    }

    public EpoxyModel<HomeCardNoticeView> reset() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, null, false, 8030);
        if (proxy.isSupported) {
            return (HomeCardNoticeViewModel) proxy.result;
        }
        // After reset the bit is clear, so addTo throws until setNoticeList is called again.
        this.assignedFields.clear();
        this.noticeList = null;
        super.reset();
        return this;
    }

    public void unbind(HomeCardNoticeView homeCardNoticeView) {
        if (!PatchProxy.proxy(new Object[]{homeCardNoticeView}, this, null, false, 8026).isSupported) {
            super.unbind(homeCardNoticeView);
        }
    }

    public EpoxyModel<HomeCardNoticeView> id(CharSequence charSequence, CharSequence[] charSequenceArr) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{charSequence, charSequenceArr}, this, null, false, 8041);
        if (proxy.isSupported) {
            return (HomeCardNoticeViewModel) proxy.result;
        }
        super.id(charSequence, charSequenceArr);
        return this;
    }

    public EpoxyModel<HomeCardNoticeView> show(boolean show) {
        // The boolean reaches the proxy as byte 1 or 0.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Byte.valueOf(show ? (byte) 1 : 0)}, this, null, false, 8035);
        if (proxy.isSupported) {
            return (HomeCardNoticeViewModel) proxy.result;
        }
        super.show(show);
        return this;
    }

    public void addTo(EpoxyController epoxyController) {
        if (!PatchProxy.proxy(new Object[]{epoxyController}, this, null, false, 8028).isSupported) {
            super.addTo(epoxyController);
            addWithDebugValidation(epoxyController);
            // The required-field check follows super.addTo and addWithDebugValidation; without a
            // prior setNoticeList it throws IllegalStateException.
            if (!this.assignedFields.get(0)) {
                throw new IllegalStateException("A value is required for setNoticeList");
            }
        }
    }

    public void onVisibilityStateChanged(int visibilityState, HomeCardNoticeView homeCardNoticeView) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(visibilityState), homeCardNoticeView}, this, null, false, 8031).isSupported) {
            super.onVisibilityStateChanged(visibilityState, homeCardNoticeView);
        }
    }

    /**
     * Diff bind against the model last bound to this view. Another model class falls back to the
     * full bind; otherwise setNoticeList on the view runs only when the lists differ.
     */
    public void bind(HomeCardNoticeView homeCardNoticeView, EpoxyModel<?> epoxyModel) {
        if (!PatchProxy.proxy(new Object[]{homeCardNoticeView, epoxyModel}, this, null, false, 8044).isSupported) {
            if (!(epoxyModel instanceof HomeCardNoticeViewModel)) {
                bind(homeCardNoticeView);
                return;
            }
            HomeCardNoticeViewModel homeCardNoticeViewModel = (HomeCardNoticeViewModel) epoxyModel;
            super.bind(homeCardNoticeView);
            List<? extends Announcement> list = this.noticeList;
            List<? extends Announcement> previousList = homeCardNoticeViewModel.noticeList;
            // For example, old [n1] and new [n1] skip the view update, old [n1] and new null push
            // null, and both null push nothing.
            if (list != null) {
                if (!list.equals(previousList)) {
                    homeCardNoticeView.setNoticeList(this.noticeList);
                }
            } else if (previousList != null) {
                homeCardNoticeView.setNoticeList(this.noticeList);
            }
        }
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, null, false, 8034);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof HomeCardNoticeViewModel)) {
            return false;
        }
        // Subclasses pass the instanceof test; super.equals compares the EpoxyModel base state,
        // including the id, before the lists.
        if (!super.equals(obj)) {
            return false;
        }
        HomeCardNoticeViewModel homeCardNoticeViewModel = (HomeCardNoticeViewModel) obj;
        Objects.requireNonNull(homeCardNoticeViewModel);
        List<? extends Announcement> list = this.noticeList;
        List<? extends Announcement> otherList = homeCardNoticeViewModel.noticeList;
        // A null list is equal only to another null list; otherwise List.equals decides, so a null
        // list and an empty list differ.
        if (list != null) {
            return list.equals(otherList);
        } else if (otherList == null) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public EpoxyModel<HomeCardNoticeView> hide() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, null, false, 8048);
        if (proxy.isSupported) {
            return (HomeCardNoticeViewModel) proxy.result;
        }
        super.hide();
        return this;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, HomeCardNoticeView homeCardNoticeView, int position) {
        if (!PatchProxy.proxy(new Object[]{epoxyViewHolder, homeCardNoticeView, Integer.valueOf(position)}, this, null, false, 8047).isSupported) {
            // Before binding, the same hash check runs against the value recorded when the model
            // was added.
            validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, null, false, 8038);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // The three + 0 steps leave only powers of 31. With super.hashCode() 2 and a list hash of
        // 7, the result is 2 * 31^4 + 7 = 1847049, wrapping on int overflow.
        int hashCode = ((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31;
        List<? extends Announcement> list = this.noticeList;
        // List.hashCode depends on the elements, so editing the list in place after addTo breaks
        // the bind checks.
        return hashCode + (list != null ? list.hashCode() : 0);
    }

    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, HomeCardNoticeView homeCardNoticeView) {
        if (!PatchProxy.proxy(new Object[]{Float.valueOf(percentVisibleHeight), Float.valueOf(percentVisibleWidth), Integer.valueOf(visibleHeight), Integer.valueOf(visibleWidth), homeCardNoticeView}, this, null, false, 8027).isSupported) {
            super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, homeCardNoticeView);
        }
    }

    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, null, false, 8052);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // The output reads the class tag, the list's text and a closing brace, followed by the
        // base model's string.
        return AppUtils.newBuilderWithString("HomeCardNoticeViewModel_{noticeList_List=").append(this.noticeList).append("}").append(super.toString()).toString();
    }

    @Override
    public int getViewType() {
        // Returning 0 keeps Epoxy from deriving the view type through the layout, which throws
        // here, and lets it key the view type on the model class.
        return 0;
    }
}
