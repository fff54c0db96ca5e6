/*
 * Describes one LoadMoreView row for an Epoxy list. Callers set a state, a click callback and an
 * optional bound listener through the builder setters, then add the model to an EpoxyController.
 * Epoxy then builds the view in code, binds it, diff-binds it against a previous model and unbinds
 * it. Nearly every method first asks PatchProxy whether a patch handles the call; when the result
 * reports isSupported, the patch's result is returned and the local body is skipped. The hash code
 * recorded when the model is added is checked again before and after binding, so the fields must
 * not change once the model is in a controller.
 */
package app.ui.model;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.ui.modelview.LoadMoreView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Epoxy model for LoadMoreView; every hooked method first lets a hotfix patch handle the call.
public class LoadMoreViewModel extends EpoxyModel<LoadMoreView> implements GeneratedModel<LoadMoreView>, LoadMoreModelBuilder {
    /**
     * Compared by null-ness only in equals and hashCode, so swapping one non-null listener for
     * another does not count as a model change; cleared by reset.
     */
    public OnModelBoundListener<LoadMoreViewModel, LoadMoreView> modelBoundListener;
    /**
     * Pushed to the view by bind. It is compared with equals in equals and in the diff bind, and
     * it is included in hashCode and toString.
     */
    public LoadMoreView.LoadMoreState state = null;
    /**
     * Handed to the view on bind and cleared from the view on unbind; stays null until setOnClick
     * is called.
     */
    public Function0<Unit> clickListener = null;

    /**
     * Full bind: after super.bind it sets both state and clickListener on the view, nulls
     * included, so a view reused from another model has every attribute overwritten.
     */
    public void bind(LoadMoreView view) {
        // PatchProxy.proxy receives the arguments and this. If the returned result is supported,
        // the patch has handled the call and the local body is skipped. The same pattern guards
        // most methods below.
        if (PatchProxy.proxy(new Object[]{view}, this, null, false, 15461).isSupported) {
            return;
        }
        super.bind(view);
        view.state(state);
        view.clickListener(clickListener);
    }

    /**
     * Builder entry point that delegates to id(long), so the patch hook in that overload also
     * applies here.
     */
    public LoadMoreModelBuilder idFromLong(long id) {
        return id(id);
    }

    /**
     * Delegates to the varargs id(Number...) overload, passing the array as its varargs.
     */
    public LoadMoreModelBuilder idFromNumbers(Number[] numbers) {
        return id(numbers);
    }

    @Override
    public LoadMoreViewModel id(long id) {
        PatchProxyResult proxyResult;
        if ((proxyResult = PatchProxy.proxy(new Object[]{new Long(id)}, this, null, false, 15447)).isSupported) {
            // On the patched path the patch's result is cast to this model type, so a patch must
            // return a LoadMoreViewModel.
            return (LoadMoreViewModel)proxyResult.result;
        } else {
            super.id(id);
            // Returns this so builder calls can be chained.
            return this;
        }
    }

    @Override
    public LoadMoreViewModel setStringId(CharSequence charSequence) {
        PatchProxyResult proxyResult;
        if ((proxyResult = PatchProxy.proxy(new Object[]{charSequence}, this, null, false, 15462)).isSupported) {
            return (LoadMoreViewModel)proxyResult.result;
        } else {
            // Sets the id through super.id(CharSequence); the id(CharSequence) override further
            // down routes here.
            super.id(charSequence);
            return this;
        }
    }

    @Override
    public LoadMoreViewModel id(Number... numbers) {
        PatchProxyResult proxyResult;
        if ((proxyResult = PatchProxy.proxy(new Object[]{numbers}, this, null, false, 15439)).isSupported) {
            return (LoadMoreViewModel)proxyResult.result;
        } else {
            super.id(numbers);
            return this;
        }
    }

    @Override
    public void addTo(EpoxyController controller) {
        if (PatchProxy.proxy(new Object[]{controller}, this, null, false, 15441).isSupported) {
            return;
        }
        // super.addTo adds the model to the controller. addWithDebugValidation then records the
        // current hash code, which the pre-bind and post-bind checks compare against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public View buildView(ViewGroup parent) {
        PatchProxyResult proxyResult;
        if ((proxyResult = PatchProxy.proxy(new Object[]{parent}, this, null, false, 15444)).isSupported) {
            return (LoadMoreView)proxyResult.result;
        } else {
            LoadMoreView view;
            view = new LoadMoreView(parent.getContext());
            // Width fills the parent and height wraps the content.
            view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return view;
        }
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returns totalSpanCount, so in a grid the model fills a whole row; with totalSpanCount 3
        // it takes all 3 spans at any position.
        return totalSpanCount;
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxyResult;
        if ((proxyResult = PatchProxy.proxy(new Object[]{o}, this, null, false, 15449)).isSupported) {
            return (Boolean)proxyResult.result;
        } else if (o == this) {
            return true;
        } else if (!(o instanceof LoadMoreViewModel)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            LoadMoreViewModel that = (LoadMoreViewModel)o;
            // Only whether a bound listener is present matters here, matching the 1-or-0 term that
            // hashCode adds for it.
            if ((this.modelBoundListener == null) != (that.modelBoundListener == null)) {
                return false;
            }
            // Null-safe comparison: two null states are equal, while a null state and a non-null
            // state are not.
            if (this.state != null ? !this.state.equals(that.state) : that.state != null) {
                return false;
            }
            if (this.clickListener != null ? !this.clickListener.equals(that.clickListener) : that.clickListener != null) {
                return false;
            }
            return true;
        }
    }

    @Override
    public int getDefaultLayout() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, null, false, 15448);
        if (!proxyResult.isSupported) {
            // The view is created by buildView rather than from a layout resource. Only a patch
            // can supply a value; otherwise this throws.
            throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
        }
        return (Integer)proxyResult.result;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxyResult;
        if ((proxyResult = PatchProxy.proxy(new Object[0], this, null, false, 15455)).isSupported) {
            return (Integer)proxyResult.result;
        }
        // Starts from the base model's hash and folds in each attribute slot with a multiplier of
        // 31. The constant 0 slots still multiply the running value by 31.
        int result = super.hashCode();
        result = 31 * result + (this.modelBoundListener != null ? 1 : 0);
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        // Example: with no listener, a null state and a null clickListener every term adds 0, so
        // the result is the base hash times 31 to the sixth power, wrapped to int.
        result = 31 * result + (this.state != null ? this.state.hashCode() : 0);
        result = 31 * result + (this.clickListener != null ? this.clickListener.hashCode() : 0);
        return result;
    }

    @Override
    public int getViewType() {
        // Returns a fixed view type of 0, independent of any field.
        return 0;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, LoadMoreView boundObject, int position) {
        LoadMoreView view = (LoadMoreView)boundObject;
        if (!PatchProxy.proxy(new Object[]{holder, view, new Integer(position)}, this, null, false, 15452).isSupported) {
            // Fails if the hash code now differs from the one recorded in addTo, meaning a field
            // was set after the model was added.
            this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
        }
    }

    @Override
    public void handlePostBind(LoadMoreView object, int position) {
        LoadMoreView view = (LoadMoreView)object;
        if (!PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, null, false, 15457).isSupported) {
            // The bound listener runs after the view is bound and receives this model, the view
            // and the adapter position.
            if (this.modelBoundListener != null) {
                OnModelBoundListener model;
                model = this.modelBoundListener;
                model.onModelBound((EpoxyModel)this, view, position);
            }

            // This check runs after the listener, so a mutation made during bind, including one
            // made by the listener, is also caught.
            this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        }
    }

    @Override
    public String toString() {
        PatchProxyResult proxyResult;
        // Only state appears in the text; the listener fields are left out.
        return (proxyResult = PatchProxy.proxy(new Object[0], this, null, false, 15463)).isSupported ? (String) proxyResult.result : "LoadMoreViewModel_{state_LoadMoreState=" + this.state + "}" + super.toString();
    }

    @Override
    public void bind(LoadMoreView object, EpoxyModel previousModel) {
        LoadMoreView view = (LoadMoreView)object;
        if (!PatchProxy.proxy(new Object[]{view, previousModel}, this, null, false, 15464).isSupported) {
            // If the previous model is not a LoadMoreViewModel there is nothing to diff against,
            // so this falls back to the full bind that sets every attribute.
            if (!(previousModel instanceof LoadMoreViewModel)) {
                this.bind(view);
            } else {
                LoadMoreViewModel that = (LoadMoreViewModel)previousModel;
                // Diff path: calls super.bind directly rather than bind(view), then sets only the
                // attributes that differ from the previous model. Example: an equal state and a
                // new, unequal clickListener means only clickListener is set on the view.
                super.bind(view);
                if (this.state != null ? !this.state.equals(that.state) : that.state != null) {
                    view.state(this.state);
                }

                if (this.clickListener != null ? !this.clickListener.equals(that.clickListener) : that.clickListener != null) {
                    view.clickListener(this.clickListener);
                }

            }
        }
    }

    @Override
    public EpoxyModel show() {
        PatchProxyResult proxyResult;
        if ((proxyResult = PatchProxy.proxy(new Object[0], this, null, false, 15451)).isSupported) {
            return (LoadMoreViewModel)proxyResult.result;
        } else {
            super.show();
            return this;
        }
    }

    @Override
    public EpoxyModel show(boolean show) {
        PatchProxyResult proxyResult;
        // The boolean is passed to the patch boxed as a Byte, 1 for true and 0 for false.
        if ((proxyResult = PatchProxy.proxy(new Object[]{new Byte((byte)(show ? 1 : 0))}, this, null, false, 15467)).isSupported) {
            return (LoadMoreViewModel)proxyResult.result;
        } else {
            super.show(show);
            return this;
        }
    }

    @Override
    public EpoxyModel hide() {
        PatchProxyResult proxyResult;
        if ((proxyResult = PatchProxy.proxy(new Object[0], this, null, false, 15438)).isSupported) {
            return (LoadMoreViewModel)proxyResult.result;
        } else {
            super.hide();
            return this;
        }
    }

    @Override
    public void unbind(LoadMoreView object) {
        LoadMoreView view = (LoadMoreView)object;
        if (!PatchProxy.proxy(new Object[]{view}, this, null, false, 15453).isSupported) {
            super.unbind(view);
            // Drops the callback so a recycled view no longer holds this model's listener. The
            // state stays on the view until the next bind overwrites it.
            view.clickListener((Function0)null);
        }
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, LoadMoreView object) {
        LoadMoreView view = (LoadMoreView)object;
        if (!PatchProxy.proxy(new Object[]{new Integer(visibilityState), view}, this, null, false, 15465).isSupported) {
            // Only the base behavior runs; no field of this model depends on visibility.
            super.onVisibilityStateChanged(visibilityState, view);
        }
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, LoadMoreView object) {
        LoadMoreView view = (LoadMoreView)object;
        if (!PatchProxy.proxy(new Object[]{new Float(percentVisibleHeight), new Float(percentVisibleWidth), new Integer(visibleHeight), new Integer(visibleWidth), view}, this, null, false, 15466).isSupported) {
            super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
        }
    }

    @Override
    public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        PatchProxyResult proxyResult;
        if ((proxyResult = PatchProxy.proxy(new Object[]{spanSizeOverride}, this, null, false, 15468)).isSupported) {
            return (LoadMoreViewModel)proxyResult.result;
        } else {
            super.spanSizeOverride(spanSizeOverride);
            return this;
        }
    }

    @Override
    public EpoxyModel reset() {
        PatchProxyResult proxyResult;
        if ((proxyResult = PatchProxy.proxy(new Object[0], this, null, false, 15440)).isSupported) {
            return (LoadMoreViewModel)proxyResult.result;
        } else {
            // Clears this model's own fields before super.reset resets the base model state,
            // leaving the same null defaults a new instance has.
            this.modelBoundListener = null;
            this.state = null;
            this.clickListener = null;
            super.reset();
            return this;
        }
    }

    @Override
    public EpoxyModel layout(int layoutRes) {
        PatchProxyResult proxyResult;
        if ((proxyResult = PatchProxy.proxy(new Object[]{new Integer(layoutRes)}, this, null, false, 15460)).isSupported) {
            return (LoadMoreViewModel)proxyResult.result;
        } else {
            // The view comes from buildView, so setting a layout resource throws unless a patch
            // handles the call.
            throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
        }
    }

    @Override
    public EpoxyModel id(CharSequence charSequence) {
        // Routes through setStringId, so the string id and this overload share one patch hook.
        return (EpoxyModel)this.setStringId((CharSequence)charSequence);
    }

    @Override
    public EpoxyModel id(CharSequence charSequence, long id) {
        PatchProxyResult proxyResult;
        if ((proxyResult = PatchProxy.proxy(new Object[]{charSequence, new Long(id)}, this, null, false, 15446)).isSupported) {
            return (LoadMoreViewModel)proxyResult.result;
        } else {
            super.id(charSequence, id);
            return this;
        }
    }

    @Override
    public EpoxyModel id(CharSequence charSequence, CharSequence... otherCharSequences) {
        PatchProxyResult proxyResult;
        if ((proxyResult = PatchProxy.proxy(new Object[]{charSequence, otherCharSequences}, this, null, false, 15443)).isSupported) {
            return (LoadMoreViewModel)proxyResult.result;
        } else {
            super.id(charSequence, otherCharSequences);
            return this;
        }
    }

    @Override
    public EpoxyModel id(long id1, long id2) {
        PatchProxyResult proxyResult;
        if ((proxyResult = PatchProxy.proxy(new Object[]{new Long(id1), new Long(id2)}, this, null, false, 15456)).isSupported) {
            return (LoadMoreViewModel)proxyResult.result;
        } else {
            super.id(id1, id2);
            return this;
        }
    }

    @Override
    public LoadMoreModelBuilder setOnClick(Function0 clickListener) {
        PatchProxyResult proxyResult;
        if ((proxyResult = PatchProxy.proxy(new Object[]{clickListener}, this, null, false, 15442)).isSupported) {
            return (LoadMoreViewModel)proxyResult.result;
        } else {
            // onMutation comes before the write so Epoxy's debug validation can reject a change to
            // a model already added to a controller.
            onMutation();
            this.clickListener = clickListener;
            return this;
        }
    }

    @Override
    public LoadMoreModelBuilder setOnBound(OnModelBoundListener listener) {
        PatchProxyResult proxyResult;
        if ((proxyResult = PatchProxy.proxy(new Object[]{listener}, this, null, false, 15450)).isSupported) {
            return (LoadMoreViewModel)proxyResult.result;
        } else {
            onMutation();
            // Stored as given; only its presence affects equals and hashCode.
            this.modelBoundListener = listener;
            return this;
        }
    }

    @Override
    public LoadMoreModelBuilder setLoadMoreListener(LoadMoreView.LoadMoreState state) {
        PatchProxyResult proxyResult;
        if ((proxyResult = PatchProxy.proxy(new Object[]{state}, this, null, false, 15459)).isSupported) {
            return (LoadMoreViewModel)proxyResult.result;
        } else {
            onMutation();
            // Stores the state that both bind and the diff bind push to the view.
            this.state = state;
            return this;
        }
    }

}
