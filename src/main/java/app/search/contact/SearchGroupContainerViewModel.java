/*
 * Epoxy model for a group of search matches, storing a list, keyword, search type and two
 * callbacks in fields inherited from SearchGroupContainerModel, whose binding this class leaves to
 * that superclass. Setters call onMutation and then store a value; equals and hashCode compare the
 * data by value and the callbacks only by presence, so a diff treats a swapped lambda as no
 * change. Holders come from createNewHolder, and the pre- and post-bind hooks reject setter calls
 * made after the model was added. Every method except id(CharSequence) first calls
 * PatchProxy.proxy and, when the result reports isSupported, returns that result (or just returns)
 * instead of running its own body.
 */
package app.search.contact;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.model.MatchItem;
import com.zalvolia.android.ecp.search.impl.views.SearchGroupContainerModel;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Generated EpoxyModel for {@link SearchGroupContainerModel}.
 */
public class SearchGroupContainerViewModel extends com.zalvolia.android.ecp.search.impl.views.SearchGroupContainerModel implements GeneratedModel<com.zalvolia.android.ecp.search.impl.views.SearchGroupContainerModel.SearchGroupContainerViewHolder>, SearchGroupContainerModelBuilder {

  @Override
  public void addTo(EpoxyController controller) {
    // When PatchProxy reports support, nothing is added to the controller.
    if (PatchProxy.proxy(new Object[]{controller}, this, null, false, 14149).isSupported) {
      return;
    }

    super.addTo(controller);
    // Unlike the contact row model, no required-field check follows, so missing data does not make
    // this call throw here.
    addWithDebugValidation(controller);
  }

  @Override
  public SearchGroupContainerModel.SearchGroupContainerViewHolder createNewHolder(ViewParent parent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{parent}, this, null, false, 14157);
    if (result.isSupported) {
      return (SearchGroupContainerModel.SearchGroupContainerViewHolder) result.result;
    }

    // Returns a new holder on every call; nothing is cached on the model.
    return new SearchGroupContainerViewHolder();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, SearchGroupContainerModel.SearchGroupContainerViewHolder dataBindingModel, int position) {
    if (PatchProxy.proxy(new Object[]{holder, dataBindingModel, new Integer(position)}, this, null, false, 14152).isSupported) {
      return;
    }
    // Throws if a setter ran after addTo but before binding, reporting the given position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(SearchGroupContainerModel.SearchGroupContainerViewHolder dataBindingModel, int position) {
    if (PatchProxy.proxy(new Object[]{dataBindingModel, new Integer(position)}, this, null, false, 14144).isSupported) {
      return;
    }
    // Same check after binding, catching setter calls made by the binding code itself.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SearchGroupContainerViewModel withGroupId(CharSequence id) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{id}, this, null, false, 14156);
    if (result.isSupported) {
      return (SearchGroupContainerViewModel) result.result;
    }
    // Stores the id through EpoxyModel.id(CharSequence); id(CharSequence) below routes here, so
    // both share this PatchProxy check.
    super.id(id);
    return this;
  }

  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                  int visibleHeight, int visibleWidth, SearchGroupContainerModel.SearchGroupContainerViewHolder view) {
    if (PatchProxy.proxy(new Object[]{new Float(percentVisibleHeight), new Float(percentVisibleWidth), new Integer(visibleHeight), new Integer(visibleWidth), view}, this, null, false, 14166).isSupported) {
      return;
    }
    // Visibility and unbind calls pass straight through to SearchGroupContainerModel.
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  public void onVisibilityStateChanged(int visibilityState, SearchGroupContainerModel.SearchGroupContainerViewHolder view) {
    if (PatchProxy.proxy(new Object[]{new Integer(visibilityState), view}, this, null, false, 14145).isSupported) {
      return;
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  public void unbind(SearchGroupContainerModel.SearchGroupContainerViewHolder holder) {
    if (PatchProxy.proxy(new Object[]{holder}, this, null, false, 14148).isSupported) {
      return;
    }
    super.unbind(holder);
  }

  @Override
  public EpoxyModel hide() {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, null, false, 14158);
    if (result.isSupported) {
      return (SearchGroupContainerViewModel) result.result;
    }
    super.hide();
    return this;
  }

  @Override
  public EpoxyModel id(long id) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(id)}, this, null, false, 14179);
    if (result.isSupported) {
      return (SearchGroupContainerViewModel) result.result;
    }
    // Each id, show and hide overload returns this, but its declared type is EpoxyModel, so a
    // caller needs a cast to reach the setters again.
    super.id(id);
    return this;
  }

  @Override
  public EpoxyModel id(long id1, long id2) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(id1), new Long(id2)}, this, null, false, 14168);
    if (result.isSupported) {
      return (SearchGroupContainerViewModel) result.result;
    }
    super.id(id1, id2);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence key) {
    return withGroupId(key);
  }

  @Override
  public EpoxyModel id(CharSequence key, long id) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{key, new Long(id)}, this, null, false, 14170);
    if (result.isSupported) {
      return (SearchGroupContainerViewModel) result.result;
    }
    super.id(key, id);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence key, CharSequence... otherKeys) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{key, otherKeys}, this, null, false, 14151);
    if (result.isSupported) {
      return (SearchGroupContainerViewModel) result.result;
    }
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EpoxyModel id(Number... key) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, this, null, false, 14167);
    if (result.isSupported) {
      return (SearchGroupContainerViewModel) result.result;
    }
    super.id(key);
    return this;
  }

  @Override
  public EpoxyModel layout(int layoutRes) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(layoutRes)}, this, null, false, 14162);
    if (result.isSupported) {
      return (SearchGroupContainerViewModel) result.result;
    }
    // Unlike the contact row, a layout resource is accepted and passed to the base model.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public EpoxyModel show(boolean show) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this, null, false, 14172);
    if (result.isSupported) {
      return (SearchGroupContainerViewModel) result.result;
    }
    super.show(show);
    return this;
  }

  @Override
  public EpoxyModel show() {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, null, false, 14175);
    if (result.isSupported) {
      return (SearchGroupContainerViewModel) result.result;
    }
    super.show();
    return this;
  }

  @Override
  public SearchGroupContainerViewModel reset() {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, null, false, 14174);
    if (result.isSupported) {
      return (SearchGroupContainerViewModel) result.result;
    }
    // All five fields are nulled before super.reset, including both callbacks.
    dataList = null;
    searchType = null;
    keyWord = null;
    onItemClick = null;
    onIndexChanged = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, null, false, 14154);
    if (result.isSupported) {
      return (Boolean) result.result;
    }

    if (o == this) {
      return true;
    }
    if (!(o instanceof SearchGroupContainerViewModel)) {
      return false;
    }
    // super.equals runs first; the fields compared below are inherited from
    // SearchGroupContainerModel.
    if (!super.equals(o)) {
      return false;
    }
    SearchGroupContainerViewModel that = (SearchGroupContainerViewModel) o;
    Objects.requireNonNull(that);
    // A one-sided null exits here, leaving the value check below to compare two non-null lists or
    // two nulls.
    if ((dataList == null) != (that.dataList == null)) {
      return false;
    }
    // List.equals compares element by element in order: [a, b] equals another [a, b] but not [b,
    // a], and each MatchItem's equals decides a pair.
    if ((dataList != null ? !dataList.equals(that.dataList) : that.dataList!= null)) {
      return false;
    }
    if ((searchType == null) != (that.searchType == null)) {
      return false;
    }
    // searchType is an Integer compared by value, so two boxed 2s match even when they are
    // distinct objects.
    if ((searchType != null ? !searchType.equals(that.searchType) : that.searchType!= null)) {
      return false;
    }
    if ((keyWord == null) != (that.keyWord == null)) {
      return false;
    }
    if ((keyWord != null ? !keyWord.equals(that.keyWord) : that.keyWord!= null)) {
      return false;
    }
    // Callbacks count only by presence, so replacing one non-null lambda with another leaves the
    // models equal.
    if ((onItemClick == null) != (that.onItemClick == null)) {
      return false;
    }
    if ((onIndexChanged == null) != (that.onIndexChanged == null)) {
      return false;
    }
    return true;
  }

  @Override
  public EpoxyModel spanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{spanSizeCallback}, this, null, false, 14173);
    if (result.isSupported) {
      return (SearchGroupContainerViewModel) result.result;
    }
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public String toString() {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, null, false, 14176);
    if (result.isSupported) {
      return (String) result.result;
    }

    // The callbacks are left out; only the three data fields and the base model's text appear.
    return "SearchGroupContainerModel_{"
        + "dataList=" + dataList
        + ", searchType=" + searchType
        + ", keyWord=" + keyWord
        + "}"
        + super.toString();
  }

  @Override
  public int hashCode() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, null, false, 14165);
    if (proxyResult.isSupported) {
      return (Integer) proxyResult.result;
    }

    // Four zero terms multiply the base by 31 each before the data fields mix in their hashes, and
    // int overflow simply wraps.
    int result = super.hashCode();
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    // dataList adds the List hash of its elements, so two lists equal under equals above give the
    // same term.
    result = 31 * result + (dataList != null ? dataList.hashCode() : 0);
    result = 31 * result + (searchType != null ? searchType.hashCode() : 0);
    result = 31 * result + (keyWord != null ? keyWord.hashCode() : 0);
    // Callbacks add only 1 or 0, matching equals, which checks them only for presence.
    result = 31 * result + (onItemClick != null ? 1 : 0);
    result = 31 * result + (onIndexChanged != null ? 1 : 0);
    return result;
  }

  @Override
  public SearchGroupContainerModelBuilder setDataList(List<? extends MatchItem> dataList) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{dataList}, this, null, false, 14169);
    if (result.isSupported) {
      return (SearchGroupContainerViewModel) result.result;
    }
    // onMutation runs before the assignment in every setter; the list reference is stored as
    // given, so later edits to that list by the caller trigger no onMutation check.
    onMutation();
    this.dataList = dataList;
    return this;
  }

  @Override
  public SearchGroupContainerModelBuilder setSearchType(Integer searchType) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{searchType}, this, null, false, 14171);
    if (result.isSupported) {
      return (SearchGroupContainerViewModel) result.result;
    }
    onMutation();
    // null is accepted and compares equal only to another null searchType.
    this.searchType = searchType;
    return this;
  }

  @Override
  public SearchGroupContainerModelBuilder setKeyWord(String keyWord) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{keyWord}, this, null, false, 14161);
    if (result.isSupported) {
      return (SearchGroupContainerViewModel) result.result;
    }
    onMutation();
    this.keyWord = keyWord;
    return this;
  }

  @Override
  public SearchGroupContainerModelBuilder setOnItemClick(
      Function1<? super MatchItem, Unit> onItemClick) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{onItemClick}, this, null, false, 14147);
    if (result.isSupported) {
      return (SearchGroupContainerViewModel) result.result;
    }
    onMutation();
    // Only whether onItemClick is null matters to equals and hashCode.
    this.onItemClick = onItemClick;
    return this;
  }

  @Override
  public SearchGroupContainerModelBuilder setOnIndexChanged(
      Function1<? super Integer, Unit> onIndexChanged) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{onIndexChanged}, this, null, false, 14163);
    if (result.isSupported) {
      return (SearchGroupContainerViewModel) result.result;
    }
    onMutation();
    // Like onItemClick, this callback affects equals and hashCode only through its presence.
    this.onIndexChanged = onIndexChanged;
    return this;
  }

}
