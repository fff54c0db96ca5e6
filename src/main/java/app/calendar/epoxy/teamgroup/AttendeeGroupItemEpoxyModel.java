/*
 * Epoxy model for one row whose AttendeeGroupItemView is built in code rather than inflated from a
 * layout resource. Callers chain the setters to fill name, group avatar, picked and a click
 * handler, then add the model to a controller. On bind the fields are pushed to the view, either
 * all at once or only those that differ from the previously bound model; equals and hashCode cover
 * the same fields, so they decide when a rebind is needed. Every method except getSpanSize,
 * getViewType and bind(Object) first asks PatchProxy with its own numeric key and skips its own
 * body when the proxy reports the call as supported.
 */
package app.calendar.epoxy.teamgroup;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.calendar.impl.epoxy.modelview.AttendeeGroupItemView;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AttendeeGroupItemEpoxyModel extends EpoxyModel  implements GeneratedModel, AttendeeContactViewBuilder {

    /**
     * Each field is set through its setter, which calls onMutation first so Epoxy's validation
     * sees the change attempt before the old value is replaced.
     */
    public String name = null;
    public String groupAvatar = null;
    public int picked;
    /**
     * Compared and hashed only by whether it is null, so swapping one non-null handler for another
     * does not make the model differ.
     */
    public Function1<? super View, Unit> buttonClick = null;

    /**
     * Full bind that pushes all four properties unconditionally; it is also the fallback of the
     * diffing bind when the previous model is of another type.
     */
    public void bind(AttendeeGroupItemView view) {
        // When the proxy reports support, nothing is pushed and the view keeps what it showed
        // before.
        if(PatchProxy.proxy(new Object[]{view}, this, null, false, 1415).isSupported) {
            return;
        }
        super.bind(view);
        view.setName(this.name);
        view.setPicked(this.picked);
        view.setButtonClick(this.buttonClick);
        view.setGroupAvatar(this.groupAvatar);
    }

    /**
     * Returns this so calls can be chained; on the proxy branch the proxy's result, cast to this
     * class, is returned instead.
     */
    public AttendeeContactViewBuilder setName(String name) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{name}, this, null, false, 1417);
        if(proxy.isSupported) {
            return (AttendeeGroupItemEpoxyModel)proxy.result;
        }
        onMutation();
        this.name = name;
        return this;
    }

    public AttendeeContactViewBuilder setGroupAvatar(String groupAvatar) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{groupAvatar}, this, null, false, 1419);
        if(proxy.isSupported) {
            return (AttendeeGroupItemEpoxyModel)proxy.result;
        }
        onMutation();
        this.groupAvatar = groupAvatar;
        return this;
    }

    public AttendeeContactViewBuilder setPicked(int picked) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(picked)}, this, null, false, 1436);
        if(proxy.isSupported) {
            return (AttendeeGroupItemEpoxyModel)proxy.result;
        }
        onMutation();
        this.picked = picked;
        return this;
    }

    public AttendeeContactViewBuilder setButtonClick(Function1<? super View, Unit> buttonClick) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{buttonClick}, this, null, false, 1429);
        if(proxy.isSupported) {
            return (AttendeeGroupItemEpoxyModel)proxy.result;
        }
        onMutation();
        this.buttonClick = buttonClick;
        return this;
    }

    /**
     * The view comes from buildView, so when the proxy does not answer this always throws.
     */
    @Override
    public int getDefaultLayout() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, null, false, 1422);
        if(proxy.isSupported) {
            return ((Integer)proxy.result).intValue();
        }
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Fills the whole row in a grid, e.g. with 4 total spans the item takes all 4.
     */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    /**
     * addWithDebugValidation runs after registration and records the model state that
     * handlePreBind and handlePostBind later check against.
     */
    @Override
    public void addTo(EpoxyController controller) {
        if(PatchProxy.proxy(new Object[]{controller}, this, null, false, 1414).isSupported) {
            return;
        }
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Each id overload delegates to the base class and returns this; the id is what Epoxy's
     * diffing uses to match this row across rebuilds.
     */
    @Override
    public EpoxyModel id(long id) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Long.valueOf(id)}, this, null, false, 1427);
        if(proxy.isSupported) {
            return (AttendeeGroupItemEpoxyModel)proxy.result;
        }
        super.id(id);
        return this;
    }

    @Override
    public EpoxyModel id(long id1, long id2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Long.valueOf(id1), Long.valueOf(id2)}, this, null, false, 1425);
        if(proxy.isSupported) {
            return (AttendeeGroupItemEpoxyModel)proxy.result;
        }
        super.id(id1, id2);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence key1, long key2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key1, Long.valueOf(key2)}, this, null, false, 1416);
        if(proxy.isSupported) {
            return (AttendeeGroupItemEpoxyModel)proxy.result;
        }
        super.id(key1, key2);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence key, CharSequence[] otherKeys) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key, otherKeys}, this, null, false, 1426);
        if(proxy.isSupported) {
            return (AttendeeGroupItemEpoxyModel)proxy.result;
        }
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public AttendeeGroupItemEpoxyModel id(CharSequence key) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key}, this, null, false, 1413);
        if(proxy.isSupported) {
            return (AttendeeGroupItemEpoxyModel)proxy.result;
        }
        super.id(key);
        return this;
    }

    @Override
    public EpoxyModel id(Number[] ids) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{ids}, this, null, false, 1421);
        if(proxy.isSupported) {
            return (AttendeeGroupItemEpoxyModel)proxy.result;
        }
        super.id(ids);
        return this;
    }

    @Override
    public EpoxyModel show() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, null, false, 1420);
        if(proxy.isSupported) {
            return (AttendeeGroupItemEpoxyModel)proxy.result;
        }
        super.show();
        return this;
    }

    @Override
    public EpoxyModel show(boolean show) {
        // The boolean reaches the proxy as a byte, 1 for true and 0 for false.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Byte.valueOf(show ? (byte) 1 : (byte) 0)}, this, null, false, 1412);
        if(proxy.isSupported) {
            return (AttendeeGroupItemEpoxyModel)proxy.result;
        }
        super.show(show);
        return this;
    }

    @Override
    public EpoxyModel hide() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, null, false, 1441);
        if(proxy.isSupported) {
            return (AttendeeGroupItemEpoxyModel)proxy.result;
        }
        super.hide();
        return this;
    }

    @Override
    public EpoxyModel layout(int limit) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(limit)}, this, null, false, 1438);
        if(proxy.isSupported) {
            return (AttendeeGroupItemEpoxyModel)proxy.result;
        }
        // Like getDefaultLayout, this always throws when the proxy does not answer, since the
        // model has no layout resource.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    /**
     * Base fields are checked first, then name and groupAvatar null-safely, so two null names
     * count as equal, then picked and finally the presence of a click handler.
     */
    @Override
    public boolean equals(Object object) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{object}, this, null, false, 1423);
        if(proxy.isSupported) {
            return ((Boolean)proxy.result).booleanValue();
        }
        if (object == this) {
            return true;
        }
        if (!(object instanceof AttendeeGroupItemEpoxyModel)) {
            return false;
        }
        if (!super.equals(object)) {
            return false;
        }
        AttendeeGroupItemEpoxyModel that = (AttendeeGroupItemEpoxyModel) object;
        Objects.requireNonNull(that);
        if (name != null ? !name.equals(that.name) : that.name != null) {
            return false;
        }
        if (groupAvatar != null ? !groupAvatar.equals(that.groupAvatar) : that.groupAvatar != null) {
            return false;
        }
        if (picked != that.picked) {
            return false;
        }
        // Click handlers are compared only by presence.
        if ((buttonClick == null) != (that.buttonClick == null)) {
            return false;
        }
         return true;
    }

    /**
     * Mirrors equals so equal models hash alike; buttonClick adds 1 or 0 by presence. Epoxy's
     * validation compares this hash with the one recorded in addTo.
     */
    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, null, false, 1430);
        if(proxy.isSupported) {
            return ((Integer)proxy.result).intValue();
        }
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
         result = 31 * result + (groupAvatar != null ? groupAvatar.hashCode() : 0);
        result = 31 * result + picked;
        result = 31 * result + (buttonClick != null ? 1 : 0);
         return result;
    }

    /**
     * Lists name, groupAvatar and picked, then appends the base description; buttonClick is left
     * out.
     */
    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, null, false, 1437);
        if(proxy.isSupported) {
            return (String)proxy.result;
        }
        return "AttendeeGroupItemViewModel_{"
                + "name_String=" + name
                + ", groupAvatar_String=" + groupAvatar
                + ", picked_Int=" + picked
                + "}"
                 + super.toString();
    }

    /**
     * Untyped entry point from the base class; a view of another type fails here with
     * ClassCastException.
     */
    @Override
    public void bind(Object view) {
        bind((AttendeeGroupItemView) view);
    }

    /**
     * The cast runs before the proxy check, so a wrong view type throws even when the proxy would
     * answer.
     */
    @Override
    public void handlePostBind(Object object, int position) {
        AttendeeGroupItemView view = (AttendeeGroupItemView) object;
        if(PatchProxy.proxy(new Object[]{view, Integer.valueOf(position)}, this, null, false, 1431).isSupported) {
            return;
        }
        // Fails if the model changed while bind was running, then lets the view finish with
        // setGroupName.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        view.setGroupName();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object view, final int position) {
        if(PatchProxy.proxy(new Object[]{holder, (AttendeeGroupItemView) view, Integer.valueOf(position)}, this, null, false, 1411).isSupported) {
            return;
        }
        // Only validation: nothing on the view is touched before bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object view) {
        // Casts and defers to the base implementation.
        AttendeeGroupItemView view2 = (AttendeeGroupItemView) view;
        if(PatchProxy.proxy(new Object[]{Float.valueOf(percentVisibleHeight), Float.valueOf(percentVisibleWidth), Integer.valueOf(visibleHeight), Integer.valueOf(visibleWidth), view2}, this, null, false, 1418).isSupported) {
            return;
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view2);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, Object view) {
        // Casts and defers to the base implementation.
        AttendeeGroupItemView view2 = (AttendeeGroupItemView) view;
        if(PatchProxy.proxy(new Object[]{Integer.valueOf(visibilityState), view2}, this, null, false, 1433).isSupported) {
            return;
        }
        super.onVisibilityStateChanged(visibilityState, view2);
    }

    /**
     * Returns the fields to their initial values (null strings, picked 0, no handler) before the
     * base class resets its own state.
     */
    @Override
    public EpoxyModel reset() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, null, false, 1435);
        if(proxy.isSupported) {
            return (AttendeeGroupItemEpoxyModel)proxy.result;
        }
        name = null;
         groupAvatar = null;
        picked = 0;
        buttonClick = null;
        super.reset();
        return this;
    }

    @Override
    public void unbind(Object view) {
        AttendeeGroupItemView view2 = (AttendeeGroupItemView) view;
        if(PatchProxy.proxy(new Object[]{view2}, this, null, false, 1440).isSupported) {
            return;
        }
        super.unbind(view2);
        // Clearing the handler keeps a recycled view from still calling this model's callback.
        view2.setButtonClick(null);
    }

    /**
     * Used when the view already showed a model; for a model of another type it falls back to the
     * full bind.
     */
    @Override
    public void bind(Object object, EpoxyModel previouslyBoundModel) {
        AttendeeGroupItemView view = (AttendeeGroupItemView) object;
        if(PatchProxy.proxy(new Object[]{view, previouslyBoundModel}, this, null, false, 1434).isSupported) {
            return;
        }
        if (!(previouslyBoundModel instanceof AttendeeGroupItemEpoxyModel)) {
            bind(view);
            return;
        }
        AttendeeGroupItemEpoxyModel that = (AttendeeGroupItemEpoxyModel) previouslyBoundModel;
        super.bind(view);
        // Only push the properties that differ from the previously bound model.
        if (name != null ? !name.equals(that.name) : that.name != null) {
            view.setName(this.name);
        }
        if (picked != that.picked) {
            view.setPicked(picked);
        }
        // Since handlers compare by presence, a non-null handler replacing another non-null one is
        // not pushed, and the view keeps the earlier callback.
        if ((buttonClick == null) != (that.buttonClick == null)) {
            view.setButtonClick(buttonClick);
        }
        if (groupAvatar != null ? !groupAvatar.equals(that.groupAvatar) : that.groupAvatar != null) {
            view.setGroupAvatar(this.groupAvatar);
        }
    }

    /**
     * Stored by the base class; once set it takes the place of getSpanSize when Epoxy computes the
     * span.
     */
    @Override
    public EpoxyModel spanSizeOverride(SpanSizeOverrideCallback override) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{override}, this, null, false, 1428);
        if(proxy.isSupported) {
            return (AttendeeGroupItemEpoxyModel)proxy.result;
        }
        super.spanSizeOverride(override);
        return this;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public View buildView(ViewGroup parent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parent}, this, null, false, 1432);
        if(proxy.isSupported) {
            return (AttendeeGroupItemView)proxy.result;
        }
        // Full width and wrapped height match the full-row span from getSpanSize.
        AttendeeGroupItemView view = new AttendeeGroupItemView(parent.getContext());
		view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }
}
