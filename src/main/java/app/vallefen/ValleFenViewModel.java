/*
 * Holds the data for one ValleFenView row in an Epoxy list and pushes that data onto the view.
 * Builder setters store params, icon, title and two click listeners in public fields. The
 * controller takes the model through addTo, Epoxy checks it before and after binding, and bind
 * either copies every field to the view or, given the previous model, copies only the fields that
 * differ. equals and hashCode cover the same fields, so Epoxy's diffing treats a row as changed
 * exactly when one of them changes. unbind removes the listeners and clears the view for
 * recycling.
 */
package app.vallefen;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;

/**
 * Epoxy model for {@code ValleFenView}. Most methods first give the hotfix
 * {@code PatchProxy} a chance to handle the call.
 */
public class ValleFenViewModel 
    extends EpoxyModel
    implements com.airbnb.epoxy.GeneratedModel, ValleFenModelBuilder
{

    /**
     * Compared with FloatViewTaskParams.equals both in equals and in the diffing bind, so that
     * equals decides whether setParams runs again; null is allowed and matches only null.
     */
    public com.zalvolia.android.ecp.main.frame.api.FloatViewTaskParams params = null;
    public String icon = null;
    /**
     * The title is kept as StringAttributeData and turned into text only at bind time, using the
     * view's context; title(null) stores a null value in this same object rather than nulling the
     * field.
     */
    public com.airbnb.epoxy.StringAttributeData titleAttributes = new com.airbnb.epoxy.StringAttributeData(null);
    /**
     * Both listener fields hold wrappers built by the setters; equality, hashing and the diffing
     * bind look only at whether each is null, never at which listener it is.
     */
    public View.OnClickListener onCloseClick_EpoxyClickListener = null;
    public View.OnClickListener onClick_EpoxyClickListener = null;

    /**
     * <p>View binding logic goes here.</p>
     * 
     * The {@code viewToBind} instance passed in to this method will be a recycled instance from a
     * view that was previously bound with this model. This means that all previous view state will
     * persist on the view, and it is your responsibility to make sure any state/listeners
     * associated with the view are updated or cleared.
     */
    public void bind(com.zalvolia.android.ecp.main.frame.impl.bubble.epoxy.ui.ValleFenView viewToBind) {
        // PatchProxy gets the call first, with the arguments boxed in an Object[]; when it reports
        // isSupported, the patch has handled the call and the normal body is skipped.
        if (com.bytedance.hotfix.PatchProxy.proxy(new Object[]{viewToBind}, this, null, false, 12250).isSupported) {
            return;
        }
        // The base bind runs before the view setters, which then apply icon, close listener,
        // title, click listener and params in that order.
        super.bind(viewToBind);
        viewToBind.setIcon(icon);
        viewToBind.setOnCloseClick(onCloseClick_EpoxyClickListener);
        // The view's own context resolves the title, so the text matches that view's resources.
        viewToBind.setTitle(titleAttributes.toString(viewToBind.getContext()));
        viewToBind.setOnClick(onClick_EpoxyClickListener);
        viewToBind.setParams(params);
    }

    @Override
    public ValleFenViewModel ids(java.lang.Number... ids) {
        // A patched result is cast to ValleFenViewModel, so a patch returning another type throws
        // ClassCastException here.
        com.bytedance.hotfix.PatchProxyResult result = com.bytedance.hotfix.PatchProxy.proxy(new Object[]{ids}, this, null, false, 12245);
        if (result.isSupported) {
            return (ValleFenViewModel) result.result;
        }
        // Calls EpoxyModel's varargs id directly, not the id(Number[]) override at the end of this
        // class, so the two methods do not call each other in a loop.
        super.id(ids);
        return this;
    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        if (com.bytedance.hotfix.PatchProxy.proxy(new Object[]{controller}, this, null, false, 12229).isSupported) {
            return;
        }
        super.addTo(controller);
        // Registers the model with the controller and then with Epoxy's debug validation, which
        // records the state that the pre-bind and post-bind checks compare against.
        addWithDebugValidation(controller);
    }

    @Override
    public void bind(Object object) {
        // An object that is not a ValleFenView throws ClassCastException here before the typed
        // bind runs.
        bind((com.zalvolia.android.ecp.main.frame.impl.bubble.epoxy.ui.ValleFenView) object);
    }

    @Override
    public boolean equals(Object o) {
        com.bytedance.hotfix.PatchProxyResult result = com.bytedance.hotfix.PatchProxy.proxy(new Object[]{o}, this, null, false, 12239);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Identity, then type, then the base model's state are checked before any field, so a
        // model of another class is never equal even with matching values.
        if (o == this) return true;
        if (!(o instanceof ValleFenViewModel)) return false;
        if (!super.equals(o)) return false;
        ValleFenViewModel that = (ValleFenViewModel) o;
        if (params != null ? !params.equals(that.params) : that.params != null) {
            return false;
        }
        if (icon != null ? !icon.equals(that.icon) : that.icon != null) {
            return false;
        }
        if (titleAttributes != null ? !titleAttributes.equals(that.titleAttributes) : that.titleAttributes != null) {
            return false;
        }
        // Only presence counts: a model with close listener A equals one with close listener B if
        // all other fields match.
        if ((onCloseClick_EpoxyClickListener == null) != (that.onCloseClick_EpoxyClickListener == null)) {
            return false;
        }
        if ((onClick_EpoxyClickListener == null) != (that.onClick_EpoxyClickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public ValleFenModelBuilder title(CharSequence title) {
        com.bytedance.hotfix.PatchProxyResult result = com.bytedance.hotfix.PatchProxy.proxy(new Object[]{title}, this, null, false, 12254);
        if (result.isSupported) {
            return (ValleFenViewModel) result.result;
        }
        // onMutation runs before the field changes, so Epoxy's debug validation can report a
        // change to a model already added to a controller.
        onMutation();
        titleAttributes.setValue(title);
        return this;
    }

    @Override
    public ValleFenModelBuilder onCloseClick(com.airbnb.epoxy.OnModelClickListener onCloseClick) {
        com.bytedance.hotfix.PatchProxyResult result = com.bytedance.hotfix.PatchProxy.proxy(new Object[]{onCloseClick}, this, null, false, 12251);
        if (result.isSupported) {
            return (ValleFenViewModel) result.result;
        }
        onMutation();
        // Each call wraps the listener in a new WrappedEpoxyModelClickListener; replacing one
        // listener with another leaves equals and hashCode unchanged, since the field stays
        // non-null.
        onCloseClick_EpoxyClickListener = new com.airbnb.epoxy.WrappedEpoxyModelClickListener<>(onCloseClick);
        return this;
    }

    @Override
    public ValleFenModelBuilder icon(String icon) {
        com.bytedance.hotfix.PatchProxyResult result = com.bytedance.hotfix.PatchProxy.proxy(new Object[]{icon}, this, null, false, 12237);
        if (result.isSupported) {
            return (ValleFenViewModel) result.result;
        }
        onMutation();
        this.icon = icon;
        return this;
    }

    @Override
    public void handlePostBind(final Object object, int position) {
        // The cast inside the argument array runs before the proxy check, so a wrong view type
        // fails even if a patch would handle the call.
        if (com.bytedance.hotfix.PatchProxy.proxy(new Object[]{(com.zalvolia.android.ecp.main.frame.impl.bubble.epoxy.ui.ValleFenView) object, position}, this, null, false, 12240).isSupported) {
            return;
        }
        // Compares the model's state now with the state recorded when it was added; a change made
        // inside bind fails with this message and the row position.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(final com.airbnb.epoxy.EpoxyViewHolder holder, final Object object, int position) {
        if (com.bytedance.hotfix.PatchProxy.proxy(new Object[]{holder, (com.zalvolia.android.ecp.main.frame.impl.bubble.epoxy.ui.ValleFenView) object, position}, this, null, false, 12256).isSupported) {
            return;
        }
        // Same check as after binding, but done earlier, so it catches changes made between addTo
        // and bind, with its own message.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public int hashCode() {
        com.bytedance.hotfix.PatchProxyResult proxyResult = com.bytedance.hotfix.PatchProxy.proxy(new Object[0], this, null, false, 12249);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        int result = super.hashCode();
        // These four terms add nothing and just multiply by 31 each: a base hash h becomes h ×
        // 923521 (31^4) before params is mixed in, with int overflow wrapping silently.
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (params != null ? params.hashCode() : 0);
        result = 31 * result + (icon != null ? icon.hashCode() : 0);
        result = 31 * result + (titleAttributes != null ? titleAttributes.hashCode() : 0);
        // Listeners add 1 or 0, so the hash follows the null-only comparison in equals.
        result = 31 * result + (onCloseClick_EpoxyClickListener != null ? 1 : 0);
        result = 31 * result + (onClick_EpoxyClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public EpoxyModel hide() {
        com.bytedance.hotfix.PatchProxyResult result = com.bytedance.hotfix.PatchProxy.proxy(new Object[0], this, null, false, 12238);
        if (result.isSupported) {
            // Like the setters, a patched result must be a ValleFenViewModel or the cast throws.
            return (ValleFenViewModel) result.result;
        }
        super.hide();
        return this;
    }

    @Override
    public EpoxyModel id(long id) {
        com.bytedance.hotfix.PatchProxyResult result = com.bytedance.hotfix.PatchProxy.proxy(new Object[]{id}, this, null, false, 12244);
        if (result.isSupported) {
            return (ValleFenViewModel) result.result;
        }
        super.id(id);
        return this;
    }

    @Override
    public EpoxyModel layout(int layoutRes) {
        com.bytedance.hotfix.PatchProxyResult result = com.bytedance.hotfix.PatchProxy.proxy(new Object[]{layoutRes}, this, null, false, 12230);
        if (result.isSupported) {
            return (ValleFenViewModel) result.result;
        }
        super.layout(layoutRes);
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object object) {
        // The cast runs before the proxy check, so an argument that is not a ValleFenView throws
        // ClassCastException even when a patch would handle the call.
        com.zalvolia.android.ecp.main.frame.impl.bubble.epoxy.ui.ValleFenView view = (com.zalvolia.android.ecp.main.frame.impl.bubble.epoxy.ui.ValleFenView) object;
        // Primitive arguments are boxed as Float and Integer because the proxy takes them in an
        // Object array.
        if (com.bytedance.hotfix.PatchProxy.proxy(new Object[]{new Float(percentVisibleHeight), new Float(percentVisibleWidth), new Integer(visibleHeight), new Integer(visibleWidth), view}, this, null, false, 12224).isSupported) {
            return;
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, Object object) {
        com.zalvolia.android.ecp.main.frame.impl.bubble.epoxy.ui.ValleFenView view = (com.zalvolia.android.ecp.main.frame.impl.bubble.epoxy.ui.ValleFenView) object;
        if (com.bytedance.hotfix.PatchProxy.proxy(new Object[]{visibilityState, view}, this, null, false, 12258).isSupported) {
            return;
        }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public EpoxyModel reset() {
        com.bytedance.hotfix.PatchProxyResult result = com.bytedance.hotfix.PatchProxy.proxy(new Object[0], this, null, false, 12261);
        if (result.isSupported) {
            return (ValleFenViewModel) result.result;
        }
        this.params = null;
        this.icon = null;
        // The title gets a new StringAttributeData holding null, the same state as a freshly built
        // model; the base reset runs after these fields are cleared.
        titleAttributes = new com.airbnb.epoxy.StringAttributeData(null);
        onCloseClick_EpoxyClickListener = null;
        onClick_EpoxyClickListener = null;
        super.reset();
        return this;
    }

    @Override
    public ValleFenModelBuilder params(com.zalvolia.android.ecp.main.frame.api.FloatViewTaskParams params) {
        com.bytedance.hotfix.PatchProxyResult result = com.bytedance.hotfix.PatchProxy.proxy(new Object[]{params}, this, null, false, 12231);
        if (result.isSupported) {
            return (ValleFenViewModel) result.result;
        }
        // Checked the same way as the other setters before params is replaced; passing null clears
        // the field.
        onMutation();
        this.params = params;
        return this;
    }

    @Override
    public EpoxyModel show() {
        com.bytedance.hotfix.PatchProxyResult result = com.bytedance.hotfix.PatchProxy.proxy(new Object[0], this, null, false, 12252);
        if (result.isSupported) {
            return (ValleFenViewModel) result.result;
        }
        super.show();
        return this;
    }

    @Override
    public EpoxyModel spanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        com.bytedance.hotfix.PatchProxyResult result = com.bytedance.hotfix.PatchProxy.proxy(new Object[]{spanSizeCallback}, this, null, false, 12235);
        if (result.isSupported) {
            return (ValleFenViewModel) result.result;
        }
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public String toString() {
        com.bytedance.hotfix.PatchProxyResult result = com.bytedance.hotfix.PatchProxy.proxy(new Object[0], this, null, false, 12259);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The base model's description follows the closing brace, so the output ends with the
        // inherited fields.
        return "ValleFenViewModel_{"
            + "params_FloatViewTaskParams=" + params
            + ", " + "icon_String=" + icon
            + ", " + "title_StringAttributeData=" + titleAttributes
            + ", " + "onCloseClick_OnClickListener=" + onCloseClick_EpoxyClickListener
            + ", " + "onClick_OnClickListener=" + onClick_EpoxyClickListener
            + "}"
            + super.toString();
    }

    @Override
    public void unbind(Object object) {
        // The view is cast before the proxy check, so a wrong type throws even when a patch
        // exists.
        com.zalvolia.android.ecp.main.frame.impl.bubble.epoxy.ui.ValleFenView view = (com.zalvolia.android.ecp.main.frame.impl.bubble.epoxy.ui.ValleFenView) object;
        if (com.bytedance.hotfix.PatchProxy.proxy(new Object[]{view}, this, null, false, 12257).isSupported) {
            return;
        }
        super.unbind(view);
        // Removing both listeners after the base unbind keeps a recycled view from firing this
        // model's clicks; onClear runs last, once no listener remains.
        view.setOnCloseClick(null);
        view.setOnClick(null);
        view.onClear();
    }

    @Override
    public ValleFenModelBuilder onClick(com.airbnb.epoxy.OnModelClickListener onClick) {
        com.bytedance.hotfix.PatchProxyResult result = com.bytedance.hotfix.PatchProxy.proxy(new Object[]{onClick}, this, null, false, 12227);
        if (result.isSupported) {
            return (ValleFenViewModel) result.result;
        }
        onMutation();
        onClick_EpoxyClickListener = new com.airbnb.epoxy.WrappedEpoxyModelClickListener<>(onClick);
        return this;
    }

    @Override
    public void bind(Object object, EpoxyModel previousModel) {
        com.zalvolia.android.ecp.main.frame.impl.bubble.epoxy.ui.ValleFenView view = (com.zalvolia.android.ecp.main.frame.impl.bubble.epoxy.ui.ValleFenView) object;
        if (com.bytedance.hotfix.PatchProxy.proxy(new Object[]{view, previousModel}, this, null, false, 12225).isSupported) {
            return;
        }
        // instanceof is false for null and for any other model class, so in both cases the full
        // bind runs and sets every view property.
        if (!(previousModel instanceof ValleFenViewModel)) {
            bind(view);
            return;
        }
        ValleFenViewModel that = (ValleFenViewModel) previousModel;
        // The base bind runs once here, and then each property is pushed only when it differs; for
        // example, icon "a" over a previous icon "a" skips setIcon.
        super.bind(view);
        if (icon != null ? !icon.equals(that.icon) : that.icon != null) {
            view.setIcon(icon);
        }
        // The listener is set only when its null state differs from the previous model; if both
        // models have a non-null close listener, setOnCloseClick is not called and the view keeps
        // the listener it already has.
        if ((onCloseClick_EpoxyClickListener == null) != (that.onCloseClick_EpoxyClickListener == null)) {
            view.setOnCloseClick(onCloseClick_EpoxyClickListener);
        }
        if (titleAttributes != null ? !titleAttributes.equals(that.titleAttributes) : that.titleAttributes != null) {
            view.setTitle(titleAttributes.toString(view.getContext()));
        }
        if ((onClick_EpoxyClickListener == null) != (that.onClick_EpoxyClickListener == null)) {
            view.setOnClick(onClick_EpoxyClickListener);
        }
        if (params != null ? !params.equals(that.params) : that.params != null) {
            view.setParams(params);
        }
    }

    @Override
    public EpoxyModel id(long id1, long id2) {
        com.bytedance.hotfix.PatchProxyResult result = com.bytedance.hotfix.PatchProxy.proxy(new Object[]{id1, id2}, this, null, false, 12233);
        if (result.isSupported) {
            return (ValleFenViewModel) result.result;
        }
        super.id(id1, id2);
        return this;
    }

    @Override
    public int getDefaultLayout() {
        // No proxy check here: the layout resource is always returned directly.
        return com.zalvolia.android.ecp.R.layout.ecp_main_frame_impl_float_title_view;
    }

    @Override
    public EpoxyModel show(boolean show) {
        // The boolean goes to the proxy as a Byte, 1 for true and 0 for false.
        com.bytedance.hotfix.PatchProxyResult result = com.bytedance.hotfix.PatchProxy.proxy(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this, null, false, 12236);
        if (result.isSupported) {
            return (ValleFenViewModel) result.result;
        }
        super.show(show);
        return this;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always fills the whole row; in a grid with 4 spans this returns 4, whatever the position
        // or item count.
        return totalSpanCount;
    }

    @Override
    public EpoxyModel id(CharSequence key) {
        com.bytedance.hotfix.PatchProxyResult result = com.bytedance.hotfix.PatchProxy.proxy(new Object[]{key}, this, null, false, 12260);
        if (result.isSupported) {
            return (ValleFenViewModel) result.result;
        }
        super.id(key);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence key1, long key2) {
        com.bytedance.hotfix.PatchProxyResult result = com.bytedance.hotfix.PatchProxy.proxy(new Object[]{key1, key2}, this, null, false, 12253);
        if (result.isSupported) {
            return (ValleFenViewModel) result.result;
        }
        super.id(key1, key2);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence key1, CharSequence[] otherKeys) {
        com.bytedance.hotfix.PatchProxyResult result = com.bytedance.hotfix.PatchProxy.proxy(new Object[]{key1, otherKeys}, this, null, false, 12247);
        if (result.isSupported) {
            return (ValleFenViewModel) result.result;
        }
        super.id(key1, otherKeys);
        return this;
    }

    @Override
    public EpoxyModel id(Number[] keys) {
        // Routing through ids lets a patch for ids also cover this overload.
        return ids(keys);
    }
}
