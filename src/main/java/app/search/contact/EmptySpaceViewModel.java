/*
 * Epoxy model that puts one EmptySpaceView, built in code and spanning the full row width, into an
 * EpoxyController list. Nearly every override first hands its arguments to PatchProxy. When the
 * proxy reports the call as supported, its result is returned and the normal body is skipped.
 * Otherwise the method defers to EpoxyModel, and the chainable setters return this. The model has
 * no fields of its own, so equality, hashing and binding all come down to the base class state.
 */
package app.search.contact;

import android.view.View;
import android.view.ViewGroup;

import app.support.utils.AppUtils;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.search.impl.views.EmptySpaceView;

import java.util.Objects;

/**
 * Implements Epoxy's GeneratedModel hooks, which run the pre-bind and post-bind validation, and
 * the local builder interface, whose only setter is withId.
 */
public class EmptySpaceViewModel
extends EpoxyModel<EmptySpaceView>
implements GeneratedModel<EmptySpaceView>,
EmptySpaceViewModelBuilder {
    @Override
    public void bind(EmptySpaceView emptySpaceView) {
        if (PatchProxy.proxy(new Object[]{emptySpaceView}, this, null, false, 13997).isSupported) {
            return;
        }
        super.bind(emptySpaceView);
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        if (PatchProxy.proxy(new Object[]{epoxyController}, this, null, false, 13998).isSupported) {
            return;
        }
        super.addTo(epoxyController);
        // Called after super.addTo so that Epoxy records this model's current state; handlePreBind
        // and handlePostBind later compare the model against that record.
        this.addWithDebugValidation(epoxyController);
    }

    @Override
    public View buildView(ViewGroup viewGroup) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup}, this, null, false, 14004);
        if (result.isSupported) {
            return (EmptySpaceView) result.result;
        }
        // The view is created in code rather than inflated, which is why getDefaultLayout and
        // layout(int) reject layout resources.
        EmptySpaceView emptySpaceView = new EmptySpaceView(viewGroup.getContext());
        // MarginLayoutParams with full width and content height let the parent apply margins while
        // the row stretches across the list.
        emptySpaceView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return emptySpaceView;
    }

    @Override
    public boolean equals(Object object) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{object}, this, null, false, 14007);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // With no fields to compare, equality rests on identity, the type check and
        // EpoxyModel.equals.
        if (object == this) {
            return true;
        }
        if (!(object instanceof EmptySpaceViewModel)) {
            return false;
        }
        if (!super.equals(object)) {
            return false;
        }
        Objects.requireNonNull((EmptySpaceViewModel) object);
        return true;
    }

    @Override
    public int getDefaultLayout() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, null, false, 14006);
        // Unless a patch supplies a layout id, this always throws, because the view comes from
        // buildView instead.
        if (!result.isSupported) throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
        return (Integer) result.result;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the full count makes the row fill a whole grid line, e.g. with 3 spans it
        // takes all 3 at any position.
        return totalSpanCount;
    }

    @Override
    public int getViewType() {
        // Every instance reports view type 0, so RecyclerView recycles their views among one
        // another.
        return 0;
    }

    @Override
    public void handlePostBind(EmptySpaceView emptySpaceView, int position) {
        if (PatchProxy.proxy(new Object[]{emptySpaceView, position}, this, null, false, 14023).isSupported) return;
        // Runs after bind and, through Epoxy's validation, may throw if bind changed the state
        // recorded in addTo.
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, EmptySpaceView emptySpaceView, int position) {
        if (PatchProxy.proxy(new Object[]{epoxyViewHolder, emptySpaceView, position}, this, null, false, 14008).isSupported) {
            return;
        }
        // Same check as after binding, with a message that marks the change as happening between
        // addTo and bind.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, null, false, 14011);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Folds four zero terms into super.hashCode(), so the result is that hash times 31 to the
        // fourth power; e.g. a base hash of 1 gives 923521.
        return (((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0;
    }

    @Override
    public EpoxyModel hide() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, null, false, 14014);
        // A patched result is cast to this type; otherwise the base hides the model and this is
        // returned for chaining.
        if (result.isSupported) return (EmptySpaceViewModel) result.result;
        super.hide();
        return this;
    }

    @Override
    public EpoxyModel id(long id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(id)}, this, null, false, 14010);
        if (result.isSupported) return (EmptySpaceViewModel) result.result;
        super.id(id);
        return this;
    }

    @Override
    public EpoxyModel id(long id1, long id2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{id1, id2}, this, null, false, 14021);
        if (result.isSupported) return (EmptySpaceViewModel) result.result;
        super.id(id1, id2);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence charSequence, long id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{charSequence, new Long(id)}, this, null, false, 14015);
        if (result.isSupported) return (EmptySpaceViewModel) result.result;
        super.id(charSequence, id);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence charSequence, CharSequence... otherKeys) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{charSequence, otherKeys}, this, null, false, 14013);
        if (result.isSupported) return (EmptySpaceViewModel) result.result;
        super.id(charSequence, otherKeys);
        return this;
    }

    @Override
    public EpoxyModel id(Number... numbers) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{numbers}, this, null, false, 14018);
        if (result.isSupported) return (EmptySpaceViewModel) result.result;
        super.id(numbers);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence charSequence) {
        // Routed through withId so that both string-id entry points share one patch hook and one
        // code path.
        return this.withId(charSequence);
    }

    @Override
    public EpoxyModel layout(int layoutRes) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutRes}, this, null, false, 14020);
        if (result.isSupported) return (EmptySpaceViewModel) result.result;
        // A layout resource can't replace the programmatic view, so this throws unless a patch
        // answers first.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, EmptySpaceView emptySpaceView) {
        if (PatchProxy.proxy(new Object[]{new Float(percentVisibleHeight), new Float(percentVisibleWidth), new Integer(visibleHeight), new Integer(visibleWidth), emptySpaceView}, this, null, false, 14012).isSupported) return;
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, emptySpaceView);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, EmptySpaceView emptySpaceView) {
        if (PatchProxy.proxy(new Object[]{visibilityState, emptySpaceView}, this, null, false, 14002).isSupported) return;
        super.onVisibilityStateChanged(visibilityState, emptySpaceView);
    }

    @Override
    public EpoxyModel reset() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, null, false, 14000);
        if (result.isSupported) return (EmptySpaceViewModel) result.result;
        super.reset();
        return this;
    }

    @Override
    public EpoxyModel show() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, null, false, 14003);
        if (result.isSupported) return (EmptySpaceViewModel) result.result;
        super.show();
        return this;
    }

    @Override
    public EpoxyModel show(boolean show) {
        // The flag reaches the proxy as a byte, 1 for true and 0 for false.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this, null, false, 14017);
        if (result.isSupported) return (EmptySpaceViewModel) result.result;
        super.show(show);
        return this;
    }

    @Override
    public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{spanSizeOverrideCallback}, this, null, false, 14005);
        if (result.isSupported) return (EmptySpaceViewModel) result.result;
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, null, false, 14019);
        if (result.isSupported) return (String) result.result;
        // Prefixes the base description with this class's label.
        return AppUtils.newBuilderWithString("EmptySpaceViewModel_{}").append(super.toString()).toString();
    }

    @Override
    public void unbind(EmptySpaceView emptySpaceView) {
        if (PatchProxy.proxy(new Object[]{emptySpaceView}, this, null, false, 14016).isSupported) return;
        super.unbind(emptySpaceView);
    }

    @Override
    public void bind(EmptySpaceView emptySpaceView, EpoxyModel<?> epoxyModel) {
        if (PatchProxy.proxy(new Object[]{emptySpaceView, epoxyModel}, this, null, false, 14024).isSupported) return;
        // A previous model of another type gets a full bind. One of the same type has no fields to
        // diff, so both branches end in the base bind.
        if (!(epoxyModel instanceof EmptySpaceViewModel)) {
            this.bind(emptySpaceView);
        } else {
            EmptySpaceViewModel that = (EmptySpaceViewModel) epoxyModel;
            super.bind(emptySpaceView);
        }
    }

    @Override
    public EmptySpaceViewModel withId(CharSequence charSequence) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{charSequence}, this, null, false, 14009);
        if (result.isSupported) return (EmptySpaceViewModel) result.result;
        // Epoxy hashes the character sequence into the model's long id, so the same text always
        // yields the same id.
        super.id(charSequence);
        return this;
    }
}
