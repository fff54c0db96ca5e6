/*
 * Describes one row in a contact list: a model holding a contact's name, avatar text, job text, a
 * picked value and a click callback, and copying them onto an AttendeeContactItemView. A
 * controller adds it through addTo, which runs debug checks. When the row is shown, buildView
 * creates the view in code, then handlePreBind, one of the bind overloads and handlePostBind run
 * in that order. unbind clears the click handler when the row is recycled. The builder setters
 * call onMutation before each write, and equals and hashCode compare the same fields, so changes
 * made after adding are caught and diffing can tell rows apart.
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
import com.zalvolia.android.ecp.calendar.impl.epoxy.modelview.AttendeeContactItemView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Epoxy model for {@link AttendeeContactItemView}.
 * Each method first lets a hotfix patch handle the call through {@link PatchProxy}.
 */
public class AttendeeContactItemViewModel extends EpoxyModel<AttendeeContactItemView> implements GeneratedModel<AttendeeContactItemView>, AttendeeContactModelBuilder {
    public String name;
    public String contactAvatar;
    public String contactJobs;
    /**
     * Set through picked(int) and reset to 0 by reset(); the constructor leaves it at Java's
     * default of 0.
     */
    public int picked;
    /**
     * Only compared by whether it is null, in equals, hashCode and the diffing bind, so swapping
     * one non-null callback for another does not count as a change.
     */
    public Function1<? super View, Unit> buttonClick;

    /**
     * Starts every reference field at null, matching the state reset() restores.
     */
    public AttendeeContactItemViewModel() {
        this.name = null;
        this.contactAvatar = null;
        this.contactJobs = null;
        this.buttonClick = null;
    }

    public View buildView(ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent}, this, null, false, 1397);
        // When a patch handles the call, its view is returned and no new view is created.
        if (result.isSupported) {
            return (AttendeeContactItemView) result.result;
        } else {
            AttendeeContactItemView view = new AttendeeContactItemView(parent.getContext());
            // Fills the parent's width and takes its height from its own content, so each contact
            // is one full-width row.
            view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return view;
        }
    }

    /**
     * Always takes every span, so in a 4-column grid this row uses all 4 and sits alone on its
     * line.
     */
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    public void handlePostBind(AttendeeContactItemView object, int position) {
        if (!PatchProxy.proxy(new Object[]{object, position}, this, null, false, 1391).isSupported) {
            // Throws if the model's state has changed since it was added, using the message shown;
            // the check runs before the view is touched.
            this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
            // Runs after bind has pushed the fields onto the view, so setContactName works on the
            // current values.
            object.setContactName();
        }
    }

    public void handlePreBind(EpoxyViewHolder holder, AttendeeContactItemView object, int position) {
        if (!PatchProxy.proxy(new Object[]{holder, object, position}, this, null, false, 1388).isSupported) {
            // The same check as in post-bind, run before any setter is called, so a model changed
            // after being added fails before it is drawn.
            this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
        }
    }

    /**
     * Each id overload passes its key to the base class and returns this, so builder calls can
     * keep chaining.
     */
    public EpoxyModel id(long id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{id}, this, null, false, 1396);
        if (result.isSupported) {
            return (AttendeeContactItemViewModel) result.result;
        } else {
            super.id(id);
            return this;
        }
    }

    public EpoxyModel id(long id1, long id2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{id1, id2}, this, null, false, 1390);
        if (result.isSupported) {
            return (AttendeeContactItemViewModel) result.result;
        } else {
            super.id(id1, id2);
            return this;
        }
    }

    /**
     * Unlike the other overloads, this one returns the concrete model type.
     */
    public AttendeeContactItemViewModel id(CharSequence key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, this, null, false, 1402);
        if (result.isSupported) {
            return (AttendeeContactItemViewModel) result.result;
        } else {
            super.id(key);
            return this;
        }
    }

    public EpoxyModel id(CharSequence key, long id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key, id}, this, null, false, 1401);
        if (result.isSupported) {
            return (AttendeeContactItemViewModel) result.result;
        } else {
            super.id(key, id);
            return this;
        }
    }

    public EpoxyModel id(CharSequence key, CharSequence... otherKeys) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key, otherKeys}, this, null, false, 1378);
        if (result.isSupported) {
            return (AttendeeContactItemViewModel) result.result;
        } else {
            super.id(key, otherKeys);
            return this;
        }
    }

    public EpoxyModel id(Number... numbers) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{numbers}, this, null, false, 1387);
        if (result.isSupported) {
            return (AttendeeContactItemViewModel) result.result;
        } else {
            super.id(numbers);
            return this;
        }
    }

    public EpoxyModel layout(int layoutRes) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutRes}, this, null, false, 1377);
        if (result.isSupported) {
            return (AttendeeContactItemViewModel) result.result;
        } else {
            // The view is built in code by buildView, so a layout resource cannot be used and the
            // call fails at once.
            throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
        }
    }

    public void unbind(AttendeeContactItemView object) {
        if (!PatchProxy.proxy(new Object[]{object}, this, null, false, 1392).isSupported) {
            super.unbind(object);
            // Drops this model's callback so a recycled view keeps no click handler from a row it
            // no longer shows.
            object.setButtonClick(null);
        }
    }

    public void bind(AttendeeContactItemView object) {
        if (!PatchProxy.proxy(new Object[]{object}, this, null, false, 1395).isSupported) {
            super.bind(object);
            object.setName(this.name);
            object.setContactJobs(this.contactJobs);
            object.setPicked(this.picked);
            object.setContactAvatar(this.contactAvatar);
            object.setButtonClick(this.buttonClick);
        }
    }

    /**
     * Binds by diffing against the previously bound model and calls only the setters whose values
     * changed. For example, if the old name was "A", the new one is "B" and everything else
     * matches, only setName runs.
     */
    public void bind(AttendeeContactItemView object, EpoxyModel previousModel) {
        if (PatchProxy.proxy(new Object[]{object, previousModel}, this, null, false, 1372).isSupported) {
            return;
        } else if (!(previousModel instanceof AttendeeContactItemViewModel)) {
            this.bind(object);
        } else {
            AttendeeContactItemViewModel that = (AttendeeContactItemViewModel) previousModel;
            super.bind(object);
            // The first test catches a value that became null or non-null; the second compares two
            // non-null strings with equals.
            if ((this.name == null) != (that.name == null)) {
                object.setName(this.name);
            } else if (this.name != null && !this.name.equals(that.name)) {
                object.setName(this.name);
            }

            if ((this.contactJobs == null) != (that.contactJobs == null)) {
                object.setContactJobs(this.contactJobs);
            } else if (this.contactJobs != null && !this.contactJobs.equals(that.contactJobs)) {
                object.setContactJobs(this.contactJobs);
            }

            if (this.picked != that.picked) {
                object.setPicked(this.picked);
            }

            if ((this.contactAvatar == null) != (that.contactAvatar == null)) {
                object.setContactAvatar(this.contactAvatar);
            } else if (this.contactAvatar != null && !this.contactAvatar.equals(that.contactAvatar)) {
                object.setContactAvatar(this.contactAvatar);
            }

            // Only a change in null-ness re-sets the callback, which matches how equals treats it.
            if ((this.buttonClick == null) != (that.buttonClick == null)) {
                object.setButtonClick(this.buttonClick);
            }

        }
    }

    public void addTo(EpoxyController controller) {
        if (!PatchProxy.proxy(new Object[]{controller}, this, null, false, 1375).isSupported) {
            super.addTo(controller);
            // Runs the base class's debug checks on the add after the model has been registered
            // with the controller.
            this.addWithDebugValidation(controller);
        }
    }

    public int getViewType() {
        return 0;
    }

    public int getDefaultLayout() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, null, false, 1379);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            // There is no layout resource to report, because the view is built in code.
            throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
        }
    }

    /**
     * Clears every field back to its constructor state, with picked at 0, then lets the base class
     * reset its own state, and returns this for chaining.
     */
    public EpoxyModel reset() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, null, false, 1373);
        if (result.isSupported) {
            return (AttendeeContactItemViewModel) result.result;
        } else {
            this.name = null;
            this.contactAvatar = null;
            this.contactJobs = null;
            this.picked = 0;
            this.buttonClick = null;
            super.reset();
            return this;
        }
    }

    public void onVisibilityStateChanged(int visibilityState, AttendeeContactItemView view) {
        if (!PatchProxy.proxy(new Object[]{visibilityState, view}, this, null, false, 1376).isSupported) {
            super.onVisibilityStateChanged(visibilityState, view);
        }
    }

    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, AttendeeContactItemView view) {
        if (!PatchProxy.proxy(new Object[]{percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view}, this, null, false, 1384).isSupported) {
            super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
        }
    }

    public EpoxyModel hide() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, null, false, 1382);
        if (result.isSupported) {
            return (AttendeeContactItemViewModel) result.result;
        } else {
            super.hide();
            return this;
        }
    }

    public EpoxyModel show() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, null, false, 1383);
        if (result.isSupported) {
            return (AttendeeContactItemViewModel) result.result;
        } else {
            super.show();
            return this;
        }
    }

    public EpoxyModel show(boolean show) {
        // The boolean goes into the argument array as the byte 1 or 0.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{(byte) (show ? 1 : 0)}, this, null, false, 1374);
        if (result.isSupported) {
            return (AttendeeContactItemViewModel) result.result;
        } else {
            super.show(show);
            return this;
        }
    }

    public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback override) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{override}, this, null, false, 1369);
        if (result.isSupported) {
            return (AttendeeContactItemViewModel) result.result;
        } else {
            super.spanSizeOverride(override);
            return this;
        }
    }

    /**
     * Checks the base class's state first, then each data field in turn. Strings are compared by
     * value, picked by number, and buttonClick only by whether it is null.
     */
    public boolean equals(Object o) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, null, false, 1380);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (o == this) {
            return true;
        } else if (!(o instanceof AttendeeContactItemViewModel)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            AttendeeContactItemViewModel that = (AttendeeContactItemViewModel) o;
            if ((this.name == null) != (that.name == null)) {
                return false;
            } else if (this.name != null && !this.name.equals(that.name)) {
                return false;
            } else if ((this.contactAvatar == null) != (that.contactAvatar == null)) {
                return false;
            } else if (this.contactAvatar != null && !this.contactAvatar.equals(that.contactAvatar)) {
                return false;
            } else if ((this.contactJobs == null) != (that.contactJobs == null)) {
                return false;
            } else if (this.contactJobs != null && !this.contactJobs.equals(that.contactJobs)) {
                return false;
            } else if (this.picked != that.picked) {
                return false;
            } else {
                return (this.buttonClick == null) == (that.buttonClick == null);
            }
        }
    }

    public int hashCode() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, null, false, 1389);
        if (patchResult.isSupported) {
            return (Integer) patchResult.result;
        } else {
            // Starts from the base hash and folds in each field with a multiplier of 31. A null
            // string adds 0 and the callback adds 1 when set. Two models that differ only in
            // picked, say 2 and 3, differ by exactly 1 in the final step.
            int result = super.hashCode();
            result = 31 * result + 0;
            result = 31 * result + 0;
            result = 31 * result + 0;
            result = 31 * result + 0;
            result = 31 * result + (this.name != null ? this.name.hashCode() : 0);
            result = 31 * result + (this.contactAvatar != null ? this.contactAvatar.hashCode() : 0);
            result = 31 * result + (this.contactJobs != null ? this.contactJobs.hashCode() : 0);
            result = 31 * result + this.picked;
            result = 31 * result + (this.buttonClick != null ? 1 : 0);
            return result;
        }
    }

    /**
     * Lists the four data fields but not buttonClick, then appends the base class's text after the
     * closing brace.
     */
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, null, false, 1400);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append("AttendeeContactItemViewModel_{");
            sb.append("name_String=").append(this.name);
            sb.append(", contactAvatar_String=").append(this.contactAvatar);
            sb.append(", contactJobs_String=").append(this.contactJobs);
            sb.append(", picked_Int=").append(this.picked);
            sb.append("}");
            sb.append(super.toString());
            return sb.toString();
        }
    }

    /**
     * Each setter calls onMutation before writing, so the base class can detect a change made
     * after the model was added, and then returns this for chaining.
     */
    public AttendeeContactModelBuilder name(String name) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{name}, this, null, false, 1399);
        if (result.isSupported) {
            return (AttendeeContactItemViewModel) result.result;
        } else {
            this.onMutation();
            this.name = name;
            return this;
        }
    }

    public AttendeeContactModelBuilder contactAvatar(String contactAvatar) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{contactAvatar}, this, null, false, 1386);
        if (result.isSupported) {
            return (AttendeeContactItemViewModel) result.result;
        } else {
            this.onMutation();
            this.contactAvatar = contactAvatar;
            return this;
        }
    }

    public AttendeeContactModelBuilder contactJobs(String contactJobs) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{contactJobs}, this, null, false, 1394);
        if (result.isSupported) {
            return (AttendeeContactItemViewModel) result.result;
        } else {
            this.onMutation();
            this.contactJobs = contactJobs;
            return this;
        }
    }

    /**
     * Any int is accepted with no range check, and it is passed to setPicked unchanged.
     */
    public AttendeeContactModelBuilder picked(int picked) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{picked}, this, null, false, 1385);
        if (result.isSupported) {
            return (AttendeeContactItemViewModel) result.result;
        } else {
            this.onMutation();
            this.picked = picked;
            return this;
        }
    }

    /**
     * Replacing one non-null callback with another leaves the model equal to its old copy, so only
     * the diffing bind's null-ness check sees the change.
     */
    public AttendeeContactModelBuilder buttonClick(Function1<? super View, Unit> buttonClick) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{buttonClick}, this, null, false, 1393);
        if (result.isSupported) {
            return (AttendeeContactItemViewModel) result.result;
        } else {
            this.onMutation();
            this.buttonClick = buttonClick;
            return this;
        }
    }
}
