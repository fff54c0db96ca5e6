/*
 * An Epoxy model that shows a TopNavigationLayout, built in code instead of from a layout
 * resource, as a full-width row. It passes three click listeners to the view: my space, team space
 * and recycler space view; the space management listener is always null. Listeners are set through
 * chainable setters, copied onto the view in bind, and cleared by unbind and reset. equals and
 * hashCode look only at whether each listener is present, and the partial bind uses the same test
 * against the previous model. Most methods first offer their arguments to PatchProxy.proxy, whose
 * result replaces the body when it reports support.
 */
package app.dalnetia.recentvisit.model;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.dalnetia.impl.views.recentvisit.TopNavigationLayout;

import app.support.utils.AppUtils;

import java.util.Objects;

/**
 * Implements TopNavigationLayoutModelBuilder, so the listener setters and withId return this model
 * and calls can be chained.
 */
public class TopNavigationLayoutModel extends EpoxyModel implements GeneratedModel, TopNavigationLayoutModelBuilder {
    /**
     * Each listener field stays null until its setter runs and goes back to null on reset. bind
     * passes the field to the view unchanged, null included.
     */
    public View.OnClickListener onClickMySpace_OnClickListener = null;
    public View.OnClickListener onClickTeamSpace_OnClickListener = null;
    public View.OnClickListener onClickRecyclerSpaceView_OnClickListener = null;

    /**
     * addWithDebugValidation records the model's state at add time. When Epoxy debug validation is
     * on, the checks in handlePreBind and handlePostBind compare against that record, so a setter
     * called after addTo is reported at bind time.
     */
    @Override
    public void addTo(EpoxyController epoxyController) {
        if (!PatchProxy.proxy(new Object[]{epoxyController}, this, null, false, 5907).isSupported) {
            super.addTo(epoxyController);
            addWithDebugValidation(epoxyController);
        }
    }

    /**
     * Full bind: all four listeners on the view are set from this model, which overwrites whatever
     * a recycled view held before.
     */
    public void bind(TopNavigationLayout topNavigationLayout) {
        if (!PatchProxy.proxy(new Object[]{topNavigationLayout}, this, null, false, 5909).isSupported) {
            super.bind((Object) topNavigationLayout);
            // The model has no field for the space management listener, so that listener is always
            // bound to null.
            topNavigationLayout.onClickSpaceManagementView(null);
            topNavigationLayout.onClickMySpace(this.onClickMySpace_OnClickListener);
            topNavigationLayout.onClickTeamSpace(this.onClickTeamSpace_OnClickListener);
            topNavigationLayout.onClickRecyclerSpaceView(this.onClickRecyclerSpaceView_OnClickListener);
        }
    }

    /**
     * Epoxy calls this untyped overload. The cast means the view must be a TopNavigationLayout;
     * any other type throws ClassCastException.
     */
    @Override
    public void bind(Object obj) {
        bind((TopNavigationLayout) obj);
    }

    /**
     * The view is created in code, which is why getDefaultLayout and layout(int) throw instead of
     * naming a resource.
     */
    @Override
    public View buildView(ViewGroup viewGroup) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup}, this, null, false, 5908);
        if (result.isSupported) {
            return (TopNavigationLayout) result.result;
        }
        TopNavigationLayout topNavigationLayout = new TopNavigationLayout(viewGroup.getContext());
        // The bar spans the row and sizes to its content.
        topNavigationLayout.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return topNavigationLayout;
    }

    /**
     * Two models are equal when the superclass state matches and each of the three listeners is
     * null in both or non-null in both; listener identity is never compared. Example: two models
     * with equal superclass state, each holding a different non-null my space listener, are equal.
     */
    @Override
    public boolean equals(Object obj) {
        boolean recyclerListenersMatch = false;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, null, false, 5913);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (obj == this) {
            return true;
        } else {
            if (!(obj instanceof TopNavigationLayoutModel)) {
                return false;
            }
            if (!super.equals(obj)) {
                return false;
            }
            TopNavigationLayoutModel topNavigationLayoutModel = (TopNavigationLayoutModel) obj;
            Objects.requireNonNull(topNavigationLayoutModel);
            if ((this.onClickMySpace_OnClickListener == null) != (topNavigationLayoutModel.onClickMySpace_OnClickListener == null)) {
                return false;
            }
            if ((this.onClickTeamSpace_OnClickListener == null) != (topNavigationLayoutModel.onClickTeamSpace_OnClickListener == null)) {
                return false;
            }
            // The last listener check alone decides the result, because the first two have already
            // returned false on a mismatch.
            if ((this.onClickRecyclerSpaceView_OnClickListener == null) == (topNavigationLayoutModel.onClickRecyclerSpaceView_OnClickListener == null)) {
                recyclerListenersMatch = true;
            }
            if (recyclerListenersMatch) {
                return true;
            }
            return false;
        }
    }

    /**
     * Without PatchProxy support this always throws, since the view comes from buildView and not
     * from a layout resource.
     */
    @Override
    public int getDefaultLayout() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, null, false, 5911);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Returns the whole span count, so in a grid the bar fills a full row. Example: with 4 spans
     * it takes all 4, whatever the position or item count.
     */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    /**
     * After the bind, checks that the bind call itself did not change the model; position is
     * passed along for the report.
     */
    @Override
    public void handlePostBind(Object obj, int position) {
        if (!PatchProxy.proxy(new Object[]{(TopNavigationLayout) obj, new Integer(position)}, this, null, false, 5902).isSupported) {
            validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        }
    }

    /**
     * Before binding, checks that the model was not changed between addTo and this bind.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int position) {
        if (!PatchProxy.proxy(new Object[]{epoxyViewHolder, (TopNavigationLayout) obj, new Integer(position)}, this, null, false, 5937).isSupported) {
            validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
        }
    }

    /**
     * Only whether a listener is present feeds the hash, which matches equals, so models that are
     * equal always hash equally.
     */
    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, null, false, 5917);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        int hashCode = super.hashCode();
        // Starts from the superclass hash h and folds eight slots with factor 31: four fixed 0s,
        // then 1 or 0 each for the my space, team space and recycler space view listeners, then a
        // final 0. Example: with only the my space listener set, the result is h·31^8 + 29791
        // (31^3), with int overflow wrapping.
        return (((((((((((((((hashCode * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31) + (this.onClickMySpace_OnClickListener != null ? 1 : 0)) * 31) + (this.onClickTeamSpace_OnClickListener != null ? 1 : 0)) * 31) + (this.onClickRecyclerSpaceView_OnClickListener != null ? 1 : 0)) * 31) + 0;
    }

    /**
     * This override, show, spanSizeOverride and the id overloads delegate to EpoxyModel and return
     * this model so calls can be chained, unless PatchProxy supplies the result.
     */
    @Override
    public EpoxyModel hide() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, null, false, 5923);
        if (result.isSupported) {
            return (TopNavigationLayoutModel) result.result;
        }
        super.hide();
        return this;
    }

    /**
     * Both longs go to EpoxyModel, which forms this model's single id from them.
     */
    @Override
    public EpoxyModel id(long id1, long id2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(id1), new Long(id2)}, this, null, false, 5934);
        if (result.isSupported) {
            return (TopNavigationLayoutModel) result.result;
        }
        super.id(id1, id2);
        return this;
    }

    /**
     * A layout resource is refused because the view always comes from buildView.
     */
    @Override
    public EpoxyModel layout(int layoutRes) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(layoutRes)}, this, null, false, 5933);
        if (result.isSupported) {
            return (TopNavigationLayoutModel) result.result;
        }
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    /**
     * Each setter calls onMutation before storing its value, so Epoxy debug validation can flag a
     * change to a model already added to a controller.
     */
    @Override
    public TopNavigationLayoutModelBuilder onClickMySpace(View.OnClickListener onClickListener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{onClickListener}, this, null, false, 5903);
        if (result.isSupported) {
            return (TopNavigationLayoutModel) result.result;
        }
        onMutation();
        this.onClickMySpace_OnClickListener = onClickListener;
        return this;
    }

    /**
     * Stores the listener that bind later passes to the view's onClickRecyclerSpaceView.
     */
    @Override
    public TopNavigationLayoutModelBuilder onClickRecyclerSpaceView(View.OnClickListener onClickListener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{onClickListener}, this, null, false, 5928);
        if (result.isSupported) {
            return (TopNavigationLayoutModel) result.result;
        }
        onMutation();
        this.onClickRecyclerSpaceView_OnClickListener = onClickListener;
        return this;
    }

    /**
     * Stores the listener that bind later passes to the view's onClickTeamSpace.
     */
    @Override
    public TopNavigationLayoutModelBuilder onClickTeamSpace(View.OnClickListener onClickListener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{onClickListener}, this, null, false, 5935);
        if (result.isSupported) {
            return (TopNavigationLayoutModel) result.result;
        }
        onMutation();
        this.onClickTeamSpace_OnClickListener = onClickListener;
        return this;
    }

    /**
     * Both visibility callbacks only cast the view and forward to EpoxyModel; this model adds no
     * behavior of its own on visibility.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object obj) {
        TopNavigationLayout topNavigationLayout = (TopNavigationLayout) obj;
        if (!PatchProxy.proxy(new Object[]{new Float(percentVisibleHeight), new Float(percentVisibleWidth), new Integer(visibleHeight), new Integer(visibleWidth), topNavigationLayout}, this, null, false, 5938).isSupported) {
            super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, topNavigationLayout);
        }
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, Object obj) {
        TopNavigationLayout topNavigationLayout = (TopNavigationLayout) obj;
        if (!PatchProxy.proxy(new Object[]{new Integer(visibilityState), topNavigationLayout}, this, null, false, 5914).isSupported) {
            super.onVisibilityStateChanged(visibilityState, topNavigationLayout);
        }
    }

    /**
     * The three listeners are cleared before EpoxyModel.reset, which leaves the model as a new one
     * would be, with every listener null.
     */
    @Override
    public EpoxyModel reset() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, null, false, 5912);
        if (result.isSupported) {
            return (TopNavigationLayoutModel) result.result;
        }
        this.onClickMySpace_OnClickListener = null;
        this.onClickTeamSpace_OnClickListener = null;
        this.onClickRecyclerSpaceView_OnClickListener = null;
        super.reset();
        return this;
    }

    @Override
    public EpoxyModel show() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, null, false, 5930);
        if (result.isSupported) {
            return (TopNavigationLayoutModel) result.result;
        }
        super.show();
        return this;
    }

    @Override
    public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{spanSizeOverrideCallback}, this, null, false, 5920);
        if (result.isSupported) {
            return (TopNavigationLayoutModel) result.result;
        }
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    /**
     * Prints the three listener fields, then the space management listener as a literal null
     * because the model never holds one, then EpoxyModel's own string.
     */
    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, null, false, 5936);
        if (result.isSupported) {
            return (String) result.result;
        }
        StringBuilder newBuilderWithString = AppUtils.newBuilderWithString("TopNavigationLayoutModel_{onClickMySpace_OnClickListener=");
        newBuilderWithString.append(this.onClickMySpace_OnClickListener);
        newBuilderWithString.append(", onClickTeamSpace_OnClickListener=");
        newBuilderWithString.append(this.onClickTeamSpace_OnClickListener);
        newBuilderWithString.append(", onClickRecyclerSpaceView_OnClickListener=");
        newBuilderWithString.append(this.onClickRecyclerSpaceView_OnClickListener);
        newBuilderWithString.append(", onClickSpaceManagementView_OnClickListener=");
        newBuilderWithString.append((Object) null);
        newBuilderWithString.append("}");
        newBuilderWithString.append(super.toString());
        return newBuilderWithString.toString();
    }

    /**
     * Clears all four listeners on the view, so a recycled view keeps none of this model's
     * listeners until the next bind.
     */
    @Override
    public void unbind(Object obj) {
        TopNavigationLayout topNavigationLayout = (TopNavigationLayout) obj;
        if (!PatchProxy.proxy(new Object[]{topNavigationLayout}, this, null, false, 5926).isSupported) {
            super.unbind((Object) topNavigationLayout);
            topNavigationLayout.onClickMySpace(null);
            topNavigationLayout.onClickTeamSpace(null);
            topNavigationLayout.onClickRecyclerSpaceView(null);
            topNavigationLayout.onClickSpaceManagementView(null);
        }
    }

    @Override
    public EpoxyModel id(CharSequence charSequence) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{charSequence}, this, null, false, 5929);
        if (result.isSupported) {
            return (TopNavigationLayoutModel) result.result;
        }
        super.id(charSequence);
        return this;
    }

    @Override
    public EpoxyModel show(boolean visible) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1 : 0)}, this, null, false, 5927);
        if (result.isSupported) {
            return (TopNavigationLayoutModel) result.result;
        }
        super.show(visible);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence charSequence, long id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{charSequence, new Long(id)}, this, null, false, 5906);
        if (result.isSupported) {
            return (TopNavigationLayoutModel) result.result;
        }
        super.id(charSequence, id);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence charSequence, CharSequence[] charSequenceArr) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{charSequence, charSequenceArr}, this, null, false, 5910);
        if (result.isSupported) {
            return (TopNavigationLayoutModel) result.result;
        }
        super.id(charSequence, charSequenceArr);
        return this;
    }

    @Override
    public EpoxyModel id(Number[] numberArr) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{numberArr}, this, null, false, 5931);
        if (result.isSupported) {
            return (TopNavigationLayoutModel) result.result;
        }
        super.id(numberArr);
        return this;
    }

    /**
     * Implements withId from both builder interfaces by setting the Epoxy id. id(long) routes
     * here, so both paths go through the same PatchProxy check.
     */
    @Override
    public TopNavigationLayoutModel withId(long id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(id)}, this, null, false, 5919);
        if (result.isSupported) {
            return (TopNavigationLayoutModel) result.result;
        }
        super.id(id);
        return this;
    }

    /**
     * Partial rebind against the model previously bound to this view. A previous model of another
     * type gets the full bind. Otherwise a listener is passed to the view only when its presence
     * differs from the previous model's: going from null to set installs it, and going from set to
     * null passes null. When both models hold a listener, even a different one, the view keeps the
     * one it has. The space management listener is not touched.
     */
    @Override
    public void bind(Object obj, EpoxyModel epoxyModel) {
        TopNavigationLayout topNavigationLayout = (TopNavigationLayout) obj;
        if (PatchProxy.proxy(new Object[]{topNavigationLayout, epoxyModel}, this, null, false, 5915).isSupported) {
            return;
        }
        if (!(epoxyModel instanceof TopNavigationLayoutModel)) {
            bind(topNavigationLayout);
            return;
        }
        TopNavigationLayoutModel topNavigationLayoutModel = (TopNavigationLayoutModel) epoxyModel;
        super.bind((Object) topNavigationLayout);
        Objects.requireNonNull(topNavigationLayoutModel);
        View.OnClickListener onClickListener = this.onClickMySpace_OnClickListener;
        // Example: the previous model had no my space listener and this one holds L, so
        // onClickMySpace(L) runs; if both had held one, nothing would run.
        if ((onClickListener == null) != (topNavigationLayoutModel.onClickMySpace_OnClickListener == null)) {
            topNavigationLayout.onClickMySpace(onClickListener);
        }
        View.OnClickListener onClickListener2 = this.onClickTeamSpace_OnClickListener;
        if ((onClickListener2 == null) != (topNavigationLayoutModel.onClickTeamSpace_OnClickListener == null)) {
            topNavigationLayout.onClickTeamSpace(onClickListener2);
        }
        View.OnClickListener onClickListener3 = this.onClickRecyclerSpaceView_OnClickListener;
        if ((onClickListener3 == null) != (topNavigationLayoutModel.onClickRecyclerSpaceView_OnClickListener == null)) {
            topNavigationLayout.onClickRecyclerSpaceView(onClickListener3);
        }
    }

    /**
     * The plain id(long) goes through withId, so it returns this model type.
     */
    @Override
    public EpoxyModel id(long id) {
        return withId(id);
    }
}
