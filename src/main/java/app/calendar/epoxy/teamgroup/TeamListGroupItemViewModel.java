/*
 * Adapts TeamListGroupItemView to Epoxy's model lifecycle for one member row holding a name, a
 * description, an image string and a click listener. Callers fill the fields through the setters,
 * which run Epoxy's mutation check and return a builder-typed this. After addTo, Epoxy builds the
 * view in code, and bind pushes all four fields or, when given the previous model, only those that
 * changed. equals, hashCode and the diff bind compare the three strings by value but the listener
 * only by whether it is set. unbind clears the listener from the view.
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
import com.zalvolia.android.ecp.calendar.impl.epoxy.modelview.TeamListGroupItemView;

import app.support.utils.AppUtils;

/**
 * Epoxy model for {@link TeamListGroupItemView}. Each member first asks {@link PatchProxy}
 * whether a hotfix patch handles the call and returns the patch's result if so.
 */
public class TeamListGroupItemViewModel extends EpoxyModel<TeamListGroupItemView> implements GeneratedModel<TeamListGroupItemView>, TeamListGroupItemModelBuilder {
    /**
     * The member's display name, passed to setMemberName; null by default and after reset.
     */
    public String memberName = null;

    /**
     * Description text passed to setMemberDescription, compared by value like the name.
     */
    public String memberDescription = null;

    /**
     * Image value kept as a String and passed unchanged to setMemberImg.
     */
    public String memberImg = null;

    /**
     * Only its presence counts in equals, hashCode and the diff bind, so replacing one non-null
     * listener with another keeps the model equal.
     */
    public View.OnClickListener onClickItem = null;

    public TeamListGroupItemViewModel() {
    }

    @Override
    public int getDefaultLayout() {
        // Without a patch there is no layout resource, because buildView creates the view in code,
        // so this throws.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, null, false, 1689);
        if (!result.isSupported) {
            throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
        }
        return (Integer) result.result;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, TeamListGroupItemView view, int position) {
        // With debug validation on, this compares the current hashCode with the one recorded in
        // addTo and throws if any field changed after the model was added.
        if (!PatchProxy.proxy(new Object[]{holder, view, new Integer(position)}, this, null, false, 1710).isSupported) {
            validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
        }
    }

    @Override
    public void handlePostBind(TeamListGroupItemView view, int position) {
        // This repeats the check after bind, catching changes made while bind was running.
        if (!PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, null, false, 1692).isSupported) {
            validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        }
    }

    @Override
    public void unbind(TeamListGroupItemView view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, null, false, 1682).isSupported) {
            // super.unbind runs before the listener is cleared, so a recycled row does not keep
            // calling the previous model's callback.
            super.unbind(view);
            view.setOnClickItem(null);
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, null, false, 1700);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // The zero terms only multiply by 31, so this start is super*31^5. The final value is
        // super*31^8 + nameHash*31^3 + descHash*31^2 + imgHash*31 + (1 if a listener is set),
        // wrapping on overflow. For example, super 0 with null strings gives 1 with a listener and
        // 0 without.
        int hash = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
        hash = (hash + (memberName != null ? memberName.hashCode() : 0)) * 31;
        hash = (hash + (memberDescription != null ? memberDescription.hashCode() : 0)) * 31;
        // Only whether a click listener is set takes part, not its identity.
        return (hash + (memberImg != null ? memberImg.hashCode() : 0)) * 31 + (onClickItem != null ? 1 : 0);
    }

    @Override
    public void bind(TeamListGroupItemView view) {
        // A patch that handles bind skips the whole body, super.bind included.
        if (PatchProxy.proxy(new Object[]{view}, this, null, false, 1697).isSupported) {
            return;
        }
        // A full bind sets every field in order: name, image, description, then listener.
        super.bind(view);
        view.setMemberName(memberName);
        view.setMemberImg(memberImg);
        view.setMemberDescription(memberDescription);
        view.setOnClickItem(onClickItem);
    }

    @Override
    public View buildView(ViewGroup group) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{group}, this, null, false, 1693);
        if (result.isSupported) {
            return (TeamListGroupItemView) result.result;
        }
        // The view is built from the parent's context with full width and content height, wrapped
        // in margin params.
        ViewGroup view = new TeamListGroupItemView(group.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, null, false, 1690);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Identity returns true at once. Otherwise the type must match, Epoxy's base fields must
        // match through super.equals, then the three strings by equals, with two nulls equal.
        if (o == this) {
            return true;
        }
        if (!(o instanceof TeamListGroupItemViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        TeamListGroupItemViewModel other = (TeamListGroupItemViewModel) o;
        if (memberName != null ? !memberName.equals(other.memberName) : other.memberName != null) {
            return false;
        }
        if (memberDescription != null ? !memberDescription.equals(other.memberDescription) : other.memberDescription != null) {
            return false;
        }
        if (memberImg != null ? !memberImg.equals(other.memberImg) : other.memberImg != null) {
            return false;
        }
        // Listeners match when both are null or both are set, whatever objects they are.
        return (onClickItem == null) == (other.onClickItem == null);
    }

    @Override
    public void bind(TeamListGroupItemView view, EpoxyModel<?> model) {
        if (!PatchProxy.proxy(new Object[]{view, model}, this, null, false, 1704).isSupported) {
            // A previous model of another type offers nothing to compare, so every field is set.
            if (!(model instanceof TeamListGroupItemViewModel)) {
                bind(view);
            } else {
                TeamListGroupItemViewModel previous = (TeamListGroupItemViewModel) model;
                // The strings are pushed only where they differ from the previous model. For
                // example, if only the description changed, setMemberDescription is the only
                // setter called.
                super.bind(view);
                if (memberName != null ? !memberName.equals(previous.memberName) : previous.memberName != null) {
                    view.setMemberName(memberName);
                }
                if (memberImg != null ? !memberImg.equals(previous.memberImg) : previous.memberImg != null) {
                    view.setMemberImg(memberImg);
                }
                if (memberDescription != null ? !memberDescription.equals(previous.memberDescription) : previous.memberDescription != null) {
                    view.setMemberDescription(memberDescription);
                }
                // setOnClickItem runs only when presence flips, from null to set or from set to
                // null.
                if ((onClickItem == null) != (previous.onClickItem == null)) {
                    view.setOnClickItem(onClickItem);
                }
            }
        }
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, TeamListGroupItemView view) {
        // Both visibility callbacks forward to Epoxy's defaults unless a patch handles them.
        if (!PatchProxy.proxy(new Object[]{new Integer(visibilityState), view}, this, null, false, 1699).isSupported) {
            super.onVisibilityStateChanged(visibilityState, view);
        }
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, TeamListGroupItemView view) {
        if (!PatchProxy.proxy(new Object[]{new Float(percentVisibleHeight), new Float(percentVisibleWidth), new Integer(visibleHeight), new Integer(visibleWidth), view}, this,
                null, false, 1677).isSupported) {
            super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
        }
    }

    @Override
    public EpoxyModel<TeamListGroupItemView> show(boolean show) {
        // The flag reaches the proxy as a Byte, 1 for true and 0 for false; without a patch the
        // base class stores it.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this, null, false, 1687);
        if (result.isSupported) {
            return (TeamListGroupItemViewModel) result.result;
        }
        super.show(show);
        return this;
    }

    @Override
    public EpoxyModel<TeamListGroupItemView> hide() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, null, false, 1686);
        if (result.isSupported) {
            return (TeamListGroupItemViewModel) result.result;
        }
        // Hides the row through the base class and returns this for chaining.
        super.hide();
        return this;
    }

    @Override
    public EpoxyModel<TeamListGroupItemView> reset() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, null, false, 1698);
        if (result.isSupported) {
            return (TeamListGroupItemViewModel) result.result;
        }
        // All four fields are cleared before super.reset clears Epoxy's own state, so a reused
        // model starts empty.
        this.memberName = null;
        this.memberDescription = null;
        this.memberImg = null;
        this.onClickItem = null;
        super.reset();
        return this;
    }

    @Override
    public EpoxyModel<TeamListGroupItemView> spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{callback}, this, null, false, 1688);
        if (result.isSupported) {
            return (TeamListGroupItemViewModel) result.result;
        }
        // The stored callback may replace getSpanSize when the base class computes this row's
        // width in a grid.
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Asks for every span, so in a grid of 3 spans the row takes all 3. This method does not
        // consult the proxy.
        return totalSpanCount;
    }

    @Override
    public EpoxyModel<TeamListGroupItemView> id(long id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(id)}, this, null, false, 1685);
        if (result.isSupported) {
            return (TeamListGroupItemViewModel) result.result;
        }
        // Each id overload stores the id through the base class for Epoxy's diffing and returns
        // this.
        super.id(id);
        return this;
    }

    @Override
    public TeamListGroupItemViewModel id(CharSequence key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, this, null, false, 1695);
        if (result.isSupported) {
            return (TeamListGroupItemViewModel) result.result;
        }
        super.id(key);
        return this;
    }

    @Override
    public EpoxyModel<TeamListGroupItemView> id(CharSequence key, long id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key, new Long(id)}, this, null, false, 1706);
        if (result.isSupported) {
            return (TeamListGroupItemViewModel) result.result;
        }
        super.id(key, id);
        return this;
    }

    @Override
    public EpoxyModel<TeamListGroupItemView> id(CharSequence key, CharSequence[] otherKeys) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key, otherKeys}, this, null, false, 1701);
        if (result.isSupported) {
            return (TeamListGroupItemViewModel) result.result;
        }
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public EpoxyModel<TeamListGroupItemView> id(Number[] ids) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ids}, this, null, false, 1679);
        if (result.isSupported) {
            return (TeamListGroupItemViewModel) result.result;
        }
        super.id(ids);
        return this;
    }

    @Override
    public int getViewType() {
        // Returning 0 gives no layout-based view type, and Epoxy derives one from the model class.
        return 0;
    }

    @Override
    public void addTo(EpoxyController controller) {
        if (PatchProxy.proxy(new Object[]{controller}, this, null, false, 1681).isSupported) {
            return;
        }
        // super.addTo places the model in the controller, then addWithDebugValidation records the
        // hash that the bind hooks later compare against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public EpoxyModel<TeamListGroupItemView> show() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, null, false, 1703);
        if (result.isSupported) {
            return (TeamListGroupItemViewModel) result.result;
        }
        super.show();
        return this;
    }

    @Override
    public EpoxyModel<TeamListGroupItemView> layout(int layoutRes) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(layoutRes)}, this, null, false, 1680);
        // Layout resources are refused, as in getDefaultLayout.
        if (!result.isSupported) {
            throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
        }
        return (TeamListGroupItemViewModel) result.result;
    }

    @Override
    public EpoxyModel<TeamListGroupItemView> id(long id1, long id2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(id1), new Long(id2)}, this, null, false, 1694);
        if (result.isSupported) {
            return (TeamListGroupItemViewModel) result.result;
        }
        super.id(id1, id2);
        return this;
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, null, false, 1709);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Prints all four fields, the listener included, followed by the base class's own text.
        return AppUtils.newStringBuilder("TeamListGroupItemViewModel_{memberName_String=").append(memberName).append(", memberDescription_String=")
                .append(memberDescription).append(", memberImg_String=").append(memberImg).append(", onClickItem_OnClickListener=").append(onClickItem)
                .append("}").append(super.toString()).toString();
    }

    public TeamListGroupItemModelBuilder setOnClickItem(View.OnClickListener onClickItem) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{onClickItem}, this, null, false, 1705);
        if (result.isSupported) {
            return (TeamListGroupItemViewModel) result.result;
        }
        // onMutation runs before the write so Epoxy can report a change to an already-added model
        // when debug validation is on. Setting a different non-null listener leaves equals and
        // hashCode unchanged.
        onMutation();
        this.onClickItem = onClickItem;
        return this;
    }

    public TeamListGroupItemModelBuilder setMemberName(String memberName) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{memberName}, this, null, false, 1708);
        if (result.isSupported) {
            return (TeamListGroupItemViewModel) result.result;
        }
        // Same mutation check and chaining as the other setters; null clears the name.
        onMutation();
        this.memberName = memberName;
        return this;
    }

    public TeamListGroupItemModelBuilder setMemberDescription(String memberDescription) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{memberDescription}, this, null, false, 1691);
        if (result.isSupported) {
            return (TeamListGroupItemViewModel) result.result;
        }
        // Description is stored after the same mutation check and returned for chaining.
        onMutation();
        this.memberDescription = memberDescription;
        return this;
    }

    public TeamListGroupItemModelBuilder setMemberImg(String memberImg) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{memberImg}, this, null, false, 1707);
        if (result.isSupported) {
            return (TeamListGroupItemViewModel) result.result;
        }
        // The image string is stored as given after the mutation check; the view interprets it at
        // bind.
        onMutation();
        this.memberImg = memberImg;
        return this;
    }
}
