/*
 * Epoxy model for one contact row in search results. It builds a SearchContactItemView in code,
 * holds a keyword, a MatchItem and a click listener, and pushes them onto the view when bound.
 * Setters from SearchGroupModelBuilder call onMutation and then store a value, and withMatchItem
 * also marks the item as supplied so addTo can insist on it. Binding either writes every field or,
 * given a previous model of this class, writes only the fields that changed, and unbind detaches
 * the listener. Every method except id(CharSequence), getSpanSize and getViewType first calls
 * PatchProxy.proxy and, when the result reports isSupported, returns that result (or just returns)
 * instead of running its own body.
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
import com.zalvolia.android.ecp.search.impl.views.SearchContactItemView;

import java.util.BitSet;
import java.util.Objects;

public class SearchContactItemViewModel extends com.airbnb.epoxy.EpoxyModel<com.zalvolia.android.ecp.search.impl.views.SearchContactItemView> implements GeneratedModel<SearchContactItemView>, SearchGroupModelBuilder{
  // Bit 1 is set once an item has been assigned; addTo requires it.
  public final BitSet requiredFlags = new BitSet(3);

  /**
   * Set only through withTitle and handed to the view by setKeyWord during bind; null is accepted
   * and is passed on as null.
   */
  public String keyWord;
  /**
   * Set through withMatchItem, the one setter that also marks requiredFlags bit 1.
   */
  public MatchItem item;
  /**
   * Set through withClickListener, pushed to the view on bind and replaced on the view with null
   * during unbind.
   */
  public View.OnClickListener clickListener;

  @Override
  public void addTo(EpoxyController controller) {
    // When PatchProxy reports support, the whole body is skipped, including the required-item
    // check below.
    if (PatchProxy.proxy(new Object[]{controller}, this, null, false, 14112).isSupported) {
      return;
    }

    super.addTo(controller);
    addWithDebugValidation(controller);
    // The check runs after the model has already been passed to the controller, so a model that
    // never had withMatchItem called fails with an exception from this call rather than before it
    // is added.
    if (!requiredFlags.get(1)) {
      throw new IllegalStateException("A value is required for setItem");
    }

  }

  @Override
  public View buildView(ViewGroup parent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{parent}, this, null, false, 14114);
    if (result.isSupported) {
      return (SearchContactItemView) result.result;
    }
    // The view is created in code with full-width, wrap-content margin layout params, which is why
    // layout and getDefaultLayout refuse layout resources.
    SearchContactItemView view = new SearchContactItemView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public SearchGroupModelBuilder withClickListener(View.OnClickListener clickListener) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{clickListener}, this, null, false, 14113);
    if (result.isSupported) {
      return (SearchContactItemViewModel) result.result;
    }
    // onMutation runs before the field changes so Epoxy can check the model is still open to
    // edits; every setter keeps this order.
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public SearchGroupModelBuilder withMatchItem(MatchItem item) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{item}, this, null, false, 14130);
    if (result.isSupported) {
      return (SearchContactItemViewModel) result.result;
    }
    // The flag records that the setter ran, not that the value is non-null, so withMatchItem(null)
    // still satisfies the check in addTo.
    requiredFlags.set(1);
    onMutation();
    this.item = item;
    return this;
  }

  @Override
  public SearchGroupModelBuilder withTitle(String keyWord) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{keyWord}, this, null, false, 14134);
    if (result.isSupported) {
      return (SearchContactItemViewModel) result.result;
    }
    onMutation();
    this.keyWord = keyWord;
    return this;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, SearchContactItemView dataBindingModel, int position) {
    if (PatchProxy.proxy(new Object[]{holder, dataBindingModel, new Integer(position)}, this, null, false, 14104).isSupported) {
      return;
    }
    // Compares the model's current state with its state when it was added; a setter call in
    // between makes this throw, reporting the given position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(SearchContactItemView dataBindingModel, int position) {
    if (PatchProxy.proxy(new Object[]{dataBindingModel, new Integer(position)}, this, null, false, 14120).isSupported) {
      return;
    }
    // Same check as in handlePreBind, here catching changes made during bind itself.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Each id overload forwards to EpoxyModel.id and returns this with the concrete type, so chained
   * calls keep access to this class's methods.
   */
  @Override
  public SearchContactItemViewModel id(long id) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(id)}, this, null, false, 14132);
    if (result.isSupported) {
      return (SearchContactItemViewModel) result.result;
    }
    super.id(id);
    return this;
  }

  @Override
  public SearchContactItemViewModel id(long id1, long id2) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(id1), new Long(id2)}, this, null, false, 14106);
    if (result.isSupported) {
      return (SearchContactItemViewModel) result.result;
    }
    super.id(id1, id2);
    return this;
  }

  @Override
  public SearchContactItemViewModel id(CharSequence key) {
    // Routes through withId, so this overload relies on withId's PatchProxy call instead of making
    // one of its own.
    return withId(key);
  }

  @Override
  public SearchContactItemViewModel id(CharSequence key, long id) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{key, new Long(id)}, this, null, false, 14110);
    if (result.isSupported) {
      return (SearchContactItemViewModel) result.result;
    }
    super.id(key, id);
    return this;
  }

  @Override
  public SearchContactItemViewModel id(CharSequence key, CharSequence... otherKeys) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{key, otherKeys}, this, null, false, 14121);
    if (result.isSupported) {
      return (SearchContactItemViewModel) result.result;
    }
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SearchContactItemViewModel id(Number... key) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, this, null, false, 14116);
    if (result.isSupported) {
      return (SearchContactItemViewModel) result.result;
    }
    super.id(key);
    return this;
  }

  @Override
  public SearchContactItemViewModel layout(int layoutRes) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(layoutRes)}, this, null, false, 14127);
    if (result.isSupported) {
      return (SearchContactItemViewModel) result.result;
    }
    // Unless PatchProxy supplies a result, every call throws, since this model builds its view in
    // code and has no layout resource.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SearchContactItemViewModel withId(CharSequence key) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, this, null, false, 14107);
    if (result.isSupported) {
      return (SearchContactItemViewModel) result.result;
    }
    super.id(key);
    return this;
  }

  @Override
  public void unbind(SearchContactItemView object) {
    if (PatchProxy.proxy(new Object[]{object}, this, null, false, 14129).isSupported) {
      return;
    }

    super.unbind(object);
    // Clearing the listener after super.unbind keeps a recycled view from firing this model's
    // listener once it shows another row.
    object.clickListener(null);

  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SearchContactItemView view) {
    if (PatchProxy.proxy(new Object[]{new Integer(visibilityState), view}, this, null, false, 14109).isSupported) {
      return;
    }

    // Visibility callbacks pass straight through to EpoxyModel with no extra handling.
    super.onVisibilityStateChanged(visibilityState, view);

  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                  int visibleHeight, int visibleWidth, SearchContactItemView view) {
    if (PatchProxy.proxy(new Object[]{new Float(percentVisibleHeight), new Float(percentVisibleWidth), new Integer(visibleHeight), new Integer(visibleWidth), view}, this, null, false, 14111).isSupported) {
      return;
    }

    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);

  }

  @Override
  public SearchContactItemViewModel show() {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, null, false, 14124);
    if (result.isSupported) {
      return (SearchContactItemViewModel) result.result;
    }
    super.show();
    return this;
  }

  @Override
  public SearchContactItemViewModel show(boolean show) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this, null, false, 14115);
    if (result.isSupported) {
      return (SearchContactItemViewModel) result.result;
    }
    super.show(show);
    return this;
  }

  @Override
  public SearchContactItemViewModel hide() {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, null, false, 14108);
    if (result.isSupported) {
      return (SearchContactItemViewModel) result.result;
    }
    super.hide();
    return this;
  }

  @Override
  public SearchContactItemViewModel reset() {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, null, false, 14128);
    if (result.isSupported) {
      return (SearchContactItemViewModel) result.result;
    }
    // Clearing the flags makes addTo demand a fresh withMatchItem call; all three fields are
    // nulled before super.reset runs.
    requiredFlags.clear();
    keyWord = null;
    item = null;
    clickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, null, false, 14118);
    if (result.isSupported) {
      return (Boolean) result.result;
    }

    if (o == this) {
      return true;
    }
    if (!(o instanceof SearchContactItemViewModel)) {
      return false;
    }
    // super.equals compares the base model state, such as the id, before the fields of this class
    // are looked at.
    if (!super.equals(o)) {
      return false;
    }
    SearchContactItemViewModel that = (SearchContactItemViewModel) o;
    Objects.requireNonNull(that);
    // One-sided nulls exit here, e.g. keyWord "ann" against null, so the test below reaches its
    // that.keyWord branch only when both are null.
    if ((keyWord == null) != (that.keyWord == null)) {
      return false;
    }
    if ((keyWord != null ? !keyWord.equals(that.keyWord) : that.keyWord!= null)) {
      return false;
    }
    // item is compared by value. clickListener is compared only by presence, so swapping one
    // non-null listener for another leaves the models equal, and the diff sees no change.
    if (!Objects.equals(item, that.item)) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public void bind(SearchContactItemView view) {
    if (PatchProxy.proxy(new Object[]{view}, this, null, false, 14131).isSupported) {
      return;
    }

    super.bind(view);
    // Fields are written in the order keyWord, item, listener; this full write also serves the
    // diffing bind when no comparable previous model exists.
    view.setKeyWord(keyWord);
    view.setItem(item);
    view.clickListener(clickListener);
  }

  @Override
  public void bind(SearchContactItemView view, EpoxyModel<?> previousModel) {
    if (PatchProxy.proxy(new Object[]{view, previousModel}, this, null, false, 14122).isSupported) {
      return;
    }

    // A previous model of another type, or null, gives no baseline to diff against, so every field
    // is written.
    if (!(previousModel instanceof SearchContactItemViewModel)) {
      bind(view);
      return;
    }
    SearchContactItemViewModel that = (SearchContactItemViewModel) previousModel;
    // Example: previous keyWord "an", new keyWord "ann", equal items and both listeners set, so
    // only setKeyWord runs below.
    super.bind(view);
    // Only fields that differ from the previous model are pushed to the view. clickListener is
    // rebound only when it goes from null to non-null or back, matching equals.
    if ((keyWord != null ? !keyWord.equals(that.keyWord) : that.keyWord != null)) {
      view.setKeyWord(keyWord);
    }
    if (!Objects.equals(item, that.item)) {
      view.setItem(item);
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      view.clickListener(clickListener);
    }
  }

  @Override
  public SearchContactItemViewModel spanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{spanSizeCallback}, this, null, false, 14136);
    if (result.isSupported) {
      return (SearchContactItemViewModel) result.result;
    }
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public String toString() {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, null, false, 14135);
    if (result.isSupported) {
      return (String) result.result;
    }

    // Prints all three fields followed by EpoxyModel's own text; the listener appears through its
    // own toString.
    return "SearchContactItemViewModel_{"
        + "keyWord_String=" + keyWord
        + ", item_MatchItem=" + item
        + ", clickListener_OnClickListener=" + clickListener
        + "}"
        + super.toString();
  }

  @Override
  public int getDefaultLayout() {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, null, false, 14117);
    // Here a supported PatchProxy result is the only way to get a layout id; without one the call
    // always throws.
    if (!result.isSupported) {
      throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    return (Integer) result.result;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the whole span count makes each row fill a full grid line; with 3 spans it reports
    // 3 at any position.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public int hashCode() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, null, false, 14125);
    if (proxyResult.isSupported) {
      return (Integer) proxyResult.result;
    }

    // keyWord adds its hash, while item and clickListener add only 1 or 0 for
    // presence. The four zero terms still multiply by 31 each, so a base of 1 becomes 923521
    // before keyWord is mixed in, and overflow wraps.
    int result = super.hashCode();
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (keyWord != null ? keyWord.hashCode() : 0);
    result = 31 * result + (item != null ? 1 : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    // Models equal under equals share keyWord and the presence of item and listener, so they also
    // reach the same value here.
    return result;
  }
}
