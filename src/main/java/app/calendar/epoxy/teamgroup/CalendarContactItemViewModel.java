/*
 * Describes one contact row in an Epoxy list: a name, key, avatar, job text, subscribed flag and
 * click callback, shown by a CalendarContactItemView that is built in code rather than inflated
 * from a layout resource. Callers fill the fields through the chaining setters and then add the
 * model to an EpoxyController. After that, the checks before and after each bind make sure the
 * fields have not changed. The one-argument bind copies every field to the view, while the
 * two-argument bind copies only the fields that differ from the model bound before it. equals and
 * hashCode cover the same fields, in the same way, as that diff, so Epoxy's change detection and
 * the partial rebind agree on what counts as a change.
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
import com.zalvolia.android.ecp.calendar.impl.epoxy.modelview.CalendarContactItemView;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Each method first offers its call to the hotfix PatchProxy; when a patch supports it, the patch supplies the result.
public class CalendarContactItemViewModel extends EpoxyModel<CalendarContactItemView> implements GeneratedModel<Object>, AttendeeGroupItemMarker {
    /**
     * Bound state that bind copies onto the view. reset returns each of these fields to null or
     * false.
     */
    public String name = null;
    public String key = null;
    public String contactAvatar = null;
    public String contactJobs = null;
    public boolean subscribed;
    /**
     * Compared only by whether it is null, in equals, in hashCode and in the diffing bind, so
     * swapping one non-null callback for another does not count as a change.
     */
    public Function1<? super View, Unit> buttonClick = null;

    public CalendarContactItemViewModel() {
    }

    @Override
    public void handlePostBind(Object view, int position) {
        CalendarContactItemView object = (CalendarContactItemView) view;
        if (!PatchProxy.proxy(new Object[]{object, Integer.valueOf(position)}, this, null, false, 1451).isSupported) {
            // Throws if the model's state no longer matches what was recorded when it was added,
            // which catches a setter called while the view was being bound.
            this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
            object.setContactName();
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
        if (!PatchProxy.proxy(new Object[]{holder, (CalendarContactItemView) object, Integer.valueOf(position)}, this, null, false,
                1480).isSupported) {
            // The same check as in handlePostBind, run before binding, so a change made after
            // addTo is caught before the view shows data that is out of date.
            this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
        }
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, CalendarContactItemView object) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(visibilityState), object}, this, null, false, 1468).isSupported) {
            // Only forwarded to the base class. This model adds no visibility handling of its own.
            super.onVisibilityStateChanged(visibilityState, object);
        }
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, CalendarContactItemView object) {
        if (!PatchProxy.proxy(new Object[]{Float.valueOf(percentVisibleHeight), Float.valueOf(percentVisibleWidth),
                Integer.valueOf(visibleHeight), Integer.valueOf(visibleWidth), object}, this, null, false, 1459).isSupported) {
            super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
        }
    }

    public void addTo(EpoxyController controller) {
        // A supported patch replaces the whole add, so neither the base add nor the debug record
        // happens.
        if (PatchProxy.proxy(new Object[]{controller}, this, null, false, 1452).isSupported) {
            return;
        }
        super.addTo(controller);
        // Records the model's state at add time. The pre-bind and post-bind checks compare against
        // this record.
        this.addWithDebugValidation(controller);
    }

    /**
     * Returns this model typed as the marker interface so calls can chain. A patch result is cast
     * back to this class before it is returned.
     */
    public AttendeeGroupItemMarker setName(String name) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{name}, this, null, false, 1473);
        if (result.isSupported) {
            return (CalendarContactItemViewModel) result.result;
        }
        // onMutation runs before the field is written, so Epoxy can reject a change to a model
        // that is already added to a controller before any state moves. Every setter below follows
        // the same order.
        this.onMutation();
        this.name = name;

        return this;
    }

    public AttendeeGroupItemMarker setKey(String key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, this, null, false, 1479);
        if (result.isSupported) {
            return (CalendarContactItemViewModel) result.result;
        }
        this.onMutation();
        this.key = key;

        return this;
    }

    public AttendeeGroupItemMarker setSubscribed(boolean subscribe) {
        // The boolean reaches the proxy as a Byte: 1 for true, 0 for false.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Byte.valueOf(subscribe ? (byte) 1 : (byte) 0)}, this, null, false,
                1461);
        if (result.isSupported) {
            return (CalendarContactItemViewModel) result.result;
        }
        this.onMutation();
        this.subscribed = subscribe;

        return this;
    }

    public AttendeeGroupItemMarker setContactAvatar(String avatar) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{avatar}, this, null, false, 1481);
        if (result.isSupported) {
            return (CalendarContactItemViewModel) result.result;
        }
        this.onMutation();
        this.contactAvatar = avatar;

        return this;
    }

    public AttendeeGroupItemMarker setContactJobs(String jobs) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jobs}, this, null, false, 1449);
        if (result.isSupported) {
            return (CalendarContactItemViewModel) result.result;
        }
        this.onMutation();
        this.contactJobs = jobs;

        return this;
    }

    public AttendeeGroupItemMarker setButtonClick(Function1<? super View, Unit> listener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{listener}, this, null, false, 1453);
        if (result.isSupported) {
            return (CalendarContactItemViewModel) result.result;
        }
        this.onMutation();
        this.buttonClick = listener;

        return this;
    }

    /**
     * Each id overload hands its keys to the base class, which turns them into the single long id
     * Epoxy uses for diffing, and then returns this for chaining.
     */
    @Override
    public CalendarContactItemViewModel id(long id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Long.valueOf(id)}, this, null, false, 1464);
        if (result.isSupported) {
            return (CalendarContactItemViewModel) result.result;
        }
        super.id(id);
        return this;
    }

    @Override
    public EpoxyModel<CalendarContactItemView> id(long id1, long id2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Long.valueOf(id1), Long.valueOf(id2)}, this, null, false, 1455);
        if (result.isSupported) {
            return (CalendarContactItemViewModel) result.result;
        }
        super.id(id1, id2);
        return this;
    }

    @Override
    public EpoxyModel<CalendarContactItemView> id(CharSequence id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{id}, this, null, false, 1462);
        if (result.isSupported) {
            return (CalendarContactItemViewModel) result.result;
        }
        super.id(id);
        return this;
    }

    @Override
    public EpoxyModel<CalendarContactItemView> id(CharSequence key, long secondaryKey) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key, Long.valueOf(secondaryKey)}, this, null, false, 1460);
        if (result.isSupported) {
            return (CalendarContactItemViewModel) result.result;
        }
        super.id(key, secondaryKey);
        return this;
    }

    @Override
    public EpoxyModel<CalendarContactItemView> id(CharSequence key, CharSequence... otherKeys) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key, otherKeys}, this, null, false, 1483);
        if (result.isSupported) {
            return (CalendarContactItemViewModel) result.result;
        }
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public EpoxyModel<CalendarContactItemView> id(Number... ids) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ids}, this, null, false, 1476);
        if (result.isSupported) {
            return (CalendarContactItemViewModel) result.result;
        }
        super.id(ids);
        return this;
    }

    /**
     * Throws unless a patch answers, because the view comes from buildView and not from a layout
     * resource.
     */
    @Override
    public EpoxyModel<CalendarContactItemView> layout(int layoutRes) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(layoutRes)}, this, null, false, 1471);
        if (!result.isSupported) {
            throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
        }
        return (CalendarContactItemViewModel) result.result;
    }

    @Override
    public EpoxyModel<CalendarContactItemView> spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{callback}, this, null, false, 1469);
        if (result.isSupported) {
            return (CalendarContactItemViewModel) result.result;
        }
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public EpoxyModel<CalendarContactItemView> show() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, null, false, 1475);
        if (result.isSupported) {
            return (CalendarContactItemViewModel) result.result;
        }
        super.show();
        return this;
    }

    @Override
    public EpoxyModel<CalendarContactItemView> show(boolean shouldShow) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Byte.valueOf(shouldShow ? (byte) 1 : (byte) 0)}, this, null, false,
                1470);
        if (result.isSupported) {
            return (CalendarContactItemViewModel) result.result;
        }
        super.show(shouldShow);
        return this;
    }

    @Override
    public EpoxyModel<CalendarContactItemView> hide() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, null, false, 1456);
        if (result.isSupported) {
            return (CalendarContactItemViewModel) result.result;
        }
        super.hide();
        return this;
    }

    public EpoxyModel<CalendarContactItemView> reset() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, null, false, 1466);
        if (result.isSupported) {
            return (CalendarContactItemViewModel) result.result;
        }
        // Clears each bound field to its Java default before the base reset, so a reused instance
        // compares equal to a freshly built one with the same id settings.
        this.name = null;
        this.key = null;
        this.contactAvatar = null;
        this.contactJobs = null;
        this.subscribed = false;
        this.buttonClick = null;
        super.reset();
        return this;
    }

    @Override
    public View buildView(ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent}, this, null, false, 1477);
        if (result.isSupported) {
            return (CalendarContactItemView) result.result;
        }
        // Uses the parent's context. The view fills the parent's width and wraps its content's
        // height.
        CalendarContactItemView view = new CalendarContactItemView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    public void bind(CalendarContactItemView object) {
        if (PatchProxy.proxy(new Object[]{object}, this, null, false, 1450).isSupported) {
            return;
        }
        // super.bind runs first. Then every field is pushed to the view, whatever value the view
        // held before.
        super.bind(object);
        object.setName(this.name);
        object.setContactJobs(this.contactJobs);
        object.setContactAvatar(this.contactAvatar);
        object.setButtonClick(this.buttonClick);
        object.setSubscribed(this.subscribed);
        object.setKey(this.key);
    }

    public void bind(CalendarContactItemView object, EpoxyModel previousModel) {
        if (PatchProxy.proxy(new Object[]{object, previousModel}, this, null, false, 1472).isSupported) {
            return;
        }
        // A different model type, or null, gives no basis for a diff, so every field is bound.
        if (!(previousModel instanceof CalendarContactItemViewModel)) {
            this.bind(object);
        } else {
            CalendarContactItemViewModel that = (CalendarContactItemViewModel)previousModel;
            super.bind(object);
            // Each field is set on the view only when it differs from the previous model's value.
            // Objects.equals treats two nulls as equal, so null to null triggers no setter call.
            if (!Objects.equals(this.name, that.name)) {
                object.setName(this.name);
            }

            if (!Objects.equals(this.contactJobs, that.contactJobs)) {
                object.setContactJobs(this.contactJobs);
            }

            if (!Objects.equals(this.contactAvatar, that.contactAvatar)) {
                object.setContactAvatar(this.contactAvatar);
            }

            // Only a switch between null and non-null reaches the view. For example, replacing
            // callback A with callback B, both non-null, leaves A attached to the view.
            if ((this.buttonClick == null) != (that.buttonClick == null)) {
                object.setButtonClick(this.buttonClick);
            }

            if (this.subscribed != that.subscribed) {
                object.setSubscribed(this.subscribed);
            }

            if (!Objects.equals(this.key, that.key)) {
                object.setKey(this.key);
            }

        }
    }

    public void unbind(CalendarContactItemView object) {
        if (PatchProxy.proxy(new Object[]{object}, this, null, false, 1474).isSupported) {
            return;
        }
        super.unbind(object);
        // Clearing the callback drops the view's reference to the listener when the row is
        // unbound. The other fields stay on the view until the next bind overwrites them.
        object.setButtonClick(null);
    }

    public int getDefaultLayout() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, null, false, 1457);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Throws unless a patch answers, for the same reason as layout(int).
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returns the full span count, so in a grid of 4 spans this row takes all 4 spans at any
        // position.
        return totalSpanCount;
    }

    @Override
    public int getViewType() {
        // Fixed at 0 for every instance and position rather than being derived from a layout
        // resource.
        return 0;
    }

    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, null, false, 1478);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Lists every bound field except buttonClick, then appends the base class's text.
        return "CalendarContactItemViewModel_{name_String=" + this.name + ", key_String=" + this.key + ", contactAvatar_String=" + this.contactAvatar + ", contactJobs_String=" + this.contactJobs + ", subscribed_Boolean=" + this.subscribed + "}" + super.toString();
    }

    public int hashCode() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, null, false, 1467);
        if (patchResult.isSupported) {
            return (Integer) patchResult.result;
        }
        int result = super.hashCode();
        // These four zero terms only multiply the running hash by 31 four times: a base hash h
        // becomes 923521 * h, wrapping on int overflow, before name is mixed in.
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (this.name != null ? this.name.hashCode() : 0);
        result = 31 * result + (this.key != null ? this.key.hashCode() : 0);
        result = 31 * result + (this.contactAvatar != null ? this.contactAvatar.hashCode() : 0);
        result = 31 * result + (this.contactJobs != null ? this.contactJobs.hashCode() : 0);
        result = 31 * result + (this.subscribed ? 1 : 0);
        // Adds 1 when a callback is set and 0 when it is not, which matches equals comparing the
        // callback only by whether it is null.
        result = 31 * result + (this.buttonClick != null ? 1 : 0);
        return result;
    }

    public boolean equals(Object o) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, null, false, 1458);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (this == o) {
            return true;
        } else if (!(o instanceof CalendarContactItemViewModel)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            CalendarContactItemViewModel that = (CalendarContactItemViewModel)o;
            // Each string pair matches only when both values are null or both are equal by value.
            // A null on just one side returns false.
            if (this.name != null) {
                if (!this.name.equals(that.name)) {
                    return false;
                }
            } else if (that.name != null) {
                return false;
            }

            if (this.key != null) {
                if (!this.key.equals(that.key)) {
                    return false;
                }
            } else if (that.key != null) {
                return false;
            }

            if (this.contactAvatar != null) {
                if (!this.contactAvatar.equals(that.contactAvatar)) {
                    return false;
                }
            } else if (that.contactAvatar != null) {
                return false;
            }

            // A contactJobs match breaks out of this labelled block. Any mismatch, including null
            // on only one side, falls through to the return false at its end.
            contactJobsMatch: {
                if (this.contactJobs != null) {
                    if (this.contactJobs.equals(that.contactJobs)) {
                        break contactJobsMatch;
                    }
                } else if (that.contactJobs == null) {
                    break contactJobsMatch;
                }

                return false;
            }

            if (this.subscribed != that.subscribed) {
                return false;
            } else {
                // Two different non-null callbacks still compare equal here.
                return (this.buttonClick == null) == (that.buttonClick == null);
            }
        }
    }
}
