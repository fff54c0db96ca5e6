/*
 * Describes a LoadingView that fills its parent in an Epoxy list. The model has no fields of its
 * own, so binding only runs the base bind and passes null to setHideLoading, and unbinding calls
 * the view's onClear. Most methods first offer the call to PatchProxy and skip their own body when
 * the patch reports the call as supported. Equality and the hash code depend only on the base
 * model, so the add-time hash check around binding can fail only through changes to base model
 * state.
 */
package app.ui.model;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.ui.modelview.LoadingView;

// Epoxy model for LoadingView; every hooked method first lets a hotfix patch handle the call.
public class LoadingViewModel extends EpoxyModel implements GeneratedModel, LoadingViewModelBuilder {

    /**
     * Full bind: passes null to setHideLoading on every call, the same value toString reports for
     * hideLoading_Boolean.
     */
    public void bind(LoadingView view) {
        if (PatchProxy.proxy(new Object[]{view}, this, null, false, 15491).isSupported) {
            return;
        }
        super.bind((View)view);
        view.setHideLoading(null);
    }

    @Override
    public void bind(Object object) {
        // Untyped entry point from the raw base class. It casts to LoadingView, so any other
        // object fails with ClassCastException.
        bind((LoadingView)object);
    }

    @Override
    public void addTo(EpoxyController controller) {
        if (PatchProxy.proxy(new Object[]{controller}, this, null, false, 15474).isSupported) {
            return;
        }
        // super.addTo adds the model; addWithDebugValidation then records the hash code that
        // handlePreBind and handlePostBind compare against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void bind(Object object, EpoxyModel previousModel) {
        LoadingView view = (LoadingView)object;
        if (!PatchProxy.proxy(new Object[]{view, previousModel}, this, null, false, 15479).isSupported) {
            // Only a previous model of another type triggers the full bind, which also passes null
            // to setHideLoading. When the previous model is a LoadingViewModel, that call is
            // skipped.
            if (!(previousModel instanceof LoadingViewModel)) {
                this.bind(view);
            } else {
                // No attributes to diff against the previous model.
                super.bind((View)view);
            }
        }
    }

    @Override
    public EpoxyModel show() {
        PatchProxyResult proxyResult;
        if ((proxyResult = PatchProxy.proxy(new Object[0], this, null, false, 15500)).isSupported) {
            return (LoadingViewModel)proxyResult.result;
        } else {
            super.show();
            return this;
        }
    }

    @Override
    public EpoxyModel show(boolean show) {
        PatchProxyResult proxyResult;
        // The flag is boxed as a Byte, 1 or 0, for the patch.
        if ((proxyResult = PatchProxy.proxy(new Object[]{new Byte((byte)(show ? 1 : 0))}, this, null, false, 15492)).isSupported) {
            return (LoadingViewModel)proxyResult.result;
        } else {
            super.show(show);
            return this;
        }
    }

    @Override
    public EpoxyModel hide() {
        PatchProxyResult proxyResult;
        if ((proxyResult = PatchProxy.proxy(new Object[0], this, null, false, 15473)).isSupported) {
            return (LoadingViewModel)proxyResult.result;
        } else {
            super.hide();
            return this;
        }
    }

    @Override
    public void unbind(Object object) {
        LoadingView view = (LoadingView)object;
        if (!PatchProxy.proxy(new Object[]{view}, this, null, false, 15498).isSupported) {
            super.unbind((View)view);
            // On every unpatched unbind, the view's onClear runs after the base unbind.
            view.onClear();
        }
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, Object object) {
        LoadingView view = (LoadingView)object;
        if (!PatchProxy.proxy(new Object[]{new Integer(visibilityState), view}, this, null, false, 15497).isSupported) {
            super.onVisibilityStateChanged(visibilityState, (View)view);
        }
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object object) {
        LoadingView view = (LoadingView)object;
        if (!PatchProxy.proxy(new Object[]{new Float(percentVisibleHeight), new Float(percentVisibleWidth), new Integer(visibleHeight), new Integer(visibleWidth), view}, this, null, false, 15483).isSupported) {
            super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (View)view);
        }
    }

    @Override
    public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        PatchProxyResult proxyResult;
        if ((proxyResult = PatchProxy.proxy(new Object[]{spanSizeOverride}, this, null, false, 15494)).isSupported) {
            return (LoadingViewModel)proxyResult.result;
        } else {
            super.spanSizeOverride(spanSizeOverride);
            return this;
        }
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returns totalSpanCount, so the view fills a grid row, for example all 2 of 2 spans.
        return totalSpanCount;
    }

    @Override
    public View buildView(ViewGroup parent) {
        PatchProxyResult proxyResult;
        if ((proxyResult = PatchProxy.proxy(new Object[]{parent}, this, null, false, 15496)).isSupported) {
            return (LoadingView)proxyResult.result;
        } else {
            LoadingView view;
            view = new LoadingView(parent.getContext());
            // Fills the parent in both width and height.
            view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return view;
        }
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxyResult;
        if ((proxyResult = PatchProxy.proxy(new Object[]{o}, this, null, false, 15478)).isSupported) {
            return (Boolean)proxyResult.result;
        } else if (o == this) {
            return true;
        } else if (!(o instanceof LoadingViewModel)) {
            return false;
        } else {
            // With no fields of its own, equality reduces to the type check plus the base model's
            // equals.
            return super.equals(o);
        }
    }

    @Override
    public int getDefaultLayout() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, null, false, 15477);
        if (!proxyResult.isSupported) {
            // There is no layout resource because buildView creates the view, so without a patch
            // this throws.
            throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
        }
        return (Integer)proxyResult.result;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxyResult;
        if ((proxyResult = PatchProxy.proxy(new Object[0], this, null, false, 15487)).isSupported) {
            return (Integer)proxyResult.result;
        } else {
            // Five constant 0 terms follow the base hash, so the result is the base hash times 31
            // to the fifth power (28629151), wrapped to int.
            int result = super.hashCode();
            result = 31 * result + 0;
            result = 31 * result + 0;
            result = 31 * result + 0;
            result = 31 * result + 0;
            result = 31 * result + 0;
            return result;
        }
    }

    @Override
    public int getViewType() {
        // Returns a fixed view type of 0.
        return 0;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object boundObject, int position) {
        LoadingView view = (LoadingView)boundObject;
        if (!PatchProxy.proxy(new Object[]{holder, view, new Integer(position)}, this, null, false, 15481).isSupported) {
            // Fails if the hash code differs from the one recorded in addTo.
            this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
        }
    }

    @Override
    public void handlePostBind(Object object, int position) {
        LoadingView view = (LoadingView)object;
        if (!PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, null, false, 15482).isSupported) {
            // There is no bound listener here, so the post-bind step only re-checks the hash
            // recorded in addTo.
            this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        }
    }

    @Override
    public String toString() {
        PatchProxyResult proxyResult;
        // Reports hideLoading_Boolean as the literal null, matching the value bind passes to the
        // view.
        return (proxyResult = PatchProxy.proxy(new Object[0], this, null, false, 15499)).isSupported ? (String)proxyResult.result : "LoadingViewModel_{hideLoading_Boolean=" + null + "}" + super.toString();
    }

    @Override
    public EpoxyModel reset() {
        PatchProxyResult proxyResult;
        if ((proxyResult = PatchProxy.proxy(new Object[0], this, null, false, 15495)).isSupported) {
            return (LoadingViewModel)proxyResult.result;
        } else {
            // With no fields to clear, only the base model is reset.
            super.reset();
            return this;
        }
    }

    @Override
    public EpoxyModel layout(int layoutRes) {
        PatchProxyResult proxyResult;
        if ((proxyResult = PatchProxy.proxy(new Object[]{new Integer(layoutRes)}, this, null, false, 15486)).isSupported) {
            return (LoadingViewModel)proxyResult.result;
        } else {
            // Setting a layout resource throws unless a patch handles the call, since the view is
            // built in code.
            throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
        }
    }

    @Override
    public LoadingViewModel id(CharSequence charSequence) {
        PatchProxyResult proxyResult;
        if ((proxyResult = PatchProxy.proxy(new Object[]{charSequence}, this, null, false, 15476)).isSupported) {
            return (LoadingViewModel)proxyResult.result;
        } else {
            // Sets the id and returns this, typed as LoadingViewModel, for chaining.
            super.id(charSequence);
            return this;
        }
    }

    @Override
    public EpoxyModel id(long id) {
        // Delegates to idFromLong, so a long id goes through that method's patch hook.
        return this.idFromLong(id);
    }

    @Override
    public EpoxyModel id(CharSequence charSequence, long id) {
        PatchProxyResult proxyResult;
        // Unpatched, this and the next three overloads return whatever super.id returns, rather
        // than returning this explicitly.
        return (proxyResult = PatchProxy.proxy(new Object[]{charSequence, new Long(id)}, this, null, false, 15490)).isSupported ? (LoadingViewModel)proxyResult.result : super.id(charSequence, id);
    }

    @Override
    public EpoxyModel id(CharSequence charSequence, CharSequence... otherCharSequences) {
        PatchProxyResult proxyResult;
        return (proxyResult = PatchProxy.proxy(new Object[]{charSequence, otherCharSequences}, this, null, false, 15501)).isSupported ? (LoadingViewModel)proxyResult.result : super.id(charSequence, otherCharSequences);
    }

    @Override
    public EpoxyModel id(Number... otherNumbers) {
        PatchProxyResult proxyResult;
        return (proxyResult = PatchProxy.proxy(new Object[]{otherNumbers}, this, null, false, 15472)).isSupported ? (LoadingViewModel)proxyResult.result : super.id(otherNumbers);
    }

    @Override
    public EpoxyModel id(long id1, long id2) {
        PatchProxyResult proxyResult;
        return (proxyResult = PatchProxy.proxy(new Object[]{new Long(id1), new Long(id2)}, this, null, false, 15475)).isSupported ? (LoadingViewModel)proxyResult.result : super.id(id1, id2);
    }

    @Override
    public LoadingViewModel idFromLong(long id) {
        PatchProxyResult proxyResult;
        if ((proxyResult = PatchProxy.proxy(new Object[]{new Long(id)}, this, null, false, 15480)).isSupported) {
            return (LoadingViewModel)proxyResult.result;
        } else {
            super.id(id);
            return this;
        }
    }


}
