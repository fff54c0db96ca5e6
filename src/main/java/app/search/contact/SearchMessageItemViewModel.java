/*
 * Describes one full-width search result row for Epoxy: it holds a MatchItem and an optional click
 * listener, builds a SearchMessageItemView in code and pushes both values into that view on bind.
 * Setters call onMutation, and setItem marks the required item in requiredFlags, so addTo rejects
 * a model whose setItem was never called. Equality and hashCode use item's value but only whether
 * clickListener is set, and the partial bind against a previous model follows the same rule to
 * skip unchanged pushes. Most methods first consult PatchProxy and, when its result isSupported,
 * return that result or return early instead of running their body.
 */
package app.search.contact;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.model.MatchItem;
import com.zalvolia.android.ecp.search.impl.views.SearchMessageItemView;

import java.util.BitSet;
import java.util.Objects;

/**
 * EPOXY GENERATED MODEL. DO NOT CHANGE.
 */
public class SearchMessageItemViewModel extends EpoxyModel implements GeneratedModel, SearchItemBuilder {
    /**
     * Bit 0 is set by setItem, even for a null item. addTo checks it, and reset clears it.
     */
    public final BitSet requiredFlags = new BitSet(2);
    /**
     * Compared by value in equals and in the partial bind, while hashCode uses only whether it is
     * null.
     */
    public MatchItem item;
    /**
     * Equality and the partial bind see only whether this is null, so swapping one non-null
     * listener for another does not push the new one to a view bound from the earlier model.
     */
    public View.OnClickListener clickListener = null;

    @Override
    public EpoxyModel id(long id) {
        // When the proxy reports isSupported, its result is returned cast to this class. Otherwise
        // the superclass sets the id and this model is returned for chaining, the same shape the
        // other id, show, hide and spanSizeOverride overrides use.
        PatchProxyResult proxy2 = PatchProxy.proxy(new Object[]{Long.valueOf(id)}, this, null, false, 14282);
        if (proxy2.isSupported) {
            return (SearchMessageItemViewModel) proxy2.result;
        }
        super.id(id);
        return this;
    }

    @Override
    public EpoxyModel id(Number[] value) {
        PatchProxyResult proxy2 = PatchProxy.proxy(new Object[]{value}, this, null, false, 14267);
        if (proxy2.isSupported) {
            return (SearchMessageItemViewModel) proxy2.result;
        }
        super.id(value);
        return this;
    }

    @Override
    public EpoxyModel id(long id0, long id1) {
        PatchProxyResult proxy2 = PatchProxy.proxy(new Object[]{Long.valueOf(id0), Long.valueOf(id1)}, this, null, false, 14279);
        if (proxy2.isSupported) {
            return (SearchMessageItemViewModel) proxy2.result;
        }
        super.id(id0, id1);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence key) {
        // Routes through setSequenceId, so a single string key passes the same proxy check as the
        // other id overloads.
        return setSequenceId(key);
    }

    @Override
    public EpoxyModel id(CharSequence key, CharSequence[] otherKeys) {
        PatchProxyResult proxy2 = PatchProxy.proxy(new Object[]{key, otherKeys}, this, null, false, 14281);
        if (proxy2.isSupported) {
            return (SearchMessageItemViewModel) proxy2.result;
        }
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence key, long id) {
        PatchProxyResult proxy2 = PatchProxy.proxy(new Object[]{key, Long.valueOf(id)}, this, null, false, 14284);
        if (proxy2.isSupported) {
            return (SearchMessageItemViewModel) proxy2.result;
        }
        super.id(key, id);
        return this;
    }

    @Override
    public SearchMessageItemViewModel setSequenceId(CharSequence value) {
        PatchProxyResult proxy2 = PatchProxy.proxy(new Object[]{value}, this, null, false, 14291);
        if (proxy2.isSupported) {
            return (SearchMessageItemViewModel) proxy2.result;
        }
        super.id(value);
        return this;
    }

    @Override
    public String toString() {
        PatchProxyResult proxy2 = PatchProxy.proxy(new Object[0], this, null, false, 14288);
        if (proxy2.isSupported) {
            return (String) proxy2.result;
        }
        return "SearchMessageItemViewModel_{item_MatchItem=" + this.item + ", clickListener_OnClickListener=" + this.clickListener + "}" + super.toString();
    }

    /**
     * super.addTo and addWithDebugValidation both run before the required-item check, so a model
     * without an item throws only after those calls.
     */
    @Override
    public void addTo(EpoxyController controller) {
        if (PatchProxy.proxy(new Object[]{controller}, this, null, false, 14262).isSupported) {
            return;
        }
        super.addTo(controller);
        addWithDebugValidation(controller);
        // setItem(null) also sets bit 0, so only a model that was never given an item at all is
        // rejected here.
        if (!this.requiredFlags.get(0)) {
            throw new IllegalStateException("A value is required for setItem");
        }
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final Object object, final int position) {
        // The cast makes an argument of another view type fail with ClassCastException before the
        // proxy is consulted.
        Object[] objArr = new Object[]{holder, (SearchMessageItemView) object, new Integer(position)};
        if (PatchProxy.proxy(objArr, this, null, false, 14271).isSupported) {
            return;
        }
        // Epoxy's check fails here if a setter ran after the model was added to the controller and
        // before this bind at the given position.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(Object object, int position) {
        Object[] objArr = new Object[]{(SearchMessageItemView) object, new Integer(position)};
        if (PatchProxy.proxy(objArr, this, null, false, 14287).isSupported) {
            return;
        }
        // Runs after the bind, so a setter called during the bind is reported for this position.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public EpoxyModel layout(int layoutRes) {
        PatchProxyResult proxy2 = PatchProxy.proxy(new Object[]{Integer.valueOf(layoutRes)}, this, null, false, 14260);
        if (proxy2.isSupported) {
            return (SearchMessageItemViewModel) proxy2.result;
        }
        // The view comes from buildView, so a layout resource cannot be set, and without a proxy
        // result this call always throws.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public EpoxyModel show() {
        PatchProxyResult proxy2 = PatchProxy.proxy(new Object[0], this, null, false, 14275);
        if (proxy2.isSupported) {
            return (SearchMessageItemViewModel) proxy2.result;
        }
        super.show();
        return this;
    }

    @Override
    public EpoxyModel show(boolean show) {
        // The boolean goes to the proxy as a Byte: 1 for true, 0 for false.
        PatchProxyResult proxy2 = PatchProxy.proxy(new Object[]{Byte.valueOf(show ? (byte) 1 : (byte) 0)}, this, null, false, 14266);
        if (proxy2.isSupported) {
            return (SearchMessageItemViewModel) proxy2.result;
        }
        super.show(show);
        return this;
    }

    @Override
    public EpoxyModel hide() {
        PatchProxyResult proxy2 = PatchProxy.proxy(new Object[0], this, null, false, 14283);
        if (proxy2.isSupported) {
            return (SearchMessageItemViewModel) proxy2.result;
        }
        super.hide();
        return this;
    }

    @Override
    public EpoxyModel reset() {
        PatchProxyResult proxy2 = PatchProxy.proxy(new Object[0], this, null, false, 14261);
        if (proxy2.isSupported) {
            return (SearchMessageItemViewModel) proxy2.result;
        }
        // Clearing the flag with both fields means that after reset, addTo fails again until
        // setItem is called.
        this.requiredFlags.clear();
        this.item = null;
        this.clickListener = null;
        super.reset();
        return this;
    }

    @Override
    public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        PatchProxyResult proxy2 = PatchProxy.proxy(new Object[]{spanSizeCallback}, this, null, false, 14264);
        if (proxy2.isSupported) {
            return (SearchMessageItemViewModel) proxy2.result;
        }
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public SearchItemBuilder setItem(MatchItem item) {
        PatchProxyResult proxy2 = PatchProxy.proxy(new Object[]{item}, this, null, false, 14273);
        if (proxy2.isSupported) {
            return (SearchMessageItemViewModel) proxy2.result;
        }
        // Setting bit 0 satisfies the addTo check, and onMutation lets Epoxy object to a change on
        // an already added model before the field is written.
        this.requiredFlags.set(0);
        onMutation();
        this.item = item;
        return this;
    }

    @Override
    public SearchItemBuilder setClickListener(View.OnClickListener clickListener) {
        PatchProxyResult proxy2 = PatchProxy.proxy(new Object[]{clickListener}, this, null, false, 14289);
        if (proxy2.isSupported) {
            return (SearchMessageItemViewModel) proxy2.result;
        }
        // Unlike setItem, no flag is set, because the listener is optional and may stay null.
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    public void bind(SearchMessageItemView object) {
        if (PatchProxy.proxy(new Object[]{object}, this, null, false, 14277).isSupported) {
            return;
        }
        // The base bind runs first, and then the view receives the item and the listener, either
        // of which may be null.
        super.bind(object);
        object.setItem(this.item);
        object.clickListener(this.clickListener);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object obj) {
        SearchMessageItemView object = (SearchMessageItemView) obj;
        Object[] objArr = new Object[5];
        objArr[0] = Float.valueOf(percentVisibleHeight);
        objArr[1] = Float.valueOf(percentVisibleWidth);
        objArr[2] = Integer.valueOf(visibleHeight);
        objArr[3] = Integer.valueOf(visibleWidth);
        objArr[4] = object;
        if (PatchProxy.proxy(objArr, this, null, false, 14290).isSupported) {
            return;
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, Object obj) {
        SearchMessageItemView object = (SearchMessageItemView) obj;
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(visibilityState), object}, this, null, false, 14272).isSupported) {
            return;
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public int getDefaultLayout() {
        PatchProxyResult proxy2 = PatchProxy.proxy(new Object[0], this, null, false, 14269);
        if (proxy2.isSupported) {
            return ((Integer) proxy2.result).intValue();
        }
        // buildView creates the view, so there is no layout resource to report, and without a
        // proxy result this always throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getViewType() {
        // A fixed 0, so every instance of this model shares one view type whatever its item.
        return 0;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always the whole span count, so the row fills a grid's full width: with 3 spans it
        // returns 3.
        return totalSpanCount;
    }

    @Override
    public void bind(Object obj) {
        // Casts and forwards to the typed bind, and a view of another type throws
        // ClassCastException.
        bind((SearchMessageItemView) obj);
    }

    @Override
    public void unbind(Object obj) {
        SearchMessageItemView object = (SearchMessageItemView) obj;
        if (PatchProxy.proxy(new Object[]{object}, this, null, false, 14278).isSupported) {
            return;
        }
        super.unbind(object);
        // Clearing the listener on unbind stops a recycled view from calling this model's
        // listener.
        object.clickListener((View.OnClickListener) null);
    }

    /**
     * Binds against the previously bound model. A model of another type gets a full bind. For this
     * type, item is pushed when it changed, and clickListener only when it changes between null and
     * non-null, in line with equals.
     */
    @Override
    public void bind(Object obj, EpoxyModel epoxyModel) {
        SearchMessageItemView view = (SearchMessageItemView) obj;
        Object[] objArr = {view, epoxyModel};
        if (PatchProxy.proxy(objArr, this, null, false, 14285).isSupported) {
            return;
        }
        if (!(epoxyModel instanceof SearchMessageItemViewModel)) {
            bind(view);
            return;
        }
        SearchMessageItemViewModel previousModel = (SearchMessageItemViewModel) epoxyModel;
        // The base bind still runs in this partial path, and only the item and listener pushes can
        // be skipped.
        super.bind(view);
        MatchItem matchItem = this.item;
        // Objects.equals counts two nulls as equal, so a null item following a null item is not
        // pushed again.
        if (!Objects.equals(matchItem, previousModel.item)) {
            view.setItem(matchItem);
        }
        View.OnClickListener onClickListener = this.clickListener;
        // For example, old listener A and new listener B, both non-null, leave A on the view,
        // while going from A to null does push null.
        if ((onClickListener == null) != (previousModel.clickListener == null)) {
            view.clickListener(onClickListener);
        }
    }

    @Override
    public View buildView(ViewGroup parent) {
        PatchProxyResult proxy2 = PatchProxy.proxy(new Object[]{parent}, this, null, false, 14286);
        if (proxy2.isSupported) {
            return (SearchMessageItemView) proxy2.result;
        }
        SearchMessageItemView searchMessageItemView = new SearchMessageItemView(parent.getContext());
        // Match-parent width with wrap-content height fits the full-span row that getSpanSize
        // gives.
        searchMessageItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return searchMessageItemView;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy2 = PatchProxy.proxy(new Object[0], this, null, false, 14276);
        if (proxy2.isSupported) {
            return ((Integer) proxy2.result).intValue();
        }
        // The four zero terms only keep the multiply-by-31 chain. item and clickListener add 1
        // when non-null, so with both set the last two steps add 1 times 31 plus 1, which is 32,
        // to the scaled superclass hash. Equal models share both nullness bits and therefore hash
        // alike.
        return (((((((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31) + (this.item != null ? 1 : 0)) * 31) + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public boolean equals(Object object) {
        PatchProxyResult proxy2 = PatchProxy.proxy(new Object[]{object}, this, null, false, 14270);
        if (proxy2.isSupported) {
            return ((Boolean) proxy2.result).booleanValue();
        }
        if (object == this) {
            return true;
        }
        if (!(object instanceof SearchMessageItemViewModel)) {
            return false;
        }
        // The superclass comparison runs first, so models that differ in Epoxy's base state are
        // unequal whatever item holds.
        if (!super.equals(object)) {
            return false;
        }
        SearchMessageItemViewModel model = (SearchMessageItemViewModel) object;
        Objects.requireNonNull(model);
        // item is compared by value, clickListener only by nullness. Keep this in step with
        // hashCode.
        if (!Objects.equals(this.item, model.item)) {
            return false;
        }
        // Two different non-null listeners count as equal here, which matches the partial bind's
        // rule.
        return (this.clickListener == null) == (model.clickListener == null);
    }
}
