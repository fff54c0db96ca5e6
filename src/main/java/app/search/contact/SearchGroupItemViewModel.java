/*
 * Epoxy model that shows one SearchGroupItemView, built in code at full width and wrapped height,
 * from a keyword, a MatchItem and a click listener. The chained setters store those values and
 * call onMutation, and setItem also marks a required flag that addTo checks, so setItem must be
 * called before the model is added to a controller. bind pushes all three values into the view,
 * the bind that takes a previous model pushes only the ones that differ, and unbind detaches the
 * listener. Most methods first ask PatchProxy and, when it reports the call as supported, return
 * its result and skip their own body.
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
import com.zalvolia.android.ecp.search.impl.views.SearchGroupItemView;

import java.util.BitSet;
import java.util.Objects;

public class SearchGroupItemViewModel
    extends EpoxyModel<SearchGroupItemView>
    implements GeneratedModel<SearchGroupItemView>, SearchContactItemBuilder {

  /**
   * Only bit 1 is used: setItem sets it, addTo requires it and reset clears it.
   */
  public final BitSet requiredFlags = new BitSet(3);
  /**
   * Optional text, null until setKeyWord; equals, hashCode and the diffing bind all compare it by
   * value.
   */
  public String keyWord;

  /**
   * Required before addTo. equals compares it by value, but hashCode only adds whether it is null,
   * which still gives equal models equal hashes.
   */
  public MatchItem item;


  /**
   * Compared only by whether it is set, and removed from the view on unbind.
   */
  public View.OnClickListener clickListener;


  /**
   * item needs no line here because fields start null; requiredFlags starts with every bit clear.
   */
  public SearchGroupItemViewModel() {
    super();
    this.keyWord = null;
    this.clickListener = null;

  }

  @Override
  public void addTo(EpoxyController controller) {
    // When PatchProxy reports the call as supported, it stands in for the whole method; the same
    // guard opens most methods below.
    if (PatchProxy.proxy(new Object[]{controller}, this, null, false, 14187).isSupported) {
      return;
    }
    super.addTo(controller);
    // Records the model's state at add time, which handlePreBind and handlePostBind later compare
    // against.
    addWithDebugValidation(controller);
    // A missing item is reported here, at add time, not when the row is bound.
    if (!requiredFlags.get(1)) {
      throw new IllegalStateException("A value is required for setItem");
    }

  }

  @Override
  public int getViewType() {
    // A constant, because there is no layout resource to derive a type from, so every model of
    // this class shares one view type.
    return 0;
  }

  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always fills the whole row: with 3 spans the item takes all 3, whatever its position or the
    // item count.
    return totalSpanCount;
  }

  @Override
  public SearchGroupItemViewModel setSequenceId(CharSequence key) {
    // Sets the id from a string key and returns this class so calls can chain; id(CharSequence)
    // below routes through here.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key}, this, null, false, 14186);
    if (proxyResult.isSupported) return (SearchGroupItemViewModel) proxyResult.result;
    super.id(key);
    return this;
  }

  @Override
  public SearchGroupItemViewModel id(CharSequence key) {
    return setSequenceId(key);
  }

  @Override
  public SearchGroupItemViewModel id(CharSequence key, long id) {
    // Each id overload hands its arguments to EpoxyModel.id unchanged and returns this model typed
    // as SearchGroupItemViewModel for chaining.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key, id}, this, null, false, 14211);
    if (proxyResult.isSupported) return (SearchGroupItemViewModel) proxyResult.result;
    super.id(key, id);
    return this;
  }

  @Override
  public SearchGroupItemViewModel id(long id1, long id2) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{id1, id2}, this, null, false, 14205);
    if (proxyResult.isSupported) return (SearchGroupItemViewModel) proxyResult.result;
    super.id(id1, id2);
    return this;
  }

  @Override
  public SearchGroupItemViewModel id(long id) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{id}, this, null, false, 14188);
    if (proxyResult.isSupported) return (SearchGroupItemViewModel) proxyResult.result;
    super.id(id);
    return this;
  }

  @Override
  public SearchGroupItemViewModel id(CharSequence key, CharSequence... otherKeys) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key, otherKeys}, this, null, false, 14200);
    if (proxyResult.isSupported) return (SearchGroupItemViewModel) proxyResult.result;
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SearchGroupItemViewModel id(Number... ids) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ids}, this, null, false, 14197);
    if (proxyResult.isSupported) return (SearchGroupItemViewModel) proxyResult.result;
    super.id(ids);
    return this;
  }

  @Override
  public SearchGroupItemViewModel layout(int layoutRes) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{layoutRes}, this, null, false, 14189);
    if (proxyResult.isSupported) return (SearchGroupItemViewModel) proxyResult.result;
    // The view comes from buildView, so no layout resource can be set; this throws unless
    // PatchProxy handles the call.
    throw new UnsupportedOperationException(
        "Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SearchGroupItemViewModel show(boolean show) {
    // The boolean reaches PatchProxy boxed as a Byte, 1 for true and 0 for false.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this, null,
        false, 14209);
    if (proxyResult.isSupported) return (SearchGroupItemViewModel) proxyResult.result;
    super.show(show);
    return this;
  }

  @Override
  public SearchGroupItemViewModel show() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, null, false, 14201);
    if (proxyResult.isSupported) return (SearchGroupItemViewModel) proxyResult.result;
    super.show();
    return this;
  }

  @Override
  public SearchGroupItemViewModel hide() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, null, false, 14215);
    if (proxyResult.isSupported) return (SearchGroupItemViewModel) proxyResult.result;
    super.hide();
    return this;
  }

  @Override
  public SearchGroupItemViewModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{spanSizeCallback}, this, null, false, 14190);
    if (proxyResult.isSupported) return (SearchGroupItemViewModel) proxyResult.result;
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SearchContactItemBuilder setKeyWord(String keyWord) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{keyWord}, this, null, false, 14212);
    if (proxyResult.isSupported)
      return (SearchContactItemBuilder) proxyResult.result;
    // onMutation runs before the field changes, so Epoxy can check for changes to a model that is
    // already added.
    onMutation();

    this.keyWord = keyWord;
    return this;
  }

  @Override
  public SearchContactItemBuilder setItem(MatchItem item) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{item}, this, null, false, 14214);
    if (proxyResult.isSupported)
      return (SearchContactItemBuilder) proxyResult.result;
    // The flag is set even when item is null, so a null item still passes the addTo check.
    requiredFlags.set(1);
    onMutation();

    this.item = item;
    return this;
  }

  @Override
  public SearchContactItemBuilder setClickListener(View.OnClickListener clickListener) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{clickListener}, this, null, false, 14184);
    if (proxyResult.isSupported)
      return (SearchContactItemBuilder) proxyResult.result;
    onMutation();

    this.clickListener = clickListener;
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SearchGroupItemView view,
      final int position) {
    if (PatchProxy.proxy(new Object[]{holder, view, new Integer(position)}, this, null, false,
        14195).isSupported) {
      return;
    }
    // Throws with this message if a setter changed the model between addTo and binding.
    validateStateHasNotChangedSinceAdded(
        "The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public SearchGroupItemViewModel reset() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, null, false, 14198);
    if (proxyResult.isSupported) return (SearchGroupItemViewModel) proxyResult.result;
    // With the flags cleared, a reset model needs setItem again before addTo.
    requiredFlags.clear();
    this.keyWord = null;
    this.item = null;
    this.clickListener = null;
    // The base reset runs after this class's fields are cleared.
    super.reset();
    return this;
  }


  @Override
  public void handlePostBind(final SearchGroupItemView object, int position) {
    if (PatchProxy.proxy(new Object[]{object, new Integer(position)}, this, null, false,
        14199).isSupported) {
      return;
    }
    // The same check after bind, catching changes made by the bind itself.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public boolean equals(Object o) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o}, this, null, false, 14193);
    if (proxyResult.isSupported) return (Boolean) proxyResult.result;
    if (this == o) {
      return true;
    }
    if (!(o instanceof SearchGroupItemViewModel)) {
      return false;
    }
    // super.equals compares the base model state before the fields of this class.
    if (!super.equals(o)) {
      return false;
    }
    SearchGroupItemViewModel that = (SearchGroupItemViewModel) o;

    // keyWord and item are compared by value. clickListener is compared only by whether it is
    // null, matching hashCode.
    if (keyWord != null ? !keyWord.equals(that.keyWord) : that.keyWord != null) {
      return false;
    }
    if (!Objects.equals(item, that.item)) {
      return false;
    }
    return (clickListener == null) == (that.clickListener == null);
  }


  @Override
  public int getDefaultLayout() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, null, false, 14192);
    if (proxyResult.isSupported) return (Integer) proxyResult.result;
    // As with layout, there is no resource to return, so this throws unless PatchProxy answers.
    throw new UnsupportedOperationException(
        "Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SearchGroupItemView view) {
    if (PatchProxy.proxy(new Object[]{new Integer(visibilityState), view}, this, null, false,
        14203).isSupported) {
      return;
    }
    // Both visibility callbacks only pass their arguments on to the base model after the
    // PatchProxy guard.
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SearchGroupItemView view) {
    if (PatchProxy.proxy(new Object[]{new Float(percentVisibleHeight), new Float(percentVisibleWidth),
            new Integer(visibleHeight), new Integer(visibleWidth), view}, this, null, false,
        14196).isSupported) {
      return;
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth,
        view);
  }

  @Override
  public int hashCode() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, null, false, 14204);
    if (proxyResult.isSupported) return (Integer) proxyResult.result;
    // Starts from the base hash and folds in each field with factor 31. The four zero terms only
    // multiply the running value by 31 each time. keyWord adds its string hash, and item and
    // clickListener add 1 when set and 0 when null. Example: keyWord null, item set, listener null
    // gives ((h*31+0)*31+1)*31+0, with h the value after the zero terms.
    int result = super.hashCode();
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + ((keyWord != null) ? keyWord.hashCode() : 0);
    result = 31 * result + ((item != null) ? 1 : 0);
    result = 31 * result + ((clickListener != null) ? 1 : 0);
    return result;
  }

  @Override
  public void bind(final SearchGroupItemView view) {
    if (PatchProxy.proxy(new Object[]{view}, this, null, false, 14210).isSupported) {
      return;
    }
    super.bind(view);
    // Sets all three values, nulls included, since this path has no earlier state to compare with.
    view.setKeyWord(keyWord);
    view.setItem(item);
    view.clickListener(clickListener);
  }

  @Override
  public void unbind(SearchGroupItemView object) {
    if (PatchProxy.proxy(new Object[]{object}, this, null, false, 14183).isSupported) {
      return;
    }
    super.unbind(object);
    // Only the listener is cleared, so a recycled view stops calling this model's listener;
    // keyword and item stay on the view until the next bind.
    object.clickListener(null);
  }

  @Override
  public String toString() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, null, false, 14213);
    if (proxyResult.isSupported) return (String) proxyResult.result;
    // Prints the three field values, then appends the base model's own string.
    return "SearchGroupItemViewModel_{"
            + "keyWord_String=" + keyWord
            + ", item_MatchItem=" + item
            + ", clickListener_OnClickListener=" + clickListener
            + "}"
            + super.toString();
  }

  @Override
  public SearchGroupItemView buildView(ViewGroup parent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent}, this, null, false, 14206);
    if (proxyResult.isSupported) return (SearchGroupItemView) proxyResult.result;
    final SearchGroupItemView view;
      // A new view for each call, as wide as the parent and as tall as its content.
      view = new SearchGroupItemView(parent.getContext());
      view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT,
    ViewGroup.MarginLayoutParams.WRAP_CONTENT));

    return view;
  }

  @Override
  public void bind(final SearchGroupItemView object, EpoxyModel<?> previousModel) {
    if (PatchProxy.proxy(new Object[]{object, previousModel}, this, null, false, 14208).isSupported) {
      return;
    }
    // A previous model of another class gives nothing to compare against, so everything is bound.
    if (!(previousModel instanceof SearchGroupItemViewModel)) {
      bind(object);
      return;
    }
    SearchGroupItemViewModel that = (SearchGroupItemViewModel) previousModel;
    // Calls the base bind, not this class's bind, so the fields below are set only where they
    // changed.
    super.bind(object);
    // keyWord is set only when it differs: "ab" after "ab" skips the call, while "ab" after null,
    // or null after "ab", sets it.
    if ((keyWord == null) != (that.keyWord == null) || (keyWord != null && !keyWord.equals(that.keyWord))) {
        object.setKeyWord(keyWord);
    }
    // item is reapplied when it changed. clickListener is reapplied only when it switches between
    // null and non-null, the same test equals uses.
    if (!Objects.equals(item, that.item)) {
        object.setItem(item);
    }
    if ((clickListener == null) != (that.clickListener == null)) {
        object.clickListener(clickListener);
    }
  }
}
