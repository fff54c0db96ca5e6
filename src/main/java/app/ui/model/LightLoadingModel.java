/*
 * Describes one full-width loading row for an Epoxy list, built in code as a LightLoadingView
 * whose single attribute is the tips text held in tipsData. Each non-trivial method first asks
 * PatchProxy.proxy; when that reports the call as supported, its result replaces the body,
 * otherwise the normal Epoxy behaviour runs. Setters and id methods call into the base model and
 * return this for chaining. equals, hashCode and the pre- and post-bind checks rest on tipsData
 * plus base state, so a change to tipsData after the model is added to a controller is caught at
 * bind time.
 */
package app.ui.model;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.StringAttributeData;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.ui.modelview.LightLoadingView;

import app.support.utils.AppUtils;

import java.util.Objects;

public class LightLoadingModel extends EpoxyModel implements GeneratedModel, ModelBuilder {
    /**
     * Read by equals, hashCode and both bind paths; setPosition writes it after calling
     * onMutation.
     */
    public StringAttributeData tipsData = new StringAttributeData(null);

    /**
     * The base model binds first, then tipsData is resolved against the view's context and pushed
     * into the view as the tips text on every call.
     */
    public void bind(final LightLoadingView object) {

        if (!PatchProxy.proxy(new Object[]{object}, this, null, false, 15408).isSupported) {
            super.bind(object);
            object.setTipsText(this.tipsData.toString(object.getContext()));}
    }

    @Override
    public LightLoadingModel setStringId(final CharSequence value) {
        // id(CharSequence) also lands here, so both routes share this one proxy check.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, null, false, 15414);
        if (result.isSupported) {
            return (LightLoadingModel) result.result;
        }
        super.id(value);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {

        // The base addTo runs first, then addWithDebugValidation adds this model to the
        // controller.
        if (!PatchProxy.proxy(new Object[]{controller}, this, null, false, 15399).isSupported) {
            super.addTo(controller);
            this.addWithDebugValidation(controller);}
    }

    @Override
    public void bind(Object object) {
        // Bridges the untyped Epoxy call to the typed bind; a view of any other type throws
        // ClassCastException.
        this.bind((LightLoadingView) object);
    }

    @Override
    public View buildView(final ViewGroup parent) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent}, this, null, false, 15412);
        if (result.isSupported) {
            return (LightLoadingView) result.result;
        }
        // Layout params are set here because this model has no layout resource; see
        // getDefaultLayout.
        final View v = new LightLoadingView(parent.getContext());
        // The view fills the parent in both width and height.
        final ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        v.setLayoutParams(layoutParams);
        return v;
    }

    @Override
    public boolean equals(Object object) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{object}, this, null, false, 15406);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (object == this) {
            return true;
        } else if (object instanceof LightLoadingModel) {
            if (!super.equals(object)) {
                return false;
            } else {
                LightLoadingModel model = (LightLoadingModel) object;
                Objects.requireNonNull(model);
                if ((this.tipsData != null) ? !this.tipsData.equals(model.tipsData) : (model.tipsData != null)) {
                    return false;
                }
                return true;
            }
        } else {
            return false;
        }
    }


    @Override
    public int getDefaultLayout() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, null, false, 15405);
        // Without a patch this always throws, since the view is built in buildView rather than
        // inflated from a layout.
        if (!result.isSupported) {
            throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
        }
        return (Integer) result.result;
    }

    @Override
    public void handlePostBind(final Object object, final int position) {
        if (PatchProxy.proxy(new Object[]{object, position}, this, null, false, 15428).isSupported) {
            return;
        }
        // Fails with this message if the model's state differs from what was recorded when it was
        // added, that is, if it was mutated during bind.
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder epoxyViewHolder, final Object object, final int position) {
        if (PatchProxy.proxy(new Object[]{epoxyViewHolder, object, position}, this, null, false, 15422).isSupported) {
            return;
        }
        // Runs the same check before binding, so a change made between addTo and bind is reported
        // with its position.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public int hashCode() {
        // Multiplies the base hash by 31 five times, with four zero terms, then adds tipsData's
        // hash. A base hash of 1 and a tipsData hash of 2 give 31^5 + 2 = 28629153, and larger
        // values wrap around in int arithmetic. This must stay in step with equals, which compares
        // the same two parts.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, null, false, 15417);
        if (result.isSupported)
            return (Integer) result.result;
        else
            return ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + ((this.tipsData != null) ? this.tipsData.hashCode() : 0);
    }

    @Override
    public EpoxyModel hide() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, null, false, 15401);
        if (result.isSupported)
            return (LightLoadingModel) result.result;
        else {
            super.hide();
            return this;
        }
    }

    @Override
    public EpoxyModel id(final long id) {
        // Each id overload forwards to the base id and returns this; a patched result is cast to
        // LightLoadingModel.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{id}, this, null, false, 15404);
        if (result.isSupported)
            return (LightLoadingModel) result.result;
        else {
            super.id(id);
            return this;
        }
    }



    @Override
    public ModelBuilder setPosition(final int value) {
        // Despite the name, the int is stored as tipsData's string resource with null format
        // arguments. onMutation runs first so that a change after the model was added is flagged.
        PatchProxyResult result = PatchProxy.proxy(new Object[] {Integer.valueOf(value)}, this, null, false, 15429);
        if (result.isSupported) {
            return (LightLoadingModel) result.result;
        } else {
            this.onMutation();
            this.tipsData.setValue(value, null);
            return this;
        }
    }

    @Override
    public EpoxyModel layout(final int layoutRes) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutRes}, this, null, false, 15397);
        // Without a patch this always throws, for the same reason as getDefaultLayout.
        if (result.isSupported)
            return (LightLoadingModel) result.result;
        else
            throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public void onVisibilityChanged(final float percentVisibleHeight, final float percentVisibleWidth, final int visibleHeight, final int visibleWidth, final Object view) {
        if (PatchProxy.proxy(new Object[]{percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view}, this, null, false, 15419).isSupported) {
            return;
        }
        // view must be a LightLoadingView, or the cast throws.
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (LightLoadingView) view);
    }

    @Override
    public void onVisibilityStateChanged(final int visibilityState, final Object view) {
        if (PatchProxy.proxy(new Object[]{visibilityState, view}, this, null, false, 15411).isSupported) {
            return;
        }
        // Any view other than a LightLoadingView throws here before the base class sees it.
        super.onVisibilityStateChanged(visibilityState, (LightLoadingView) view);
    }

    /**
     * 重置，清空tipsData
     */
    @Override
    public EpoxyModel reset() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, null, false, 15427);
        if (result.isSupported)
            return (LightLoadingModel) result.result;
        else {
            // A new holder is assigned rather than the old one emptied, so anything still holding
            // the previous tipsData keeps its value.
            this.tipsData = new StringAttributeData(null);
            super.reset();
            return this;
        }
    }

    @Override
    public EpoxyModel show() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, null, false, 15402);
        if (result.isSupported)
            return (LightLoadingModel) result.result;
        else {
            super.show();
            return this;
        }
    }

    @Override
    public EpoxyModel spanSizeOverride(final SpanSizeOverrideCallback spanSizeOverrideCallback) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{spanSizeOverrideCallback}, this, null, false, 15410);
        if (result.isSupported)
            return (LightLoadingModel) result.result;
        else {
            super.spanSizeOverride(spanSizeOverrideCallback);
            return this;
        }
    }

    @Override
    public String toString() {
        // Prints tipsData first, then the base model's own string.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, null, false, 15424);
        if (result.isSupported)
            return (String) result.result;
        else
            return AppUtils.newBuilderWithString("LightLoadingViewModel_{tipsText_StringAttributeData=").append(this.tipsData).append("}").append(super.toString()).toString();
    }

    @Override
    public void unbind(final Object view) {
        if (PatchProxy.proxy(new Object[]{view}, this, null, false, 15409).isSupported) {
            return;
        }
        super.unbind((LightLoadingView) view);
    }

    @Override
    public void bind(Object object, EpoxyModel previousModel) {
        // The cast runs before the proxy check, so a wrong view type throws even when a patch
        // would handle the call.
        final LightLoadingView view = (LightLoadingView)object;
        if (!PatchProxy.proxy(new Object[]{view, previousModel}, this, null, false, 15425).isSupported) {
            // Without a LightLoadingModel to compare against, the full bind runs, which makes its
            // own proxy check.
            if (!(previousModel instanceof LightLoadingModel)) {
                this.bind(view);
                return;
            }
            final LightLoadingModel loadingModel = (LightLoadingModel)previousModel;
            super.bind(view);
            // The text is reset only when tipsData differs from the previous model's, so rebinding
            // an equal model leaves the view untouched.
            if ((this.tipsData == null) ? (loadingModel.tipsData != null) : (!this.tipsData.equals(loadingModel.tipsData))) {
                view.setTipsText(this.tipsData.toString(view.getContext()));
            }
        }
    }

    @Override
    public EpoxyModel id(final long id1, final long id2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{id1, id2}, this, null, false, 15407);
        if (result.isSupported)
            return (LightLoadingModel) result.result;
        else {
            super.id(id1, id2);
            return this;
        }
    }

    @Override
    public EpoxyModel show(final boolean show) {
        // The flag is passed to the proxy as a byte: 1 for true and 0 for false.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{(byte) (show ? 1 : 0)}, this, null, false, 15421);
        if (result.isSupported)
            return (LightLoadingModel) result.result;
        else {
            super.show(show);
            return this;
        }
    }

    @Override
    public EpoxyModel id(final CharSequence key, final long id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key, id}, this, null, false, 15403);
        if (result.isSupported)
            return (LightLoadingModel) result.result;
        else {
            super.id(key, id);
            return this;
        }
    }

    @Override
    public EpoxyModel id(final CharSequence charSequence, final CharSequence... array) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{charSequence, array}, this, null, false, 15416);
        if (result.isSupported)
            return (LightLoadingModel) result.result;
        else {
            super.id(charSequence, array);
            return this;
        }
    }

    @Override
    public EpoxyModel id(final Number... array) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{array}, this, null, false, 15415);
        if (result.isSupported)
            return (LightLoadingModel) result.result;
        else {
            super.id(array);
            return this;
        }
    }

    @Override
    public EpoxyModel id(CharSequence id) {
        return this.setStringId(id);
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returns the full span count, so in a 3-span grid the row takes all 3 spans.
        return totalSpanCount;
    }

    @Override
    public int getViewType() {
        // Every instance reports view type 0.
        return 0;
    }
}
