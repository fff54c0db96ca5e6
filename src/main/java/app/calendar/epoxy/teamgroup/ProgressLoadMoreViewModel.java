/*
 * Adapts ProgressLoadMoreView to Epoxy's model lifecycle. A caller sets state and clickListener
 * through the chaining setters and adds the model to an EpoxyController. Epoxy then builds the
 * view in code, binds the two fields onto it and clears the click listener on unbind. equals and
 * hashCode cover both fields, so Epoxy's diffing sees a change when either differs, and the bind
 * overload that receives the previous model pushes only the changed fields. Setters call
 * onMutation, and the pre- and post-bind hooks compare the hash with the one recorded in addTo, so
 * fields must not change once the model is added.
 */
package app.calendar.epoxy.teamgroup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.calendar.impl.epoxy.modelview.ProgressLoadMoreView;

import app.support.utils.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Epoxy model for {@link ProgressLoadMoreView}. Each member first asks {@link PatchProxy}
 * whether a hotfix patch handles the call and returns the patch's result if so.
 */
public class ProgressLoadMoreViewModel extends EpoxyModel<ProgressLoadMoreView> implements GeneratedModel<ProgressLoadMoreView>, CalendarItemMarker {
    /**
     * Load state handed to the view's setState on bind. It is null by default and after reset, and
     * it is compared with equals in equals, hashCode and the diff bind.
     */
    public ProgressLoadMoreView.LoadMoreState state = null;

    /**
     * Callback handed to the view's setClickListener. It is compared with equals, so unless the
     * two objects define equality themselves, a new listener instance makes this model unequal to
     * the one before.
     */
    public Function0<Unit> clickListener = null;

    public ProgressLoadMoreViewModel() {
    }

    @Override
    public int getDefaultLayout() {
        // Without a patch there is no layout resource, because the view is built in code by
        // buildView, so asking for one throws.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, null, false, 1646);
        if (!result.isSupported) {
            throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
        }
        return (Integer) result.result;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, ProgressLoadMoreView view, int position) {
        // With Epoxy's debug validation on, this recomputes hashCode and compares it with the
        // value taken in addTo. If a field changed after the model was added, it throws before the
        // view is touched.
        if (!PatchProxy.proxy(new Object[]{holder, view, new Integer(position)}, this, null, false, 1644).isSupported) {
            validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
        }
    }

    @Override
    public void handlePostBind(ProgressLoadMoreView view, int position) {
        // This is the same check run after bind, and it catches fields that code run during the
        // bind call itself changed.
        if (!PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, null, false, 1667).isSupported) {
            validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        }
    }

    @Override
    public void unbind(ProgressLoadMoreView view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, null, false, 1668).isSupported) {
            // super.unbind runs first, then the listener is dropped, so a recycled view neither
            // fires nor holds the callback of the model it showed before.
            super.unbind(view);
            view.setClickListener(null);
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, null, false, 1656);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Each zero term adds nothing but still multiplies by 31, so this start equals
        // super.hashCode() times 31^5. The full result is super*31^6 + stateHash*31 +
        // listenerHash, with int overflow wrapping. For example, super 1 with both fields null
        // gives 31^6 = 887503681.
        int hash = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
        hash = (hash + (state != null ? state.hashCode() : 0)) * 31;
        return hash + (clickListener != null ? clickListener.hashCode() : 0);
    }

    @Override
    public void bind(ProgressLoadMoreView view) {
        // A patch that handles bind replaces the whole body, super.bind included.
        if (PatchProxy.proxy(new Object[]{view}, this, null, false, 1645).isSupported) {
            return;
        }
        super.bind(view);
        // A full bind sets every field whatever the view held before, listener first and then
        // state.
        view.setClickListener(clickListener);
        view.setState(state);
    }

    @Override
    public View buildView(ViewGroup group) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{group}, this, null, false, 1671);
        if (result.isSupported) {
            return (ProgressLoadMoreView) result.result;
        }
        // The view is created with the parent's context; assigning it to a LinearLayout variable
        // only compiles because the view is one. The margin params give it full width and content
        // height.
        LinearLayout view = new ProgressLoadMoreView(group.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, null, false, 1647);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Identity returns true at once. Otherwise the type must match, Epoxy's base fields must
        // match through super.equals, then state and listener, with two nulls counting as equal.
        if (o == this) {
            return true;
        }
        if (!(o instanceof ProgressLoadMoreViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ProgressLoadMoreViewModel other = (ProgressLoadMoreViewModel) o;
        if (state != null ? !state.equals(other.state) : other.state != null) {
            return false;
        }
        if (clickListener != null ? !clickListener.equals(other.clickListener) : other.clickListener != null) {
            return false;
        }
        return true;
    }

    @Override
    public void bind(ProgressLoadMoreView view, EpoxyModel<?> model) {
        if (!PatchProxy.proxy(new Object[]{view, model}, this, null, false, 1662).isSupported) {
            // Epoxy passes the model last bound to this view. If that model is of another type
            // there is nothing to compare, so everything is set.
            if (!(model instanceof ProgressLoadMoreViewModel)) {
                bind(view);
            } else {
                ProgressLoadMoreViewModel previous = (ProgressLoadMoreViewModel) model;
                // Only fields that differ from the previous model are pushed. For example, the
                // same state with a new listener calls setClickListener only.
                super.bind(view);
                if (clickListener != null ? !clickListener.equals(previous.clickListener) : previous.clickListener != null) {
                    view.setClickListener(clickListener);
                }
                if (state != null ? !state.equals(previous.state) : previous.state != null) {
                    view.setState(state);
                }
            }
        }
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ProgressLoadMoreView view) {
        // Both visibility callbacks just forward to Epoxy's defaults unless a patch handles them.
        if (!PatchProxy.proxy(new Object[]{new Integer(visibilityState), view}, this, null, false, 1641).isSupported) {
            super.onVisibilityStateChanged(visibilityState, view);
        }
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ProgressLoadMoreView view) {
        if (!PatchProxy.proxy(new Object[]{new Float(percentVisibleHeight), new Float(percentVisibleWidth), new Integer(visibleHeight), new Integer(visibleWidth), view}, this,
                null, false, 1648).isSupported) {
            super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
        }
    }

    @Override
    public EpoxyModel<ProgressLoadMoreView> show(boolean show) {
        // The flag travels to the proxy as a Byte, 1 for true and 0 for false.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this, null, false, 1669);
        if (result.isSupported) {
            return (ProgressLoadMoreViewModel) result.result;
        }
        // The base class records the flag, and returning this keeps calls chainable.
        super.show(show);
        return this;
    }

    @Override
    public EpoxyModel<ProgressLoadMoreView> hide() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, null, false, 1670);
        if (result.isSupported) {
            return (ProgressLoadMoreViewModel) result.result;
        }
        super.hide();
        return this;
    }

    @Override
    public EpoxyModel<ProgressLoadMoreView> reset() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, null, false, 1658);
        if (result.isSupported) {
            return (ProgressLoadMoreViewModel) result.result;
        }
        // Fields go back to null before super.reset clears Epoxy's own state, so a reused model
        // starts empty.
        this.state = null;
        this.clickListener = null;
        super.reset();
        return this;
    }

    @Override
    public EpoxyModel<ProgressLoadMoreView> spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{callback}, this, null, false, 1660);
        if (result.isSupported) {
            return (ProgressLoadMoreViewModel) result.result;
        }
        // The callback is stored by the base class, which may use it in place of getSpanSize when
        // laying out a grid.
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returns the whole span count, so in a grid of 4 spans the item fills a row. This method
        // does not consult the proxy.
        return totalSpanCount;
    }

    @Override
    public EpoxyModel<ProgressLoadMoreView> id(long id) {
        // Each id overload stores the id through the base class and returns this. The id is what
        // lets Epoxy's diffing match this model across controller rebuilds.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(id)}, this, null, false, 1659);
        if (result.isSupported) {
            return (ProgressLoadMoreViewModel) result.result;
        }
        super.id(id);
        return this;
    }

    @Override
    public ProgressLoadMoreViewModel id(CharSequence key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, this, null, false, 1654);
        if (result.isSupported) {
            return (ProgressLoadMoreViewModel) result.result;
        }
        super.id(key);
        return this;
    }

    @Override
    public EpoxyModel<ProgressLoadMoreView> id(CharSequence key, long id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key, new Long(id)}, this, null, false, 1665);
        if (result.isSupported) {
            return (ProgressLoadMoreViewModel) result.result;
        }
        super.id(key, id);
        return this;
    }

    @Override
    public EpoxyModel<ProgressLoadMoreView> id(CharSequence key, CharSequence[] otherKeys) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key, otherKeys}, this, null, false, 1661);
        if (result.isSupported) {
            return (ProgressLoadMoreViewModel) result.result;
        }
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public EpoxyModel<ProgressLoadMoreView> id(Number[] ids) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ids}, this, null, false, 1643);
        if (result.isSupported) {
            return (ProgressLoadMoreViewModel) result.result;
        }
        super.id(ids);
        return this;
    }

    @Override
    public int getViewType() {
        // Returning 0 gives no layout-based view type, and Epoxy then assigns one per model class.
        return 0;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // super.addTo puts the model into the controller. addWithDebugValidation then records the
        // hash that handlePreBind and handlePostBind later check.
        if (PatchProxy.proxy(new Object[]{controller}, this, null, false, 1642).isSupported) {
            return;
        }
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public EpoxyModel<ProgressLoadMoreView> show() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, null, false, 1651);
        if (result.isSupported) {
            return (ProgressLoadMoreViewModel) result.result;
        }
        super.show();
        return this;
    }

    @Override
    public EpoxyModel<ProgressLoadMoreView> layout(int layoutRes) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(layoutRes)}, this, null, false, 1650);
        // Layout resources are refused for the same reason as in getDefaultLayout.
        if (!result.isSupported) {
            throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
        }
        return (ProgressLoadMoreViewModel) result.result;
    }

    @Override
    public EpoxyModel<ProgressLoadMoreView> id(long id1, long id2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(id1), new Long(id2)}, this, null, false, 1649);
        if (result.isSupported) {
            return (ProgressLoadMoreViewModel) result.result;
        }
        super.id(id1, id2);
        return this;
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, null, false, 1666);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Only state is printed; clickListener is left out, followed by the base class's own text.
        return AppUtils.newStringBuilder("ProgressLoadMoreViewModel_{state_LoadMoreState=").append(state).append("}").append(super.toString())
                .toString();
    }

    public CalendarItemMarker state(ProgressLoadMoreView.LoadMoreState state) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{state}, this, null, false, 1657);
        if (result.isSupported) {
            return (ProgressLoadMoreViewModel) result.result;
        }
        // onMutation runs Epoxy's mutation check before the write, so changing a model already
        // added is reported when debug validation is on. The declared return type is the marker
        // interface, but the object returned is this model.
        onMutation();
        this.state = state;
        return this;
    }

    public CalendarItemMarker clickListener(Function0<Unit> clickListener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{clickListener}, this, null, false, 1653);
        if (result.isSupported) {
            return (ProgressLoadMoreViewModel) result.result;
        }
        // The same check and chaining apply as for state; passing null clears the listener.
        onMutation();
        this.clickListener = clickListener;
        return this;
    }
}
