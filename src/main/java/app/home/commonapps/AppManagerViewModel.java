/*
 * Describes one app-manager row for an Epoxy list: builder-style setters store a card, an index
 * and three listeners, and bind copies them into an AppManagerView built in code. Nearly every
 * method first calls PatchProxy.proxy with its arguments and returns the patched result when
 * isSupported is true, running its own body only otherwise. setApplicationCardInfo must be called
 * before addTo, which throws without it. Once the model is added, setters go through onMutation,
 * and the pre-bind and post-bind hooks check that no state changed. equals and hashCode read the
 * same fields, so diffing treats two models alike exactly when those fields match.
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
import com.zalvolia.android.ecp.home.modelview.AppManagerView;
import com.zalvolia.android.ecp.model.ApplicationCard;

import java.util.BitSet;
import java.util.Objects;

/**
 * Epoxy model that binds an {@link AppManagerView}. Each method asks {@link PatchProxy} first,
 * so a hotfix patch can take over its result.
 */
public class AppManagerViewModel extends EpoxyModel<AppManagerView> implements GeneratedModel<AppManagerView>, CommonAppItemViewModelBuilder {
    /**
     * Only bit 1 is used: setApplicationCardInfo sets it, reset clears it, and addTo throws while
     * it is clear. The 5 is only an initial size.
     */
    public final BitSet assignedFields = new BitSet(5);
    /**
     * These defaults are the same values reset restores, so a model that was reset binds the same
     * as a fresh one.
     */
    public int index_Int = 0;
    public ApplicationCard applicationCardInfo_ApplicationCard;
    public AdapterView.OnItemLongClickListener onItemLongClickListener_OnItemLongClickListener = null;
    public AdapterView.OnItemClickListener onItemClickListener_OnItemClickListener = null;
    public View.OnClickListener managerListener_OnClickListener = null;

    /**
     * Sets the application card; it is required before the model is added to a controller.
     */
    public CommonAppItemViewModelBuilder setApplicationCardInfo(ApplicationCard applicationCard) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{applicationCard}, this, null, false, 7865);
        if (result.isSupported) {
            return (AppManagerViewModel) result.result;
        }
        assignedFields.set(1);
        // onMutation runs before the field changes so Epoxy can reject a change to a model already
        // added to a controller; every setter keeps this order.
        onMutation();
        applicationCardInfo_ApplicationCard = applicationCard;
        return this;
    }

    /**
     * 点击事件
     */
    public CommonAppItemViewModelBuilder setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        // Unlike the card, this listener is optional and sets no bit in assignedFields, so leaving
        // it null never makes addTo throw.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{onItemClickListener}, this, null, false, 7841);
        if (result.isSupported) {
            return (AppManagerViewModel) result.result;
        }
        onMutation();
        onItemClickListener_OnItemClickListener = onItemClickListener;
        return this;
    }

    public CommonAppItemViewModelBuilder setOnItemLongClickListener(AdapterView.OnItemLongClickListener onItemLongClickListener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{onItemLongClickListener}, this, null, false, 7863);
        if (result.isSupported) {
            return (AppManagerViewModel) result.result;
        }
        onMutation();
        onItemLongClickListener_OnItemLongClickListener = onItemLongClickListener;
        return this;
    }
    public CommonAppItemViewModelBuilder setIndex(int index) {
        // The int is boxed because PatchProxy takes its arguments as an Object array; the other
        // primitive parameters are boxed the same way.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(index)}, this, null, false, 7859);
        if (result.isSupported) {
            return (AppManagerViewModel) result.result;
        }
        onMutation();
        index_Int = index;
        return this;
    }
    public CommonAppItemViewModelBuilder setManagerListener(View.OnClickListener managerListener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{managerListener}, this, null, false, 7866);
        if (result.isSupported) {
            return (AppManagerViewModel) result.result;
        }
        onMutation();
        managerListener_OnClickListener = managerListener;
        return this;
    }
    @Override
    public void bind(AppManagerView object) {
        if (PatchProxy.proxy(new Object[]{object}, this, null, false, 7864).isSupported) {
            return;
        }
        // super.bind runs first, then each property is pushed to the view, card first.
        super.bind(object);
        object.setApplicationCardInfo(applicationCardInfo_ApplicationCard);
        object.setIndex(index_Int);
        object.setOnItemClickListener(onItemClickListener_OnItemClickListener);
        object.setManagerListener(managerListener_OnClickListener);
        object.setOnItemLongClickListener(onItemLongClickListener_OnItemLongClickListener);
    }
    @Override
    public void bind(AppManagerView object, EpoxyModel<?> other) {
    if (PatchProxy.proxy(new Object[]{object, other}, this, null, false, 7846).isSupported) {
        return;
    }
    // With no earlier model of this class to compare against, a full bind sets every property.
    if (!(other instanceof AppManagerViewModel)) {
        bind(object);
        return;
    }
    AppManagerViewModel that = (AppManagerViewModel) other;
    super.bind(object);
    // The card and the long-click listener are pushed only when equals says they differ, and two
    // nulls count as equal.
    if ((applicationCardInfo_ApplicationCard != null ? !applicationCardInfo_ApplicationCard.equals(that.applicationCardInfo_ApplicationCard) : that.applicationCardInfo_ApplicationCard != null)) {
        object.setApplicationCardInfo(applicationCardInfo_ApplicationCard);
    }
    if (index_Int != that.index_Int) {
        object.setIndex(index_Int);
    }
    // The click and manager listeners are pushed only when exactly one of the two models holds
    // null. Two non-null listeners count as unchanged, matching equals.
    if ((onItemClickListener_OnItemClickListener == null) != (that.onItemClickListener_OnItemClickListener == null)) {
        object.setOnItemClickListener(onItemClickListener_OnItemClickListener);
    }
    if ((managerListener_OnClickListener == null) != (that.managerListener_OnClickListener == null)) {
        object.setManagerListener(managerListener_OnClickListener);
    }
    if ((onItemLongClickListener_OnItemLongClickListener != null ? !onItemLongClickListener_OnItemLongClickListener.equals(that.onItemLongClickListener_OnItemLongClickListener) : that.onItemLongClickListener_OnItemLongClickListener != null)) {
        object.setOnItemLongClickListener(onItemLongClickListener_OnItemLongClickListener);
    }
    }

    @Override
    public void addTo(EpoxyController controller) {
        if (PatchProxy.proxy(new Object[]{controller}, this, null, false, 7840).isSupported) {
            return;
        }
        // The model is added before the card check, so a missing card raises the exception only
        // after addTo has registered the model.
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!assignedFields.get(1)) {
            throw new IllegalStateException("A value is required for setApplicationCardInfo");
        }
    }

    @Override
    public int getViewType() {
            // Returns 0 with no PatchProxy call, so a patch never changes this result.
            return 0;
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, null, false, 7849);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The card and the long-click listener are compared by equals, and the click and manager
        // listeners only by whether each is null. index_Int takes no part, so two models that
        // differ only in index are equal.
        if (o == this){
            return true;
        }
        if (!(o instanceof AppManagerViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        AppManagerViewModel that = (AppManagerViewModel) o;
        Objects.requireNonNull(that);
        if ((applicationCardInfo_ApplicationCard != null ? !applicationCardInfo_ApplicationCard.equals(that.applicationCardInfo_ApplicationCard) : that.applicationCardInfo_ApplicationCard != null)) {
            return false;
        }
        if ((onItemLongClickListener_OnItemLongClickListener != null ? !onItemLongClickListener_OnItemLongClickListener.equals(that.onItemLongClickListener_OnItemLongClickListener) : that.onItemLongClickListener_OnItemLongClickListener != null)) {
            return false;
        }
        if ((onItemClickListener_OnItemClickListener == null) != (that.onItemClickListener_OnItemClickListener == null)) {
            return false;
        }
        if ((managerListener_OnClickListener == null) != (that.managerListener_OnClickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int getDefaultLayout() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, null, false, 7848);
        // The check is inverted: without a patch the call always throws, since the view is built
        // in code and has no layout resource.
        if (!result.isSupported) {
            throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
        }
        return (Integer) result.result;
    }

    @Override
    public AppManagerView buildView(ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent}, this, null, false, 7852);
        if (result.isSupported) {
            return (AppManagerView) result.result;
        }
        // The view uses the parent's context and gets MATCH_PARENT width and WRAP_CONTENT height
        // as margin layout params.
        AppManagerView v = new AppManagerView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
            return v;
    }

    @Override
    public int hashCode() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, null, false, 7860);
        if (patchResult.isSupported) {
            return (Integer) patchResult.result;
        }
        // Mixes the same fields equals uses, multiplying by 31 at each step and letting int
        // overflow wrap. Example: with super hash h, a null card, a null long-click listener and
        // both other listeners set, the four zero steps and two null steps give h·31^6. The click
        // step then gives h·31^7+1 and the manager step gives h·31^8+32.
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (applicationCardInfo_ApplicationCard != null ? applicationCardInfo_ApplicationCard.hashCode() : 0);
        result = 31 * result + (onItemLongClickListener_OnItemLongClickListener != null ? onItemLongClickListener_OnItemLongClickListener.hashCode() : 0);
        result = 31 * result + (onItemClickListener_OnItemClickListener != null ? 1 : 0);
        result = 31 * result + (managerListener_OnClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, null, false, 7870);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The text lists this model's fields and ends with super.toString().
        return "AppManagerViewModel_{" +
            "index_Int=" + index_Int +
            ", applicationCardInfo_ApplicationCard=" + applicationCardInfo_ApplicationCard +
            ", onItemLongClickListener_OnItemLongClickListener=" + onItemLongClickListener_OnItemLongClickListener +
            ", onItemClickListener_OnItemClickListener=" + onItemClickListener_OnItemClickListener +
            ", managerListener_OnClickListener=" + managerListener_OnClickListener +
            "}" + super.toString();
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final AppManagerView view, final int position) {
        if (!PatchProxy.proxy(new Object[]{holder, view, new Integer(position)}, this, null, false, 7838).isSupported) {
            // Runs only when no patch handles the call. The position is passed so the error can
            // name the model that changed between being added and being bound.
            validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
        }
    }

    @Override
    public void handlePostBind(final AppManagerView view, int position) {
        if (!PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, null, false, 7853).isSupported) {
            // The same check runs after bind returns, catching changes made during binding.
            validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        }
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, AppManagerView view) {
        if (!PatchProxy.proxy(new Object[]{new Float(percentVisibleHeight), new Float(percentVisibleWidth), new Integer(visibleHeight), new Integer(visibleWidth), view}, this,
                null, false, 7868).isSupported) {
            // Visibility callbacks reach the superclass only when no patch claims them.
            super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
        }
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, AppManagerView view) {
        if (!PatchProxy.proxy(new Object[]{new Integer(visibilityState), view}, this, null, false, 7861).isSupported) {
            super.onVisibilityStateChanged(visibilityState, view);
        }
    }

    @Override
    public void unbind(AppManagerView view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, null, false, 7854).isSupported) {
            // Only the click and manager listeners are cleared on unbind. The card, index and
            // long-click listener stay on the view until the next bind.
            super.unbind(view);
            view.setOnItemClickListener(null);
            view.setManagerListener(null);
        }
    }

    @Override
    public AppManagerViewModel id(long id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(id)}, this, null, false, 7855);
        if (result.isSupported) {
            return (AppManagerViewModel) result.result;
        }
        // Each id overload passes its key to the superclass and returns this typed as
        // AppManagerViewModel so that calls can be chained.
        super.id(id);
        return this;    }

    @Override
    public AppManagerViewModel id(long id1, long id2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(id1), new Long(id2)}, this, null, false, 7845);
        if (result.isSupported) {
            return (AppManagerViewModel) result.result;
        }
        super.id(id1, id2);
        return this;    }

    @Override
    public AppManagerViewModel id(CharSequence key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, this, null, false, 7847);
        if (result.isSupported) {
            return (AppManagerViewModel) result.result;
        }
        super.id(key);
        return this;    }

    @Override
    public AppManagerViewModel id(CharSequence key1, long id2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key1, new Long(id2)}, this, null, false, 7869);
        if (result.isSupported) {
            return (AppManagerViewModel) result.result;
        }
        super.id(key1, id2);
        return this;    }

    @Override
    public AppManagerViewModel id(CharSequence key1, CharSequence... key2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key1, key2}, this, null, false, 7851);
        if (result.isSupported) {
            return (AppManagerViewModel) result.result;
        }
        super.id(key1, key2);
        return this;    }

    @Override
    public AppManagerViewModel id(Number... key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, this, null, false, 7844);
        if (result.isSupported) {
            return (AppManagerViewModel) result.result;
        }
        super.id(key);
        return this;    }

    @Override
    public AppManagerViewModel layout(int tabs) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(tabs)}, this, null, false, 7837);
        // As in getDefaultLayout, a layout id is refused unless a patch supplies the result.
        if (!result.isSupported) {
            throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
        }
        return (AppManagerViewModel) result.result;
    }

    @Override
    public AppManagerViewModel show() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, null, false, 7867);
        if (result.isSupported) {
            return (AppManagerViewModel) result.result;
        }
        super.show();
        return this;    }

    @Override
    public AppManagerViewModel show(boolean show) {
        // The boolean goes to PatchProxy as a Byte of 1 or 0.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this, null, false,
                7871);
        if (result.isSupported) {
            return (AppManagerViewModel) result.result;
        }
        super.show(show);
        return this;    }

    @Override
    public AppManagerViewModel hide() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, null, false, 7850);
        if (result.isSupported) {
            return (AppManagerViewModel) result.result;
        }
        super.hide();
        return this;    }

    @Override
    public AppManagerViewModel reset() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, null, false, 7843);
        if (result.isSupported) {
            return (AppManagerViewModel) result.result;
        }
        // Clearing the bits means addTo throws again until setApplicationCardInfo is called. The
        // fields return to their defaults before super.reset runs.
        assignedFields.clear();
        index_Int = 0;
        applicationCardInfo_ApplicationCard = null;
        onItemLongClickListener_OnItemLongClickListener = null;
        onItemClickListener_OnItemClickListener = null;
        managerListener_OnClickListener = null;
        super.reset();
        return this;
    }
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always returns the full span count, so in a grid this row covers every column. This
        // method makes no PatchProxy call.
        return totalSpanCount;
    }

    @Override
    public AppManagerViewModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{spanSizeCallback}, this, null, false, 7857);
        if (result.isSupported) {
            return (AppManagerViewModel) result.result;
        }
        super.spanSizeOverride(spanSizeCallback);
        return this;}

}
