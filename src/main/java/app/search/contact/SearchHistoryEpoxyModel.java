/*
 * Epoxy model for the search history row, built on SearchHistoryModel, whose fields tags,
 * clickListener and tagClickListener it fills through chained setters. setKeywords writes tags and
 * setOnKeywordChanged writes tagClickListener, each after onMutation, and reset clears all three.
 * equals and hashCode compare tags by value and the two listeners only by whether they are set,
 * and the bind hooks check that this state did not change between addTo and the end of binding.
 * Most methods first ask PatchProxy and, when it reports the call as supported, return its result
 * without running their own body.
 */
package app.search.contact;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.search.impl.views.SearchHistoryModel;

import java.util.List;

import kotlin.jvm.functions.Function1;

public class SearchHistoryEpoxyModel
    extends SearchHistoryModel
    implements GeneratedModel<SearchHistoryModel.ItemHolder>, SearchHistoryModelBuilder {

    public SearchHistoryEpoxyModel() {
        super();
    }

    @Override
    public void addTo(EpoxyController controller) {
        // When PatchProxy reports the call as supported, it stands in for the whole method; most
        // methods below open with the same guard.
        if (PatchProxy.proxy(new Object[]{controller}, this, null, false, 14224).isSupported) {
            return;
        }
        // No value is required here, so unlike a model with required fields nothing is checked
        // after adding, and every field may stay null.
        super.addTo(controller);
        // Records the state at add time for the checks in handlePreBind and handlePostBind.
        addWithDebugValidation(controller);

    }

    @Override
    public SearchHistoryModel.ItemHolder createNewHolder(ViewParent parent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent}, this, null, false, 14237);
        // Each call makes a fresh ItemHolder unless PatchProxy supplies one.
        return proxyResult.isSupported ? (SearchHistoryModel.ItemHolder) proxyResult.result : new SearchHistoryModel.ItemHolder();
    }

    @Override
    public SearchHistoryEpoxyModel setSequenceId(CharSequence key) {
        // Sets the id from a string key and returns this class for chaining; id(CharSequence)
        // below routes through here.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key}, this, null, false, 14249);
        if (proxyResult.isSupported) return (SearchHistoryEpoxyModel) proxyResult.result;
        super.id(key);
        return this;
    }

    @Override
    public SearchHistoryEpoxyModel id(CharSequence key) {
        return setSequenceId(key);
    }

    @Override
    public SearchHistoryEpoxyModel id(long id) {
        // Each id overload passes its arguments to EpoxyModel.id unchanged and returns this model
        // typed as SearchHistoryEpoxyModel.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{id}, this, null, false, 14220);
        if (proxyResult.isSupported) return (SearchHistoryEpoxyModel) proxyResult.result;
        super.id(id);
        return this;
    }

    @Override
    public SearchHistoryEpoxyModel id(long id1, long id2) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{id1, id2}, this, null, false, 14240);
        if (proxyResult.isSupported) return (SearchHistoryEpoxyModel) proxyResult.result;
        super.id(id1, id2);
        return this;
    }

    @Override
    public SearchHistoryEpoxyModel id(CharSequence key, long id) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key, id}, this, null, false, 14226);
        if (proxyResult.isSupported) return (SearchHistoryEpoxyModel) proxyResult.result;
        super.id(key, id);
        return this;
    }

    @Override
    public SearchHistoryEpoxyModel id(CharSequence key, CharSequence... otherKeys) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key, otherKeys}, this, null, false, 14246);
        if (proxyResult.isSupported) return (SearchHistoryEpoxyModel) proxyResult.result;
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public SearchHistoryEpoxyModel id(Number[] ids) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ids}, this, null, false, 14232);
        if (proxyResult.isSupported) return (SearchHistoryEpoxyModel) proxyResult.result;
        super.id(ids);
        return this;
    }


    @Override
    public SearchHistoryEpoxyModel layout(int layoutRes) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{layoutRes}, this, null, false, 14234);
        if (proxyResult.isSupported) return (SearchHistoryEpoxyModel) proxyResult.result;
        // Unlike models that build their view in code, a layout resource is accepted and handed to
        // the base model.
        super.layout(layoutRes);
        return this;
    }


    @Override
    public SearchHistoryEpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        // The callback is handed to the base model unchanged; this class does not override the
        // span size.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{spanSizeOverride}, this, null, false, 14221);
        if (proxyResult.isSupported) return (SearchHistoryEpoxyModel) proxyResult.result;
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }


    @Override
    public SearchHistoryModelBuilder setOnKeywordChanged(Function1 onKeywordChanged) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{onKeywordChanged}, this, null, false, 14248);
        if (proxyResult.isSupported)
            return (SearchHistoryModelBuilder) proxyResult.result;
        // onMutation runs before the field changes, so Epoxy can check for changes to a model that
        // is already added.
        onMutation();

        // The keyword callback lives in the base field tagClickListener, and equals only checks
        // whether it is set.
        this.tagClickListener = onKeywordChanged;
        return this;
    }

    @Override
    public SearchHistoryModelBuilder setKeywords(List keywords) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{keywords}, this, null, false, 14227);
        if (proxyResult.isSupported)
            return (SearchHistoryModelBuilder) proxyResult.result;
        onMutation();

        // The list is stored as passed, in the base field tags, which equals and hashCode compare
        // by value.
        this.tags = keywords;
        return this;
    }

    @Override
    public SearchHistoryModelBuilder setClickListener(View.OnClickListener clickListener) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{clickListener}, this, null, false, 14239);
        if (proxyResult.isSupported)
            return (SearchHistoryModelBuilder) proxyResult.result;
        onMutation();

        // Only whether this is set counts in equals and hashCode.
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public SearchHistoryEpoxyModel reset() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, null, false, 14251);
        if (proxyResult.isSupported) return (SearchHistoryEpoxyModel) proxyResult.result;
        // Clears the three setter fields before the base reset; there are no required flags to
        // clear here.
        this.tags = null;
        this.clickListener = null;
        this.tagClickListener = null;

        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o}, this, null, false, 14229);
        if (proxyResult.isSupported) return (Boolean) proxyResult.result;
        if (this == o) {
            return true;
        }
        // Any other class, including a different model built on SearchHistoryModel, is never
        // equal.
        if (!(o instanceof SearchHistoryEpoxyModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SearchHistoryEpoxyModel that = (SearchHistoryEpoxyModel) o;

        // Null-safe list comparison: two lists holding "a" then "b" are equal, and null only
        // equals null.
        if (tags != null ? !tags.equals(that.tags) : that.tags != null) {
            return false;
        }
        // Listeners count only by being set, so swapping one non-null listener for another does
        // not make the models unequal.
        if ((clickListener == null) != (that.clickListener == null)) {
            return false;
        }
        return (tagClickListener == null) == (that.tagClickListener == null);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, SearchHistoryModel.ItemHolder holder) {
        if (PatchProxy.proxy(new Object[]{new Integer(visibilityState), holder}, this, null, false, 14243).isSupported) {
            return;
        }
        // Both visibility callbacks only pass their arguments to the base model after the
        // PatchProxy guard.
        super.onVisibilityStateChanged(visibilityState, holder);
    }


    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, SearchHistoryModel.ItemHolder holder) {
        if (PatchProxy.proxy(new Object[]{new Float(percentVisibleHeight), new Float(percentVisibleWidth), new Integer(visibleHeight), new Integer(visibleWidth), holder}, this, null, false, 14252).isSupported) {
            return;
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }


    @Override
    public SearchHistoryEpoxyModel show(boolean show) {
        // The boolean reaches PatchProxy boxed as a Byte, 1 for true and 0 for false.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this, null, false, 14223);
        if (proxyResult.isSupported) return (SearchHistoryEpoxyModel) proxyResult.result;
        super.show(show);
        return this;
    }

    @Override
    public SearchHistoryEpoxyModel show() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, null, false, 14245);
        if (proxyResult.isSupported) return (SearchHistoryEpoxyModel) proxyResult.result;
        super.show();
        return this;
    }

    @Override
    public SearchHistoryEpoxyModel hide() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, null, false, 14236);
        if (proxyResult.isSupported) return (SearchHistoryEpoxyModel) proxyResult.result;
        super.hide();
        return this;
    }


    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final SearchHistoryModel.ItemHolder object, final int position) {
        if (PatchProxy.proxy(new Object[]{holder, object, new Integer(position)}, this, null, false, 14231).isSupported) {
            return;
        }
        // Throws with this message if a setter changed the model between addTo and binding.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final SearchHistoryModel.ItemHolder object, int position) {
        if (PatchProxy.proxy(new Object[]{object, new Integer(position)}, this, null, false, 14222).isSupported) {
            return;
        }
        // The same check after bind, catching changes made during the bind itself.
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }


    public void unbind(SearchHistoryModel.ItemHolder holder) {
        if (PatchProxy.proxy(new Object[]{holder}, this, null, false, 14241).isSupported) {
            return;
        }
        // Only the base unbind runs; nothing on the holder is cleared here.
        super.unbind(holder);
    }


    @Override
    public int hashCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, null, false, 14238);
        if (proxyResult.isSupported) return (Integer) proxyResult.result;
        // Starts from the base hash and folds in each field with factor 31; the four zero terms
        // only multiply by 31. tags adds the list hash, or 0 when null, and each listener adds 1
        // when set and 0 when null, matching equals. Example: tags null and both listeners set
        // gives ((h*31+0)*31+1)*31+1, with h the value after the zero terms.
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + ((tags != null) ? tags.hashCode() : 0);
        result = 31 * result + ((clickListener != null) ? 1 : 0);
        result = 31 * result + ((tagClickListener != null) ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, null, false, 14250);
        if (proxyResult.isSupported) return (String) proxyResult.result;
        // Prints tags under the label keywords and the click listener; tagClickListener is not
        // included.
        return "SearchHistoryModel_{keywords=" + tags + ", clickListener=" + clickListener + "}" + super.toString();
    }

}
