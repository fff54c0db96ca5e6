/*
 * Models one full-width load-more row for an Epoxy list. It holds a load-more state and a click
 * callback, builds its view in code, and pushes both values onto the view when bound. Every
 * overridden method first passes its arguments to PatchProxy.proxy. When that result reports
 * isSupported, the method returns the proxy's value (or just returns) and skips its own body.
 * Setters call onMutation before writing a field and return the model so calls can be chained.
 * When bound against an earlier model of the same class, only the fields that differ are set
 * again. handlePreBind and handlePostBind check the fields against the state recorded in addTo.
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
import com.zalvolia.android.ecp.calendar.impl.epoxy.modelview.CalendarLoadMoreView;

import app.support.utils.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Spans the whole row and has no layout resource. state and clickListener are the only fields it
 * binds, compares and hashes.
 */
public class CalendarLoadMoreViewModel extends EpoxyModel<CalendarLoadMoreView> implements GeneratedModel<CalendarLoadMoreView>, CalendarContactMarker {
    /**
     * Load-more state that bind passes to view.setState. It is null until state(...) sets it and
     * again after reset, and it counts in equals, hashCode and toString.
     */
    public CalendarLoadMoreView.LoadMoreState state = null;

    /**
     * Callback that bind passes to view.setClickListener. unbind clears it on the view, but this
     * field keeps its value.
     */
    public Function0<Unit> clickListener = null;


    @Override
    public void addTo(EpoxyController controller) {
        // Each hookable method opens with this step: the arguments go to PatchProxy.proxy, and a
        // supported result ends the method here without running the rest.
        if (PatchProxy.proxy(new Object[]{controller}, this, null, false, 1500).isSupported) {
            return;
        }
        super.addTo(controller);
        // Records the model's state at add time, so handlePreBind and handlePostBind can later
        // detect a field changed after this point.
        addWithDebugValidation(controller);
    }

    @Override
    public View buildView(ViewGroup parent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent}, this, null, false, 1505);
        if (proxyResult.isSupported) {
            return (CalendarLoadMoreView) proxyResult.result;
        }
        // The view is created from the parent's context instead of being inflated, which is why
        // getDefaultLayout and layout(int) throw unless the proxy handles them.
        CalendarLoadMoreView actualView = new CalendarLoadMoreView(parent.getContext());
        // Width fills the parent and height wraps the content, which fits the full-row span that
        // getSpanSize returns.
        actualView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return actualView;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final CalendarLoadMoreView actualView, final int position) {
        if (PatchProxy.proxy(new Object[]{holder, actualView, new Integer(position)}, this, null, false, 1526).isSupported) {
            return;
        }
        // Throws with this message if any field changed after addTo. The check runs before bind
        // touches the view.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

    }

    @Override
    public void bind(CalendarLoadMoreView view, EpoxyModel previousModel) {
        if (PatchProxy.proxy(new Object[]{view, previousModel}, this, null, false, 1502).isSupported) {
            return;
        }
        // With no earlier model of this class there is nothing to compare against, so the
        // single-argument bind pushes every field.
        if (!(previousModel instanceof CalendarLoadMoreViewModel)) {
            bind(view);
            return;
        }
        CalendarLoadMoreViewModel that = (CalendarLoadMoreViewModel) previousModel;
        // From here each field is set only if it differs from the earlier model's value. Example:
        // if both states are equal and only the listener changed, only setClickListener runs.
        super.bind(view);
        // Two nulls count as equal. A null on one side only counts as a change, so a null listener
        // replacing a real one is still pushed to the view.
        if ((clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null)) {
            view.setClickListener(clickListener);
        }

        if ((state != null ? !state.equals(that.state) : that.state != null)) {
            view.setState(state);
        }
    }

    @Override
    public void bind(CalendarLoadMoreView view) {
        if (PatchProxy.proxy(new Object[]{view}, this, null, false, 1518).isSupported) {
            return;
        }
        super.bind(view);
        // Full bind sets both fields with no comparison, passing null values through as they are.
        view.setClickListener(clickListener);
        view.setState(state);
    }

    @Override
    public void unbind(CalendarLoadMoreView view) {
        if (PatchProxy.proxy(new Object[]{view}, this, null, false, 1510).isSupported) {
            return;
        }
        super.unbind(view);
        // Only the click callback is cleared, so a recycled view keeps no callback from this
        // model. The state stays on the view until the next bind sets it again.
        view.setClickListener(null);
    }

    @Override
    public void handlePostBind(CalendarLoadMoreView view, int position) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, null, false, 1509).isSupported) {
            return;
        }
        // Second check, run after bind, which catches a field that was changed during the bind
        // call itself.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);

    }

    @Override
    public int getDefaultLayout() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, null, false, 1507);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        // Reached only when the proxy does not handle the call, because this model has no layout
        // resource to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public EpoxyModel<CalendarLoadMoreView> show() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, null, false, 1513);
        if (proxyResult.isSupported) {
            return (CalendarLoadMoreViewModel) proxyResult.result;
        }
        super.show();
        return this;
    }

    @Override
    public EpoxyModel<CalendarLoadMoreView> show(boolean show) {
        // The proxy receives the boolean as a Byte: 1 for true, 0 for false.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this, null, false, 1520);
        if (proxyResult.isSupported) {
            return (CalendarLoadMoreViewModel) proxyResult.result;
        }
        super.show(show);
        return this;
    }

    @Override
    public EpoxyModel<CalendarLoadMoreView> hide() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, null, false, 1525);
        if (proxyResult.isSupported) {
            return (CalendarLoadMoreViewModel) proxyResult.result;
        }
        super.hide();
        return this;
    }

    @Override
    public EpoxyModel<CalendarLoadMoreView> layout(int layoutRes) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(layoutRes)}, this, null, false, 1506);
        if (proxyResult.isSupported) {
            return (CalendarLoadMoreViewModel) proxyResult.result;
        }
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public EpoxyModel<CalendarLoadMoreView> reset() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, null, false, 1499);
        if (proxyResult.isSupported) {
            return (CalendarLoadMoreViewModel) proxyResult.result;
        }
        // Both fields go back to null before the base reset runs.
        state = null;
        clickListener = null;
        super.reset();
        return this;
    }

    @Override
    public CalendarLoadMoreViewModel id(CharSequence id) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{id}, this, null, false, 1514);
        if (proxyResult.isSupported) {
            return (CalendarLoadMoreViewModel) proxyResult.result;
        }
        super.id(id);
        return this;
    }

    @Override
    public EpoxyModel<CalendarLoadMoreView> id(long id) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Long(id)}, this, null, false, 1504);
        if (proxyResult.isSupported) {
            return (CalendarLoadMoreViewModel) proxyResult.result;
        }
        super.id(id);
        return this;
    }

    @Override
    public EpoxyModel<CalendarLoadMoreView> id(long id1, long id2) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Long(id1), new Long(id2)}, this, null, false, 1512);
        if (proxyResult.isSupported) {
            return (CalendarLoadMoreViewModel) proxyResult.result;
        }
        super.id(id1, id2);
        return this;
    }

    @Override
    public EpoxyModel<CalendarLoadMoreView> id(CharSequence key, long id) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key, new Long(id)}, this, null, false, 1522);
        if (proxyResult.isSupported) {
            return (CalendarLoadMoreViewModel) proxyResult.result;
        }
        super.id(key, id);
        return this;
    }

    @Override
    public EpoxyModel<CalendarLoadMoreView> id(CharSequence key, CharSequence[] otherKeys) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key, otherKeys}, this, null, false, 1503);
        if (proxyResult.isSupported) {
            return (CalendarLoadMoreViewModel) proxyResult.result;
        }
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public EpoxyModel<CalendarLoadMoreView> id(Number[] ids) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ids}, this, null, false, 1517);
        if (proxyResult.isSupported) {
            return (CalendarLoadMoreViewModel) proxyResult.result;
        }
        super.id(ids);
        return this;
    }

    @Override
    public EpoxyModel<CalendarLoadMoreView> spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback override) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{override}, this, null, false, 1501);
        if (proxyResult.isSupported) {
            return (CalendarLoadMoreViewModel) proxyResult.result;
        }
        super.spanSizeOverride(override);
        return this;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always returns all spans. Example: in a grid of 4 spans it returns 4, so the row fills a
        // whole line.
        return totalSpanCount;
    }

    /**
     * Returns this model, typed as CalendarContactMarker, so setters can be chained.
     */
    public CalendarContactMarker setClickListener(Function0<Unit> clickListener) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{clickListener}, this, null, false, 1511);
        if (proxyResult.isSupported) {
            return (CalendarLoadMoreViewModel) proxyResult.result;
        }
        // onMutation runs before the field is written, so the base class sees the change while the
        // field still holds its old value.
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    public CalendarContactMarker state(CalendarLoadMoreView.LoadMoreState loadMoreState) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{loadMoreState}, this, null, false, 1519);
        if (proxyResult.isSupported) {
            return (CalendarLoadMoreViewModel) proxyResult.result;
        }
        onMutation();
        this.state = loadMoreState;
        return this;
    }

    @Override
    public int getViewType() {
        // A fixed view type of 0 replaces the base implementation.
        return 0;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, CalendarLoadMoreView view) {
        if (PatchProxy.proxy(new Object[]{new Integer(visibilityState), view}, this, null, false, 1524).isSupported) {
            return;
        }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, CalendarLoadMoreView view) {
        if (PatchProxy.proxy(new Object[]{new Float(percentVisibleHeight), new Float(percentVisibleWidth), new Integer(visibleHeight), new Integer(visibleWidth), view}, this, null, false, 1528).isSupported) {
            return;
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    public CalendarLoadMoreViewModel() {

    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o}, this, null, false, 1508);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // The same instance is equal at once. Otherwise the other object must be this class, pass
        // the base equality, and match state and clickListener, with null equal only to null.
        if (this == o) {
            return true;
        }
        if ((o instanceof CalendarLoadMoreViewModel)) {
            CalendarLoadMoreViewModel that = (CalendarLoadMoreViewModel) o;
            if (!super.equals(o)) {
                return false;
            }
            if ((state != null ? !state.equals(that.state) : that.state != null)) {
                return false;
            }
            if ((clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, null, false, 1516);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        int result = super.hashCode();
        // This multiplies the base hash by 31 five times, adding zeros in between. Example: base
        // hash 1 with both fields null gives 28629151, then times 31 gives 887503681. Int overflow
        // wraps silently.
        int i17 = ((((((((result * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31;
        int i18 = i17 + (state != null ? state.hashCode() : 0);
        int i19 = i18 * 31;
        int iHashCode = i19 + (clickListener != null ? clickListener.hashCode() : 0);
        return iHashCode;
    }

    @Override
    public String toString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, null, false, 1523);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Only state is printed, since clickListener is left out. The base toString is appended
        // after the closing brace.
        StringBuilder sbAppend = AppUtils.newBuilderWithString("CalendarLoadMoreViewModel_{state_LoadMoreState=").append(state);
        StringBuilder sb = sbAppend.append("}");
        StringBuilder sbAppend2 = sb.append(super.toString());
        String string = sbAppend2.toString();
        return string;
    }
}
