/*
 * Epoxy model that creates a CalendarOneDescItemView in code and feeds it a summary, key,
 * description, subscribed flag and click callback. The setters call onMutation before storing and
 * return the model so calls can be chained. After addTo puts the model in a controller,
 * handlePreBind checks the model, a bind overload pushes fields into the view, and handlePostBind
 * checks again before calling setCalendarSummary. unbind then clears the view's click callback.
 * equals, hashCode and the diffing bind agree on which state counts: the three strings by value,
 * the flag, and only whether the callback is null.
 */
package app.calendar.epoxy.teamgroup;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.calendar.impl.epoxy.modelview.CalendarOneDescItemView;

import app.support.utils.AppUtils;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Each method first asks the hotfix PatchProxy whether a patched implementation supplies the result.
public class CalendarOneDescItemModel extends EpoxyModel implements GeneratedModel, CalendarModelTag {
    /**
     * Summary text handed to the view by setSummary. A null value is allowed and is compared
     * null-safely everywhere.
     */
    public String summary = null;

    /**
     * Key handed to the view by setKey. Like summary, it is part of equality and hashCode.
     */
    public String key = null;

    public String description = null;

    /**
     * Defaults to false. reset also puts it back to false.
     */
    public boolean subscribed;

    /**
     * Click callback. equals, hashCode and the diffing bind look only at whether it is null, not
     * at which function it is.
     */
    public Function1<? super View, Unit> buttonClick = null;

    /**
     * Full bind: pushes every field into the view, whatever it showed before. super.bind runs
     * first so Epoxy's base bind sees the view before the setters do.
     */
    public void bind(@NonNull CalendarOneDescItemView calendarOneDescItemView) {
        if (PatchProxy.proxy(new Object[] { calendarOneDescItemView }, this, null, false, 1597).isSupported) {
            return;
        }

        super.bind(calendarOneDescItemView);
        calendarOneDescItemView.setSummary(summary);
        calendarOneDescItemView.setDescription(description);
        calendarOneDescItemView.setButtonClick(buttonClick);
        calendarOneDescItemView.setSubscribed(subscribed);
        calendarOneDescItemView.setKey(key);
    }

    /**
     * onMutation runs before the store so Epoxy's mutation check sees the change, and it can throw
     * if the model is already in a controller. Returns this for chaining.
     */
    public CalendarModelTag setButtonClick(Function1 function1) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[] { function1 }, this, null, false, 1610);
        if (proxy.isSupported) {
            return (CalendarOneDescItemModel) proxy.result;
        }

        onMutation();
        this.buttonClick = function1;
        return this;
    }

    /**
     * Same pattern as setButtonClick: notify Epoxy, store, return this.
     */
    public CalendarModelTag setDescription(@Nullable String description) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[] { description }, this, null, false, 1598);
        if (proxy.isSupported) {
            return (CalendarOneDescItemModel) proxy.result;
        }

        onMutation();
        this.description = description;
        return this;
    }

    /**
     * Delegates to EpoxyModel.id and returns the concrete type, so chained calls can keep using
     * this model's setters.
     */
    public CalendarOneDescItemModel id(@NonNull CharSequence charSequence) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[] { charSequence }, this, null, false, 1603);
        if (proxy.isSupported) {
            return (CalendarOneDescItemModel) proxy.result;
        }

        super.id(charSequence);
        return this;
    }

    /**
     * Same mutation-then-store pattern. The key is later pushed into the view by bind.
     */
    public CalendarModelTag setKey(@Nullable String key) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[] { key }, this, null, false, 1589);
        if (proxy.isSupported) {
            return (CalendarOneDescItemModel) proxy.result;
        }

        onMutation();
        this.key = key;
        return this;
    }

    public CalendarModelTag setSubscribed(boolean subscribed) {
        // The boolean is boxed as a Byte, 1 or 0, because the proxy takes an Object array.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[] { Byte.valueOf(subscribed ? (byte) 1 : (byte) 0) }, this, null, false,
                1606);
        if (proxy.isSupported) {
            return (CalendarOneDescItemModel) proxy.result;
        }

        onMutation();
        this.subscribed = subscribed;
        return this;
    }

    /**
     * Same mutation-then-store pattern as the other setters.
     */
    public CalendarModelTag setSummary(@Nullable String summary) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[] { summary }, this, null, false, 1609);
        if (proxy.isSupported) {
            return (CalendarOneDescItemModel) proxy.result;
        }

        onMutation();
        this.summary = summary;
        return this;
    }

    /**
     * super.addTo adds the model first, then addWithDebugValidation runs. The checks in
     * handlePreBind and handlePostBind test the model against its state when it was added.
     */
    @Override
    public void addTo(EpoxyController epoxyController) {
        if (PatchProxy.proxy(new Object[] { epoxyController }, this, null, false, 1587).isSupported) {
            return;
        }
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    /**
     * Untyped entry point used by Epoxy. The cast throws ClassCastException if handed any other
     * view type.
     */
    public void bind(Object obj) {
        bind((CalendarOneDescItemView) obj);
    }

    /**
     * The view is built in code from the parent's context, full width and wrap-content height.
     * That is why getDefaultLayout and layout(int) throw rather than give a resource.
     */
    public View buildView(@NonNull ViewGroup viewGroup) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[] { viewGroup }, this, null, false, 1611);
        if (proxy.isSupported) {
            return (CalendarOneDescItemView) proxy.result;
        }

        CalendarOneDescItemView calendarOneDescItemView = new CalendarOneDescItemView(viewGroup.getContext());
        calendarOneDescItemView.setLayoutParams(
                new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return calendarOneDescItemView;
    }

    /**
     * Checks run in order: identity, then type, then super.equals for the base state, then each
     * field. Any mismatch returns false.
     */
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[] { obj }, this, null, false, 1592);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }

        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CalendarOneDescItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        CalendarOneDescItemModel calendarOneDescItemViewModel = (CalendarOneDescItemModel) obj;
        Objects.requireNonNull(calendarOneDescItemViewModel);

        // Null-safe string comparison: two nulls match, and null never matches a non-null value.
        // The same shape repeats for key and description.
        String str = this.summary;
        if (str != null) {
            if (!str.equals(calendarOneDescItemViewModel.summary)) {
                return false;
            }
        } else if (calendarOneDescItemViewModel.summary != null) {
            return false;
        }

        String str2 = this.key;
        if (str2 != null) {
            if (!str2.equals(calendarOneDescItemViewModel.key)) {
                return false;
            }
        } else if (calendarOneDescItemViewModel.key != null) {
            return false;
        }

        String str3 = this.description;
        if (str3 != null) {
            if (!str3.equals(calendarOneDescItemViewModel.description)) {
                return false;
            }
        } else if (calendarOneDescItemViewModel.description != null) {
            return false;
        }

        if (this.subscribed != calendarOneDescItemViewModel.subscribed) {
            return false;
        }
        // Only nullness is compared, so two models with different non-null callbacks are still
        // equal.
        return (this.buttonClick == null) == (calendarOneDescItemViewModel.buttonClick == null);
    }

    /**
     * Throws unless a patch supplies a layout id, because this model never inflates a layout.
     */
    public int getDefaultLayout() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, null, false, 1591);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Runs after bind. The validation throws if the model changed during bind, using i in the
     * report. Only then does setCalendarSummary run, once every field has been pushed.
     */
    public void handlePostBind(@NonNull Object obj, int i) {
        CalendarOneDescItemView calendarOneDescItemView = (CalendarOneDescItemView) obj;
        if (PatchProxy.proxy(new Object[] { calendarOneDescItemView, Integer.valueOf(i) }, this, null, false, 1601)
                .isSupported) {
            return;
        }

        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        calendarOneDescItemView.setCalendarSummary();
    }

    /**
     * Epoxy passes the total span count first, so the item always fills the row. For example, a
     * 4-span grid gets 4.
     */
    public int getSpanSize(int i, int i2, int i3) {
        return i;
    }

    /**
     * Runs before bind. It fails if the model was changed between addTo and binding.
     */
    public void handlePreBind(@NonNull EpoxyViewHolder epoxyViewHolder, Object obj, int i) {
        CalendarOneDescItemView calendarOneDescItemView = (CalendarOneDescItemView) obj;
        if (PatchProxy.proxy(new Object[] { epoxyViewHolder, calendarOneDescItemView, Integer.valueOf(i) }, this, null,
                false, 1600).isSupported) {
            return;
        }

        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    /**
     * The hash mixes the same state equals compares, so equal models hash alike.
     */
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, null, false, 1608);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }

        // The four zero terms add nothing, so this is super.hashCode() times 31 to the fifth,
        // wrapping in int arithmetic.
        int hashCode = ((((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31;
        String str = this.summary;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.key;
        int hashCode3 = (hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.description;
        // A true flag adds 31 and a non-null callback adds 1 to the final value. If
        // super.hashCode() is 1 and all fields are null or false, the result is 31 to the ninth,
        // wrapped to an int.
        return ((((hashCode3 + (str3 != null ? str3.hashCode() : 0)) * 31) + (this.subscribed ? 1 : 0)) * 31)
                + (this.buttonClick != null ? 1 : 0);
    }

    /**
     * Delegates to Epoxy's hide and returns this for chaining.
     */
    public EpoxyModel<CalendarOneDescItemView> hide() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, null, false, 1604);
        if (proxy.isSupported) {
            return (CalendarOneDescItemModel) proxy.result;
        }

        super.hide();
        return this;
    }

    /**
     * Numeric id variant of the same delegate-and-return-this pattern.
     */
    public EpoxyModel<CalendarOneDescItemView> id(long j) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[] { Long.valueOf(j) }, this, null, false, 1585);
        if (proxy.isSupported) {
            return (CalendarOneDescItemModel) proxy.result;
        }

        super.id(j);
        return this;
    }

    /**
     * Always throws unless patched, for the same reason as getDefaultLayout.
     */
    public EpoxyModel<CalendarOneDescItemView> layout(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[] { Integer.valueOf(i) }, this, null, false, 1599);
        if (proxy.isSupported) {
            return (CalendarOneDescItemModel) proxy.result;
        }
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    /**
     * Casts the view, then passes visibility percentages and pixel sizes straight to the base
     * class.
     */
    public void onVisibilityChanged(float f2, float f3, int i, int i2, Object obj) {
        CalendarOneDescItemView calendarOneDescItemView = (CalendarOneDescItemView) obj;
        if (PatchProxy.proxy(new Object[] { Float.valueOf(f2), Float.valueOf(f3), Integer.valueOf(i), Integer.valueOf(i2),
                calendarOneDescItemView }, this, null, false, 1615).isSupported) {
            return;
        }

        super.onVisibilityChanged(f2, f3, i, i2, calendarOneDescItemView);
    }

    /**
     * Forwards the visibility state change to the base class with the typed view.
     */
    public void onVisibilityStateChanged(int i, Object obj) {
        CalendarOneDescItemView calendarOneDescItemView = (CalendarOneDescItemView) obj;
        if (PatchProxy
                .proxy(new Object[] { Integer.valueOf(i), calendarOneDescItemView }, this, null, false, 1586)
                .isSupported) {
            return;
        }

        super.onVisibilityStateChanged(i, calendarOneDescItemView);
    }

    /**
     * Returns every field to its default before super.reset clears the base state. Note that it
     * does not call onMutation.
     */
    public EpoxyModel<CalendarOneDescItemView> reset() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, null, false, 1588);
        if (proxy.isSupported) {
            return (CalendarOneDescItemModel) proxy.result;
        }

        this.summary = null;
        this.key = null;
        this.description = null;
        this.subscribed = false;
        this.buttonClick = null;
        super.reset();
        return this;
    }

    /**
     * Delegates to Epoxy's show and returns this for chaining.
     */
    public EpoxyModel<CalendarOneDescItemView> show() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, null, false, 1583);
        if (proxy.isSupported) {
            return (CalendarOneDescItemModel) proxy.result;
        }

        super.show();
        return this;
    }

    /**
     * Stores the span callback through the base class and returns this.
     */
    public EpoxyModel<CalendarOneDescItemView> spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[] { spanSizeOverrideCallback }, this, null, false,
                1612);
        if (proxy.isSupported) {
            return (CalendarOneDescItemModel) proxy.result;
        }

        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, null, false, 1616);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }

        // The text covers summary, key, description and subscribed but not the callback. The base
        // model's text follows after the closing brace.
        StringBuilder sb = AppUtils
                .newBuilderWithString("CalendarOneDescItemViewModel_{summary_String=").append(this.summary);
        sb.append(", key_String");
        sb.append("=");
        sb.append(this.key);
        sb.append(", description_String");
        sb.append("=");
        sb.append(this.description);
        sb.append(", subscribed_Boolean");
        sb.append("=");
        sb.append(this.subscribed);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }

    /**
     * Removes the click callback after super.unbind, so the recycled view no longer holds it.
     */
    public void unbind(@NonNull Object obj) {
        CalendarOneDescItemView calendarOneDescItemView = (CalendarOneDescItemView) obj;
        if (PatchProxy.proxy(new Object[] { calendarOneDescItemView }, this, null, false, 1594)
                .isSupported) {
            return;
        }

        super.unbind(calendarOneDescItemView);
        calendarOneDescItemView.setButtonClick(null);
    }

    /**
     * Diffing bind. Epoxy passes the model that was last bound to this view. If that model is
     * another class, it falls back to the full bind. Otherwise only fields that differ are pushed.
     */
    public void bind(@NonNull Object obj, EpoxyModel epoxyModel) {
        CalendarOneDescItemView calendarOneDescItemView = (CalendarOneDescItemView) obj;
        if (PatchProxy.proxy(new Object[] { calendarOneDescItemView, epoxyModel }, this, null, false, 1593)
                .isSupported) {
            return;
        }
        if (!(epoxyModel instanceof CalendarOneDescItemModel)) {
            bind(calendarOneDescItemView);
            return;
        }

        CalendarOneDescItemModel calendarOneDescItemViewModel = (CalendarOneDescItemModel) epoxyModel;
        super.bind(calendarOneDescItemView);
        String str = this.summary;
        // For example, if the previous summary was "A" and this one is "A", setSummary is skipped.
        // If the previous was null and this is "B", it is called.
        if (str != null ? !str.equals(calendarOneDescItemViewModel.summary) : calendarOneDescItemViewModel.summary != null) {
            calendarOneDescItemView.setSummary(this.summary);
        }

        String str2 = this.description;
        if (str2 != null ? !str2.equals(calendarOneDescItemViewModel.description) : calendarOneDescItemViewModel.description != null) {
            calendarOneDescItemView.setDescription(this.description);
        }

        Function1<? super View, Unit> function1 = this.buttonClick;
        // The callback is pushed only when its nullness changes. A new non-null function that
        // replaces an old non-null one is not passed to the view here.
        if ((function1 == null) != (calendarOneDescItemViewModel.buttonClick == null)) {
            calendarOneDescItemView.setButtonClick(function1);
        }

        boolean z = this.subscribed;
        // The flag is pushed only when it flips.
        if (z != calendarOneDescItemViewModel.subscribed) {
            calendarOneDescItemView.setSubscribed(z);
        }

        String str3 = this.key;
        // Key uses the same null-safe difference test as summary and description, and is pushed
        // last.
        if (str3 != null ? !str3.equals(calendarOneDescItemViewModel.key) : calendarOneDescItemViewModel.key != null) {
            calendarOneDescItemView.setKey(this.key);
        }
    }

    /**
     * Two-number id variant, delegating to EpoxyModel.id.
     */
    public EpoxyModel<CalendarOneDescItemView> id(long j, long j2) {
        PatchProxyResult proxy = PatchProxy
                .proxy(new Object[] { Long.valueOf(j), Long.valueOf(j2) }, this, null, false, 1613);
        if (proxy.isSupported) {
            return (CalendarOneDescItemModel) proxy.result;
        }

        super.id(j, j2);
        return this;
    }

    /**
     * Sets visibility from the flag through the base class and returns this.
     */
    public EpoxyModel<CalendarOneDescItemView> show(boolean z) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[] { Byte.valueOf(z ? (byte) 1 : (byte) 0) }, this, null, false,
                1595);
        if (proxy.isSupported) {
            return (CalendarOneDescItemModel) proxy.result;
        }

        super.show(z);
        return this;
    }

    /**
     * Id built from text plus a number, delegated to the base class.
     */
    public EpoxyModel<CalendarOneDescItemView> id(@NonNull CharSequence charSequence, long j) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[] { charSequence, Long.valueOf(j) }, this, null,
                false, 1614);
        if (proxy.isSupported) {
            return (CalendarOneDescItemModel) proxy.result;
        }

        super.id(charSequence, j);
        return this;
    }

    /**
     * Id built from text plus several more texts, delegated to the base class.
     */
    public EpoxyModel<CalendarOneDescItemView> id(@NonNull CharSequence charSequence,
            @NonNull CharSequence[] charSequenceArr) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[] { charSequence, charSequenceArr }, this, null,
                false, 1584);
        if (proxy.isSupported) {
            return (CalendarOneDescItemModel) proxy.result;
        }

        super.id(charSequence, charSequenceArr);
        return this;
    }

    /**
     * Id built from an array of numbers, delegated to the base class.
     */
    public EpoxyModel<CalendarOneDescItemView> id(@Nullable Number[] numberArr) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[] { numberArr }, this, null, false, 1607);
        if (proxy.isSupported) {
            return (CalendarOneDescItemModel) proxy.result;
        }

        super.id(numberArr);
        return this;
    }

    /**
     * Returns a constant 0 without asking the proxy.
     */
    public int getViewType() {
        return 0;
    }
}
