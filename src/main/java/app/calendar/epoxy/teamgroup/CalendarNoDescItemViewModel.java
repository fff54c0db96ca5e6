/*
 * Models one full-width Epoxy list row with a summary text, a key, a subscribed flag and a
 * button-click function. All four are pushed onto a view built in code. Every overridden method
 * first passes its arguments to PatchProxy.proxy and, when the result reports isSupported, returns
 * that result in place of its own body. The chained setters call onMutation before each write and
 * return the model as CalendarNoDescItemModelBuilder. When bound against an earlier model of the
 * same class, only the changed fields are set again. Post-bind then calls setCalendarSummary once
 * all values are on the view. Diffing, equals and hashCode look only at whether the button
 * function is null.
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
import com.zalvolia.android.ecp.calendar.impl.epoxy.modelview.CalendarNoDescItemView;

import app.support.utils.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Spans the whole row and has no layout resource, so its view can only come from buildView.
 */
public class CalendarNoDescItemViewModel extends EpoxyModel<CalendarNoDescItemView> implements GeneratedModel<CalendarNoDescItemView>, CalendarNoDescItemModelBuilder {
    /**
     * Text passed to view.setSummary. It is compared with equals, so two equal strings count as
     * unchanged, and null equals only null.
     */
    public String summary = null;

    /**
     * String passed to view.setKey. It is compared and hashed the same way as summary.
     */
    public String key = null;

    /**
     * Primitive flag, false by default and after reset. It is compared by value in diffing and
     * equality, and counts as 1 or 0 in hashCode.
     */
    public boolean subscribed;

    /**
     * Function for the view's button. Binding, equals and hashCode consider only whether it is
     * null, never which function it is.
     */
    public Function1<? super View, Unit> buttonClick = null;


    @Override
    public void addTo(EpoxyController controller) {
        if (PatchProxy.proxy(new Object[]{controller}, this, null, false, 1541).isSupported) {
            return;
        }
        super.addTo(controller);
        // Records the model's state at add time, so handlePreBind and handlePostBind can detect a
        // field changed afterwards.
        addWithDebugValidation(controller);
    }

    @Override
    public View buildView(ViewGroup parent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent}, this, null, false, 1545);
        if (proxyResult.isSupported) {
            return (CalendarNoDescItemView) proxyResult.result;
        }
        // The view is created from the parent's context instead of being inflated, which is why
        // getDefaultLayout and layout(int) throw unless the proxy handles them.
        CalendarNoDescItemView actualView = new CalendarNoDescItemView(parent.getContext());
        // Width fills the parent and height wraps the content, which fits the full-row span.
        actualView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return actualView;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final CalendarNoDescItemView actualView, final int position) {
        if (PatchProxy.proxy(new Object[]{holder, actualView, new Integer(position)}, this, null, false, 1553).isSupported) {
            return;
        }
        // Throws with this message if a field changed after addTo. The check runs before any
        // setter reaches the view.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

    }

    @Override
    public void bind(CalendarNoDescItemView view, EpoxyModel previousModel) {
        if (PatchProxy.proxy(new Object[]{view, previousModel}, this, null, false, 1554).isSupported) {
            return;
        }
        // With no earlier model of this class there is nothing to compare against, so every field
        // is pushed by the single-argument bind.
        if (!(previousModel instanceof CalendarNoDescItemViewModel)) {
            bind(view);
            return;
        }
        CalendarNoDescItemViewModel that = (CalendarNoDescItemViewModel) previousModel;
        // From here each field is set only when it differs from the earlier model's value.
        // Example: if only subscribed flipped from false to true, just setSubscribed runs.
        super.bind(view);
        if ((summary != null ? !summary.equals(that.summary) : that.summary != null)) {
            view.setSummary(summary);
        }

        // The button function is set again only when it goes from null to non-null or back.
        // Swapping one non-null function for another leaves the view holding the earlier one,
        // which matches equals treating the two as the same.
        if ((buttonClick == null) != (that.buttonClick == null)) {
            view.setButtonClick(buttonClick);
        }
        // Primitive flags compare directly, with no null handling needed.
        if (subscribed != that.subscribed) {
            view.setSubscribed(subscribed);
        }
        if ((key != null ? !key.equals(that.key) : that.key != null)) {
            view.setKey(key);
        }
    }

    @Override
    public void bind(CalendarNoDescItemView view) {
        if (PatchProxy.proxy(new Object[]{view}, this, null, false, 1534).isSupported) {
            return;
        }
        super.bind(view);
        view.setSummary(summary);
        // Full bind sets every field with no comparison, in the order summary, button, subscribed,
        // key.
        view.setButtonClick(buttonClick);
        view.setSubscribed(subscribed);
        view.setKey(key);
    }

    @Override
    public void unbind(CalendarNoDescItemView view) {
        if (PatchProxy.proxy(new Object[]{view}, this, null, false, 1565).isSupported) {
            return;
        }
        super.unbind(view);
        // Only the button function is cleared on unbind. Summary, key and subscribed stay on the
        // view until the next bind replaces them.
        view.setButtonClick(null);
    }

    @Override
    public void handlePostBind(CalendarNoDescItemView view, int position) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, null, false, 1535).isSupported) {
            return;
        }
        // Second check, run after bind, which catches a field changed during the bind call itself.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Runs on both the full and the diff bind paths, after summary, button, subscribed and key
        // have all reached the view.
        view.setCalendarSummary();
    }

    @Override
    public int getDefaultLayout() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, null, false, 1546);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        // Reached only when the proxy does not handle the call, because the view is built in code.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public EpoxyModel<CalendarNoDescItemView> show() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, null, false, 1563);
        if (proxyResult.isSupported) {
            return (CalendarNoDescItemViewModel) proxyResult.result;
        }
        super.show();
        return this;
    }

    @Override
    public EpoxyModel<CalendarNoDescItemView> show(boolean show) {
        // The proxy receives the boolean as a Byte: 1 for true, 0 for false.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this, null, false, 1539);
        if (proxyResult.isSupported) {
            return (CalendarNoDescItemViewModel) proxyResult.result;
        }
        super.show(show);
        return this;
    }

    @Override
    public EpoxyModel<CalendarNoDescItemView> hide() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, null, false, 1542);
        if (proxyResult.isSupported) {
            return (CalendarNoDescItemViewModel) proxyResult.result;
        }
        super.hide();
        return this;
    }

    @Override
    public EpoxyModel<CalendarNoDescItemView> layout(int layoutRes) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(layoutRes)}, this, null, false, 1564);
        if (proxyResult.isSupported) {
            return (CalendarNoDescItemViewModel) proxyResult.result;
        }
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public EpoxyModel<CalendarNoDescItemView> reset() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, null, false, 1549);
        if (proxyResult.isSupported) {
            return (CalendarNoDescItemViewModel) proxyResult.result;
        }
        // Every field goes back to its default (null, or false for subscribed) before the base
        // reset runs.
        summary = null;
        key = null;
        subscribed = false;
        buttonClick = null;
        super.reset();
        return this;
    }

    @Override
    public EpoxyModel<CalendarNoDescItemView> id(CharSequence id) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{id}, this, null, false, 1537);
        if (proxyResult.isSupported) {
            return (CalendarNoDescItemViewModel) proxyResult.result;
        }
        super.id(id);
        return this;
    }

    @Override
    public CalendarNoDescItemViewModel id(long id) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Long(id)}, this, null, false, 1551);
        if (proxyResult.isSupported) {
            return (CalendarNoDescItemViewModel) proxyResult.result;
        }
        super.id(id);
        return this;
    }

    @Override
    public EpoxyModel<CalendarNoDescItemView> id(long id1, long id2) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Long(id1), new Long(id2)}, this, null, false, 1558);
        if (proxyResult.isSupported) {
            return (CalendarNoDescItemViewModel) proxyResult.result;
        }
        super.id(id1, id2);
        return this;
    }

    @Override
    public EpoxyModel<CalendarNoDescItemView> id(CharSequence key, long id) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key, new Long(id)}, this, null, false, 1548);
        if (proxyResult.isSupported) {
            return (CalendarNoDescItemViewModel) proxyResult.result;
        }
        super.id(key, id);
        return this;
    }

    @Override
    public EpoxyModel<CalendarNoDescItemView> id(CharSequence key, CharSequence[] otherKeys) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key, otherKeys}, this, null, false, 1557);
        if (proxyResult.isSupported) {
            return (CalendarNoDescItemViewModel) proxyResult.result;
        }
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public EpoxyModel<CalendarNoDescItemView> id(Number[] ids) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ids}, this, null, false, 1543);
        if (proxyResult.isSupported) {
            return (CalendarNoDescItemViewModel) proxyResult.result;
        }
        super.id(ids);
        return this;
    }

    @Override
    public EpoxyModel<CalendarNoDescItemView> spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback override) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{override}, this, null, false, 1552);
        if (proxyResult.isSupported) {
            return (CalendarNoDescItemViewModel) proxyResult.result;
        }
        super.spanSizeOverride(override);
        return this;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always returns all spans. Example: with 3 spans in total it returns 3, so the item fills
        // a whole line.
        return totalSpanCount;
    }

    /**
     * Each setter returns this model, typed as CalendarNoDescItemModelBuilder, so calls can be
     * chained.
     */
    public CalendarNoDescItemModelBuilder summary(String summary) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{summary}, this, null, false, 1560);
        if (proxyResult.isSupported) {
            return (CalendarNoDescItemViewModel) proxyResult.result;
        }
        // onMutation runs before the field is written, so the base class sees the change while the
        // old value is still in place.
        onMutation();
        this.summary = summary;
        return this;
    }

    public CalendarNoDescItemModelBuilder key(String key) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key}, this, null, false, 1550);
        if (proxyResult.isSupported) {
            return (CalendarNoDescItemViewModel) proxyResult.result;
        }
        onMutation();
        this.key = key;
        return this;
    }

    public CalendarNoDescItemModelBuilder subscribed(boolean subscribed) {
        // The proxy receives the boolean as a Byte: 1 for true, 0 for false.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Byte(subscribed ? (byte) 1 : (byte) 0)}, this, null, false, 1555);
        if (proxyResult.isSupported) {
            return (CalendarNoDescItemViewModel) proxyResult.result;
        }
        onMutation();
        this.subscribed = subscribed;
        return this;
    }

    public CalendarNoDescItemModelBuilder buttonClick(Function1<? super View, Unit> buttonClick) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{buttonClick}, this, null, false, 1561);
        if (proxyResult.isSupported) {
            return (CalendarNoDescItemViewModel) proxyResult.result;
        }
        onMutation();
        this.buttonClick = buttonClick;
        return this;
    }

    @Override
    public int getViewType() {
        // A fixed view type of 0 replaces the base implementation.
        return 0;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, CalendarNoDescItemView view) {
        if (PatchProxy.proxy(new Object[]{new Integer(visibilityState), view}, this, null, false, 1538).isSupported) {
            return;
        }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, CalendarNoDescItemView view) {
        if (PatchProxy.proxy(new Object[]{new Float(percentVisibleHeight), new Float(percentVisibleWidth), new Integer(visibleHeight), new Integer(visibleWidth), view}, this, null, false, 1544).isSupported) {
            return;
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    public CalendarNoDescItemViewModel() {
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o}, this, null, false, 1547);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // The same instance is equal at once. Otherwise the other object must be this class, pass
        // the base equality, and match summary, key, subscribed and the button function's
        // nullness.
        if (this == o) {
            return true;
        }
        if ((o instanceof CalendarNoDescItemViewModel)) {
            CalendarNoDescItemViewModel that = (CalendarNoDescItemViewModel) o;
            if (!super.equals(o)) {
                return false;
            }
            if ((summary != null ? !summary.equals(that.summary) : that.summary != null)) {
                return false;
            }
            if ((key != null ? !key.equals(that.key) : that.key != null)) {
                return false;
            }
            if (subscribed != that.subscribed) {
                return false;
            }
            // Two different non-null functions pass this check, so models that differ only in
            // which function they hold are equal.
            if ((buttonClick == null) != (that.buttonClick == null)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, null, false, 1556);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        int result = super.hashCode();
        // This multiplies the base hash by 31 five times, adding zeros in between. Example: base
        // hash 0, summary and key null, subscribed true and a button function set gives 0, then
        // (0+1)*31 = 31, then 31+1 = 32. Int overflow wraps silently.
        int i15 = ((((((((result * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31;
        int i16 = i15 + (summary != null ? summary.hashCode() : 0);
        int i17 = i16 * 31;
        int i18 = i17 + (key != null ? key.hashCode() : 0);
        int i19 = ((i18 * 31) + (subscribed ? 1 : 0)) * 31;
        // Adds 1 for a non-null button function and 0 otherwise, which matches equals comparing
        // only nullness.
        int iHashCode = i19 + (buttonClick != null ? 1 : 0);
        return iHashCode;
    }

    @Override
    public String toString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, null, false, 1562);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Prints summary, key and subscribed but leaves out the button function. The base toString
        // follows the closing brace.
        StringBuilder sbAppend = AppUtils.newBuilderWithString("CalendarNoDescItemViewModel_{summary_String=").append(summary);
        StringBuilder sbAppend2 = sbAppend.append(", key_String=").append(key);
        StringBuilder sbAppend3 = sbAppend2.append(", subscribed_Boolean=").append(subscribed);
        StringBuilder sbAppend4 = sbAppend3.append("}");
        StringBuilder sb = sbAppend4.append(super.toString());
        String string = sb.toString();
        return string;
    }
}
