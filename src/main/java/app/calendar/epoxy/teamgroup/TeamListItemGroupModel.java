/*
 * Describes one team-group row for an Epoxy list: it holds a name, an image string, a span state,
 * a type and two click listeners, builds a TeamListItemGroupView in code and copies those values
 * onto it when bound. Each setter calls onMutation before storing its value, and equals and
 * hashCode cover the same fields, so the base class can detect late changes and the controller can
 * diff models. A model is filled through the setters, added with addTo and then bound, either
 * fully or against a previous model so that only changed values are written. Nearly every method
 * first calls PatchProxy.proxy with its own number and, when the result reports isSupported,
 * returns that result instead of running its own body.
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
import com.zalvolia.android.ecp.calendar.impl.epoxy.modelview.TeamListItemGroupView;

import app.support.utils.AppUtils;

/**
 * Implements GroupModelBuilder so the setters can be chained through that interface; each setter
 * returns this.
 */
public class TeamListItemGroupModel extends EpoxyModel<TeamListItemGroupView> implements GroupModelBuilder, GeneratedModel<TeamListItemGroupView> {

    /**
     * Values copied onto the view in bind. Strings and listeners start null and ints start 0, the
     * same values reset restores.
     */
    public String groupName = null;
    public String groupImg = null;
    public int spanState;
    public int type;
    /**
     * Both listeners are compared only as null or non-null in equals, hashCode and the diffing
     * bind, never by identity.
     */
    public View.OnClickListener onClickItem = null;
    public View.OnClickListener removeCallbackListener = null;

    @Override
    public void handlePostBind(final TeamListItemGroupView object, int position) {
        if (PatchProxy.proxy(new Object[]{object, new Integer(position)}, this, null, false, 1723).isSupported) {
            return;
        }
        // Runs after the view is bound and compares the model's state with the state recorded when
        // it was added, so a setter called during bind is reported with this message and position.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, final TeamListItemGroupView object, int position) {
        if (PatchProxy.proxy(new Object[]{holder, object, new Integer(position)}, this, null, false, 1745).isSupported) {
            return;
        }
        // Same check before binding, which catches a setter called after addTo but before the view
        // was bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void unbind(TeamListItemGroupView object) {
        if (PatchProxy.proxy(new Object[]{object}, this, null, false, 1722).isSupported) {
            return;
        }
        // The base unbind runs first; then both listeners are cleared, so a recycled view holds
        // none of this model's listeners until it is bound again.
        super.unbind(object);
        object.setOnClickItem(null);
        object.removeCallback(null);
    }


    @Override
    public void onVisibilityStateChanged(int visibilityState, TeamListItemGroupView view) {
        if (PatchProxy.proxy(new Object[]{new Integer(visibilityState), view}, this, null, false, 1741).isSupported) {
            return;
        }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, TeamListItemGroupView view) {
        if (PatchProxy.proxy(new Object[]{new Float(percentVisibleHeight), new Float(percentVisibleWidth), new Integer(visibleHeight), new Integer(visibleWidth), view}, this, null, false, 1719).isSupported) {
            return;
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    /**
     * Returns this model's own type, so a chain can go on to the setters; the other id overloads
     * further down return the base type.
     */
    @Override
    public TeamListItemGroupModel id(CharSequence key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, this, null, false, 1729);
        if (result.isSupported) {
            return (TeamListItemGroupModel) result.result;
        }
        super.id(key);
        return this;
    }

    public GroupModelBuilder setGroupName(String groupName) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{groupName}, this, null, false, 1754);
        if (result.isSupported) {
            return (TeamListItemGroupModel) result.result;
        }
        // onMutation runs before the field changes so the base class can reject changes to a model
        // already added to a controller; every setter below keeps the same order.
        onMutation();
        this.groupName = groupName;
        return this;
    }

    public GroupModelBuilder setGroupImg(String groupImg) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{groupImg}, this, null, false, 1744);
        if (result.isSupported) {
            return (TeamListItemGroupModel) result.result;
        }
        onMutation();
        this.groupImg = groupImg;
        return this;
    }

    public GroupModelBuilder setSpanState(int spanState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(spanState)}, this, null, false, 1728);
        if (result.isSupported) {
            return (TeamListItemGroupModel) result.result;
        }
        onMutation();
        this.spanState = spanState;
        return this;
    }
    public GroupModelBuilder setType(int type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(type)}, this, null, false, 1727);
        if (result.isSupported) {
            return (TeamListItemGroupModel) result.result;
        }
        onMutation();
        this.type = type;
        return this;
    }

    public GroupModelBuilder setOnClickItem(View.OnClickListener onClickItem) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{onClickItem}, this, null, false, 1734);
        if (result.isSupported) {
            return (TeamListItemGroupModel) result.result;
        }
        onMutation();
        this.onClickItem = onClickItem;
        return this;
    }

    public GroupModelBuilder setRemoveCallbackListener(View.OnClickListener removeCallbackListener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{removeCallbackListener}, this, null, false, 1737);
        if (result.isSupported) {
            return (TeamListItemGroupModel) result.result;
        }
        onMutation();
        this.removeCallbackListener = removeCallbackListener;
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        if (PatchProxy.proxy(new Object[]{controller}, this, null, false, 1726).isSupported) {
            return;
        }
        // The base addTo adds the model to the controller first; addWithDebugValidation then
        // records the state that handlePreBind and handlePostBind check against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public int getViewType() {
        // Returns a fixed 0 without consulting the patch proxy.
        return 0;
    }

    @Override
    public void bind(TeamListItemGroupView object) {
        if (PatchProxy.proxy(new Object[]{object}, this, null, false, 1740).isSupported) {
            return;
        }
        // Writes every field, even one equal to what the view already shows; the two-argument bind
        // is the one that skips unchanged values.
        super.bind(object);
        object.setGroupName(groupName);
        object.setGroupImg(groupImg);
        object.setSpanState(spanState);
        object.setOnClickItem(onClickItem);
        object.removeCallback(removeCallbackListener);
        object.setType(type);
    }

    @Override
    public void bind(TeamListItemGroupView object, EpoxyModel<?> previousModel) {
        if (PatchProxy.proxy(new Object[]{object, previousModel}, this, null, false, 1747).isSupported) {
            return;
        }
        // Without a previous model of this class there is nothing to compare against, so the full
        // bind runs instead.
        if (!(previousModel instanceof TeamListItemGroupModel)) {
            bind(object);
            return;
        }
        TeamListItemGroupModel that = (TeamListItemGroupModel) previousModel;
        super.bind(object);
        // Strings are compared null-safely: null against null counts as unchanged, while null
        // against "A" counts as changed and sets the view's value to null.
        if (groupName != null ? !groupName.equals(that.groupName) : that.groupName != null) {
            object.setGroupName(groupName);
        }
        if (groupImg != null ? !groupImg.equals(that.groupImg) : that.groupImg != null) {
            object.setGroupImg(groupImg);
        }
        if (spanState != that.spanState) {
            object.setSpanState(spanState);
        }
        // A listener is rewritten only when one side is null and the other is not; two non-null
        // listeners count as unchanged here, matching equals.
        if ((onClickItem == null) != (that.onClickItem == null)) {
            object.setOnClickItem(onClickItem);
        }
        if ((removeCallbackListener == null) != (that.removeCallbackListener == null)) {
            object.removeCallback(removeCallbackListener);
        }
        if (type != that.type) {
            object.setType(type);
        }
    }

    @Override
    public View buildView(ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent}, this, null, false, 1720);
        if (result.isSupported) {
            return (TeamListItemGroupView) result.result;
        }
        // The view is built in code from the parent's context. Its width fills the parent and its
        // height wraps its content, with margin params so margins can be applied.
        TeamListItemGroupView v = new TeamListItemGroupView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    /**
     * show, show(boolean) and hide only change visibility through the base class and return this
     * for chaining.
     */
    @Override
    public EpoxyModel<TeamListItemGroupView> show() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, null, false, 1751);
        if (result.isSupported) {
            return (TeamListItemGroupModel) result.result;
        }
        super.show();
        return this;
    }

    @Override
    public EpoxyModel<TeamListItemGroupView> show(boolean show) {
        // The boolean is passed to the proxy as a Byte, 1 for true and 0 for false.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this, null, false, 1742);
        if (result.isSupported) {
            return (TeamListItemGroupModel) result.result;
        }
        super.show(show);
        return this;
    }

    @Override
    public EpoxyModel<TeamListItemGroupView> hide() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, null, false, 1735);
        if (result.isSupported) {
            return (TeamListItemGroupModel) result.result;
        }
        super.hide();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, null, false, 1732);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Identity, class and base-class checks come first; then every field is compared, the
        // listeners only by null-ness, so models that are equal also get equal hash codes.
        if (this == o) {
            return true;
        }
        if (!(o instanceof TeamListItemGroupModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        TeamListItemGroupModel that = (TeamListItemGroupModel) o;
        //noinspection EqualsReplaceableByObjectsCall
        if (groupName != null ? !groupName.equals(that.groupName) : that.groupName != null) {
            return false;
        }
        if (groupImg != null ? !groupImg.equals(that.groupImg) : that.groupImg != null) {
            return false;
        }
        if (spanState != that.spanState) {
            return false;
        }
        if (type != that.type) {
            return false;
        }
        if ((onClickItem == null) != (that.onClickItem == null)) {
            return false;
        }
        if ((removeCallbackListener == null) != (that.removeCallbackListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, null, false, 1739);
        if (patchResult.isSupported) {
            return (Integer) patchResult.result;
        }
        // Starts from the base hash and folds in each field with a multiply-by-31 step; a null
        // string adds 0, so the hash agrees with the null-safe equals.
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (groupName != null ? groupName.hashCode() : 0);
        result = 31 * result + (groupImg != null ? groupImg.hashCode() : 0);
        result = 31 * result + spanState;
        result = 31 * result + type;
        // A listener adds 1 when set and 0 when null: with onClickItem set and
        // removeCallbackListener null, result becomes result*31+1 and then that value times 31
        // plus 0.
        result = 31 * result + (onClickItem != null ? 1 : 0);
        result = 31 * result + (removeCallbackListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, null, false, 1750);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Lists each field by label and value, then appends the base class's own string.
        return AppUtils.newBuilderWithString("TeamListItemGroupViewModel_{groupName_String=")
                .append(groupName)
                .append(", groupImg_String=").append(groupImg)
                .append(", spanState_Int=").append(spanState)
                .append(", type_Int=").append(type)
                .append(", onClickItem_OnClickListener=").append(onClickItem)
                .append(", removeCallback_OnClickListener=").append(removeCallbackListener)
                .append("}")
                .append(super.toString())
                .toString();
    }

    @Override
    public int getDefaultLayout() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, null, false, 1731);
        // Throws unless the proxy handles the call, because the view comes from buildView rather
        // than from a layout resource.
        if (!result.isSupported) {
            throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
        }
        return (Integer) result.result;
    }

    @Override
    public EpoxyModel<TeamListItemGroupView> layout(int layoutRes) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(layoutRes)}, this, null, false, 1730);
        // Same rule as getDefaultLayout: a layout resource cannot be set unless the proxy handles
        // the call.
        if (!result.isSupported) {
            throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
        }
        return (TeamListItemGroupModel) result.result;
    }

    @Override
    public EpoxyModel<TeamListItemGroupView> id(long id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(id)}, this, null, false, 1753);
        if (result.isSupported) {
            return (TeamListItemGroupModel) result.result;
        }
        // Each id overload delegates to the base class and returns this so that calls can be
        // chained.
        super.id(id);
        return this;
    }

    @Override
    public EpoxyModel<TeamListItemGroupView> id(long id1, long id2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(id1), new Long(id2)}, this, null, false, 1738);
        if (result.isSupported) {
            return (TeamListItemGroupModel) result.result;
        }
        super.id(id1, id2);
        return this;
    }

    @Override
    public EpoxyModel<TeamListItemGroupView> id(CharSequence key, long secondaryKey) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key, new Long(secondaryKey)}, this, null, false, 1746);
        if (result.isSupported) {
            return (TeamListItemGroupModel) result.result;
        }
        super.id(key, secondaryKey);
        return this;
    }

    @Override
    public EpoxyModel<TeamListItemGroupView> id(CharSequence key, CharSequence... otherKeys) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key, otherKeys}, this, null, false, 1748);
        if (result.isSupported) {
            return (TeamListItemGroupModel) result.result;
        }
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public EpoxyModel<TeamListItemGroupView> id(Number... otherIds) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{otherIds}, this, null, false, 1725);
        if (result.isSupported) {
            return (TeamListItemGroupModel) result.result;
        }
        super.id(otherIds);
        return this;
    }

    @Override
    public EpoxyModel<TeamListItemGroupView> reset() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, null, false, 1736);
        if (result.isSupported) {
            return (TeamListItemGroupModel) result.result;
        }
        // Clears all six fields to the defaults a new model starts with, then lets the base class
        // reset its own state.
        groupName = null;
        groupImg = null;
        spanState = 0;
        type = 0;
        onClickItem = null;
        removeCallbackListener = null;
        super.reset();
        return this;
    }

    @Override
    public EpoxyModel<TeamListItemGroupView> spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{spanSizeCallback}, this, null, false, 1755);
        if (result.isSupported) {
            return (TeamListItemGroupModel) result.result;
        }
        // Stores the callback through the base class and returns this.
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always spans the full row: with a total of 4 spans this returns 4, whatever the position
        // or item count.
        return totalSpanCount;
    }


}
