/*
 * Holds one attendee row's name, description, image, type and click listener, and pushes them into
 * a TeamListItemView that is built in code rather than inflated from a layout. Every method except
 * getSpanSize and getViewType first calls PatchProxy.proxy; when the result reports isSupported,
 * its value is returned instead of running the body. Setters call onMutation before storing a
 * value, so Epoxy's checks in handlePreBind and handlePostBind can catch changes made after addTo.
 * equals, hashCode and the two-argument bind all compare the three strings and type by value, but
 * compare the listener only by whether it is null.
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
import com.zalvolia.android.ecp.calendar.impl.epoxy.modelview.TeamListItemView;

import app.support.utils.AppUtils;

/**
 * Epoxy model that binds a {@link TeamListItemView}.
 */
public class UserAttendeeItemModel extends EpoxyModel<TeamListItemView> implements
    GeneratedModel<TeamListItemView>, UserAttendeeItemModelBuilder {

    @Override
    public void addTo(EpoxyController controller) {
        // If PatchProxy handles the call, neither the registration nor the debug validation below
        // happens.
        if (PatchProxy.proxy(new Object[]{controller}, this, null, false, 1767).isSupported) {
            return;
        }
        super.addTo(controller);
        // Runs after super.addTo so the model is already registered when its state is recorded for
        // the later pre-bind and post-bind checks.
        addWithDebugValidation(controller);
    }

    @Override
    public void unbind(TeamListItemView object) {
        if (PatchProxy.proxy(new Object[]{object}, this, null, false, 1789).isSupported) {
            return;
        }
        super.unbind(object);
        // Detaching the listener stops a recycled view from keeping this model's callback while it
        // shows another row.
        object.setOnClickItem(null);
    }
    public String memberName = null;

    public String memberDescription = null;

    public String memberImg = null;

    /**
     * Left at 0 until setType runs; reset also returns it to 0, so 0 is the value for a model that
     * never had a type set.
     */
    public int type;
    public View.OnClickListener onClickItem = null;

    @Override
    public UserAttendeeItemModel id(CharSequence key) {
        // Only this overload declares the concrete model type as its return type; the other id
        // overloads declare EpoxyModel but still return this same instance.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, this, null, false, 1762);
        if (result.isSupported) {
            return (UserAttendeeItemModel) result.result;
        }
        super.id(key);
        return this;
    }

    @Override
    public EpoxyModel<TeamListItemView> id(long id) {
        // The long is boxed because PatchProxy only accepts an Object array; the same applies to
        // every primitive argument in this class.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(id)}, this, null, false, 1790);
        if (result.isSupported) {
            return (UserAttendeeItemModel) result.result;
        }
        super.id(id);
        return this;
    }

    @Override
    public EpoxyModel<TeamListItemView> id(long id1, long id2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(id1), new Long(id2)}, this, null, false, 1765);
        if (result.isSupported) {
            return (UserAttendeeItemModel) result.result;
        }
        super.id(id1, id2);
        return this;
    }

    @Override
    public EpoxyModel<TeamListItemView> id(CharSequence key, long id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key, new Long(id)}, this, null, false, 1787);
        if (result.isSupported) {
            return (UserAttendeeItemModel) result.result;
        }
        super.id(key, id);
        return this;
    }

    @Override
    public EpoxyModel<TeamListItemView> id(CharSequence key1, CharSequence... key2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key1, key2}, this, null, false, 1793);
        if (result.isSupported) {
            return (UserAttendeeItemModel) result.result;
        }
        super.id(key1, key2);
        return this;
    }

    @Override
    public EpoxyModel<TeamListItemView> id(Number... ids) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ids}, this, null, false, 1763);
        if (result.isSupported) {
            return (UserAttendeeItemModel) result.result;
        }
        super.id(ids);
        return this;
    }

    @Override
    public EpoxyModel<TeamListItemView> layout(int layoutRes) {
        // Unless PatchProxy supplies a result, this always throws, because the view comes from
        // buildView and no layout resource is used.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(layoutRes)}, this, null, false, 1768);
        if (!result.isSupported) {
            throw new UnsupportedOperationException(
                "Layout resources are unsupported with programmatic views.");
        }
        return (UserAttendeeItemModel) result.result;
    }

    public UserAttendeeItemModelBuilder setMemberName(String memberName) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{memberName}, this, null, false, 1776);
        if (result.isSupported) {
            return (UserAttendeeItemModel) result.result;
        }
        // onMutation runs before the field changes, so Epoxy can object to a model that is edited
        // after being added to a controller.
        onMutation();
        this.memberName = memberName;
        return this;
    }

    public UserAttendeeItemModelBuilder setMemberDescription(String memberDescription) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{memberDescription}, this, null, false, 1783);
        if (result.isSupported) {
            return (UserAttendeeItemModel) result.result;
        }
        onMutation();
        this.memberDescription = memberDescription;
        return this;
    }

    public UserAttendeeItemModelBuilder setMemberImg(String memberImg) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{memberImg}, this, null, false, 1764);
        if (result.isSupported) {
            return (UserAttendeeItemModel) result.result;
        }
        onMutation();
        this.memberImg = memberImg;
        return this;
    }

    public UserAttendeeItemModelBuilder setType(int type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(type)}, this, null, false, 1780);
        if (result.isSupported) {
            return (UserAttendeeItemModel) result.result;
        }
        onMutation();
        this.type = type;
        return this;
    }

    public UserAttendeeItemModelBuilder setOnClickItem(View.OnClickListener onClickItem) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{onClickItem}, this, null, false, 1786);
        if (result.isSupported) {
            return (UserAttendeeItemModel) result.result;
        }
        onMutation();
        this.onClickItem = onClickItem;
        return this;
    }

    @Override
    public int getDefaultLayout() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, null, false, 1771);
        // Like layout(int), this throws unless PatchProxy supplies a value, since this model never
        // inflates a layout.
        if (!result.isSupported) {
            throw new UnsupportedOperationException(
                "Layout resources are unsupported for views created programmatically.");
        }
        return (Integer) result.result;
    }

    @Override
    public void bind(TeamListItemView object) {
        if (PatchProxy.proxy(new Object[]{object}, this, null, false, 1777).isSupported) {
            return;
        }
        // Applies all five values in a fixed order: name, image, description, listener, type. Each
        // one is pushed every time, even when it is null.
        super.bind(object);
        object.setMemberName(memberName);

        object.setMemberImg(memberImg);

        object.setMemberDescription(memberDescription);

        object.setOnClickItem(onClickItem);

        object.setType(type);

    }

    /**
     * Only pushes the values that differ from the previously bound model to the view.
     */
    @Override
    public void bind(TeamListItemView object, EpoxyModel<?> previouslyBoundModel) {
        if (PatchProxy.proxy(new Object[]{object, previouslyBoundModel}, this, null, false, 1774).isSupported) {
            return;
        }
        // A previous model of another class, or a null one, fails this check, so every field is
        // bound in full.
        if (!(previouslyBoundModel instanceof UserAttendeeItemModel)) {
            bind(object);
            return;
        }
        UserAttendeeItemModel that = (UserAttendeeItemModel) previouslyBoundModel;
        // super.bind is called directly here, not through bind(object), so the values are not
        // pushed twice.
        super.bind(object);

        // This is a null-safe comparison. If both names are null, nothing is pushed. If the new
        // name is "A" and the old one was null, setMemberName("A") is called.
        if (memberName != null ? !memberName.equals(that.memberName) : that.memberName != null) {
            object.setMemberName(memberName);
        }

        if (memberImg != null ? !memberImg.equals(that.memberImg) : that.memberImg != null) {
            object.setMemberImg(memberImg);
        }

        if (memberDescription != null ? !memberDescription.equals(that.memberDescription) : that.memberDescription != null) {
            object.setMemberDescription(memberDescription);
        }

        // The listener is pushed only when its nullness changes, which matches equals. For
        // example, old listener null and new listener L calls setOnClickItem(L), but replacing one
        // non-null listener with another makes no call.
        if ((onClickItem == null) != (that.onClickItem == null)) {
            object.setOnClickItem(onClickItem);
        }

        if (type != that.type) {
            object.setType(type);
        }
    }

    /**
     * Builds the item view in code instead of inflating it from a layout file.
     */
    @Override
    public View buildView(ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent}, this, null, false, 1791);
        if (result.isSupported) {
            return (TeamListItemView) result.result;
        }
        // The view is created from the parent's context, so it picks up that context's theme and
        // resources.
        TeamListItemView view = new TeamListItemView(parent.getContext());

        // Uses the full width of the parent and wraps its content in height. MarginLayoutParams
        // lets a parent apply margins to the row.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, null, false, 1772);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (this == o) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here.
        if (!(o instanceof UserAttendeeItemModel)) {
            return false;
        }
        // The state that EpoxyModel itself holds must match before any attendee field is compared.
        if (!super.equals(o)) {
            return false;
        }
        UserAttendeeItemModel that = (UserAttendeeItemModel) o;
        if (memberName != null ? !memberName.equals(that.memberName) : that.memberName != null) {
            return false;
        }
        if (memberDescription != null ? !memberDescription.equals(that.memberDescription) : that.memberDescription != null) {
            return false;
        }
        if (memberImg != null ? !memberImg.equals(that.memberImg) : that.memberImg != null) {
            return false;
        }
        if (type != that.type) {
            return false;
        }
        // Two models with different non-null listeners are equal. A change of listener instance
        // alone therefore doesn't count as a model change.
        return (onClickItem == null) == (that.onClickItem == null);
    }

    @Override
    public int hashCode() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, null, false, 1781);
        if (patchResult.isSupported) {
            return (Integer) patchResult.result;
        }
        // Starts from the base model's hash so that models equal under super.equals stay
        // consistent with it.
        int result = super.hashCode();
        // four empty slots that always contribute 0
        result = 31 * result;
        result = 31 * result;
        result = 31 * result;
        result = 31 * result;
        result = 31 * result + (memberName != null ? memberName.hashCode() : 0);
        result = 31 * result + (memberDescription != null ? memberDescription.hashCode() : 0);
        result = 31 * result + (memberImg != null ? memberImg.hashCode() : 0);
        // type is added as-is. For example, a prior result of 10 and type 2 give 31 * 10 + 2 =
        // 312.
        result = 31 * result + type;
        // Adds 1 for any non-null listener, whatever its identity, which keeps hashCode in line
        // with the nullness-only rule in equals.
        result = 31 * result + (onClickItem != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, null, false, 1792);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Lists every attendee field and then appends the base model's own string.
        return AppUtils.newBuilderWithString("TeamListItemViewModel_{memberName_String=").append(memberName)
            .append(", memberDescription_String=").append(memberDescription)
            .append(", memberImg_String=").append(memberImg)
            .append(", type_Int=").append(type)
            .append(", onClickItem_OnClickListener=").append(onClickItem)
            .append("}").append(super.toString()).toString();
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returns the whole span count, so each row fills the grid's width. For example, with 4
        // spans the row takes all 4.
        return totalSpanCount;
    }

    @Override
    public void handlePostBind(TeamListItemView object, int position) {
        if (PatchProxy.proxy(new Object[]{object, new Integer(position)}, this, null, false, 1795).isSupported) {
            return;
        }
        // Runs after bind and reports a mutation made during binding, tagged with the adapter
        // position.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyHolder, TeamListItemView object,
        final int position) {
        if (PatchProxy.proxy(new Object[]{epoxyHolder, object, new Integer(position)}, this, null, false, 1779).isSupported) {
            return;
        }
        // Runs before bind and reports any change made between addTo and now.
        validateStateHasNotChangedSinceAdded(
            "The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public int getViewType() {
        // Every instance of this model reports the same view type, 0, rather than a layout id.
        return 0;
    }

    @Override
    public EpoxyModel<TeamListItemView> show() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, null, false, 1778);
        if (result.isSupported) {
            return (UserAttendeeItemModel) result.result;
        }
        super.show();
        return this;
    }

    @Override
    public EpoxyModel<TeamListItemView> show(boolean show) {
        // The boolean is passed to PatchProxy as a Byte: 1 for true, 0 for false.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this, null,
            false, 1766);
        if (result.isSupported) {
            return (UserAttendeeItemModel) result.result;
        }
        super.show(show);
        return this;
    }

    @Override
    public EpoxyModel<TeamListItemView> hide() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, null, false, 1769);
        if (result.isSupported) {
            return (UserAttendeeItemModel) result.result;
        }
        super.hide();
        return this;
    }

    @Override
    public EpoxyModel<TeamListItemView> spanSizeOverride(
        SpanSizeOverrideCallback spanSizeOverride) {
        // Stores the callback through the base model; it can then take the place of the fixed
        // full-width span from getSpanSize.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{spanSizeOverride}, this, null, false, 1788);
        if (result.isSupported) {
            return (UserAttendeeItemModel) result.result;
        }
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
        int visibleHeight, int visibleWidth, TeamListItemView view) {
        // Each float and int argument is boxed individually so it fits the Object array that
        // PatchProxy takes.
        if (PatchProxy.proxy(new Object[]{new Float(percentVisibleHeight), new Float(percentVisibleWidth),
            new Integer(visibleHeight), new Integer(visibleWidth), view}, this, null, false, 1794).isSupported) {
            return;
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight,
            visibleWidth, view);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, TeamListItemView view) {
        if (PatchProxy.proxy(new Object[]{new Integer(visibilityState), view}, this, null, false, 1773).isSupported) {
            return;
        }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public EpoxyModel<TeamListItemView> reset() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, null, false, 1770);
        if (result.isSupported) {
            return (UserAttendeeItemModel) result.result;
        }
        // Restores the same defaults the field initializers give, so a reset model equals a
        // freshly created one in its attendee fields.
        memberName = null;
        memberDescription = null;
        memberImg = null;
        type = 0;
        onClickItem = null;
        // The base model's own state is cleared after the attendee fields.
        super.reset();
        return this;
    }
}
