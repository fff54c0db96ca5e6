/*
 * Describes one full-width Epoxy list row that shows an app and its usage state, with an optional
 * click listener, on an AddCommonAppItemView built in code. Callers set state and appInfo through
 * the chained setters, which record each assignment in changedFlags. addTo refuses the model
 * unless both were set. Binding copies the fields onto the view, either all at once or only where
 * they differ from the previously bound model, and unbind removes the listener. Most methods first
 * ask PatchProxy and, when its result isSupported, return that result instead of running their own
 * body.
 */
package app.home.commonapps;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.home.modelview.AddCommonAppItemView;
import com.zalvolia.android.ecp.model.OpenCoreAppInfo;
import com.zalvolia.android.ecp.model.OpenCoreAppUsedStatus;

import app.support.utils.AppUtils;

import java.util.BitSet;

public class AddCommonAppItemViewModel
    extends EpoxyModel
    implements GeneratedModel, AddCommonAppItemViewModelBuilder {

  /**
   * Set only through state(), which rejects null; equals, hashCode and the diffing bind compare it
   * by value.
   */
  public OpenCoreAppUsedStatus usedStatus;

  /**
   * May be null; equals, hashCode and the diffing bind only check whether it is null, not what it
   * contains.
   */
  public OpenCoreAppInfo appInfo;

  // Bit 0: state assigned, bit 1: appInfo assigned
  public final BitSet changedFlags;

  {
    // The 3 is only an initial size hint; only bits 0 and 1 are ever set.
    changedFlags = new BitSet(3);
  }

  /**
   * Set by clickListener(), which records no flag, so addTo never requires a listener.
   */
  public View.OnClickListener clickListener = (View.OnClickListener) null;

  /**
   * Accepts null and still sets bit 1, so a null appInfo passes the check in addTo.
   */
  public AddCommonAppItemViewModelBuilder appInfo(OpenCoreAppInfo appInfo) {
    PatchProxyResult proxy = PatchProxy.proxy(
            new Object[]{appInfo},
            this, null, false, 7815
    );
    if (proxy.isSupported) return (AddCommonAppItemViewModel) proxy.result;
    this.changedFlags.set(1);
    // onMutation runs before the field is written, so if it throws, the model keeps its old value.
    onMutation();
    this.appInfo = appInfo;
    return this;
  }

  /**
   * Full bind, used when there is no comparable previous model; it pushes the listener, then the
   * state, then the app info.
   */
  public void bind(AddCommonAppItemView view) {
    if (PatchProxy.proxy(new Object[]{view}, this, null, false, 7796).isSupported) {
      return;
    }
    super.bind(view);
    view.setClickListener(this.clickListener);
    view.state(this.usedStatus);
    view.setAppInfo(this.appInfo);
  }

  public AddCommonAppItemViewModelBuilder state(OpenCoreAppUsedStatus usedStatus) {
    PatchProxyResult proxy = PatchProxy.proxy(
            new Object[]{usedStatus},
            this, null, false, 7806
    );
    if (proxy.isSupported) return (AddCommonAppItemViewModel) proxy.result;
    // Rejecting null here means usedStatus is non-null whenever bit 0 is set, until reset clears
    // both.
    if (usedStatus == null) {
      throw new IllegalArgumentException("state cannot be null");
    }
    this.changedFlags.set(0);
    onMutation();
    this.usedStatus = usedStatus;
    return this;
  }

  /**
   * The model is added before the flags are checked, so a missing value throws
   * IllegalStateException from inside the add. For example, a model given only appInfo has bit 0
   * clear and fails the first check.
   */
  @Override public void addTo(EpoxyController controller) {
    if (!PatchProxy.proxy(new Object[]{controller}, this, null, false, 7798).isSupported) {
      super.addTo(controller);
      addWithDebugValidation(controller);
      if (!this.changedFlags.get(0))
        throw new IllegalStateException("A value is required for state");
      if (!this.changedFlags.get(1)) {
        throw new IllegalStateException("A value is required for setAppInfo");
      }
    }
  }


  /**
   * A null argument clears the listener. Otherwise the OnModelClickListener is wrapped so it can
   * be stored and installed as a plain View.OnClickListener on the row.
   */
  public AddCommonAppItemViewModelBuilder clickListener(OnModelClickListener clickListener) {
    PatchProxyResult proxy = PatchProxy.proxy(
            new Object[]{clickListener},
            this, null, false, 7805
    );
    if (proxy.isSupported) return (AddCommonAppItemViewModel) proxy.result;
    onMutation();
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }


  /**
   * The row is created in code and spans the parent's width, with a height that wraps its content.
   */
  public View buildView(ViewGroup parent) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parent}, this, null, false, 7819);
    if (proxy.isSupported) return (AddCommonAppItemView) proxy.result;
    AddCommonAppItemView view = new AddCommonAppItemView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  /**
   * appInfo and clickListener are compared only by whether they are null. Two models with
   * different non-null apps or listeners are therefore equal when their states match.
   */
  public boolean equals(Object object) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{object},
            this, null, false, 7803
    );
    if (!patchProxyResult.isSupported) {
      if (object == this) {
        return true;
      }
      if (!(object instanceof AddCommonAppItemViewModel)) {
        return false;
      }
      if (!super.equals(object)) {
        return false;
      }
      AddCommonAppItemViewModel otherModel = (AddCommonAppItemViewModel) object;
      if (this.usedStatus != null ?
              !this.usedStatus.equals(otherModel.usedStatus) :
              otherModel.usedStatus != null) {
        return false;
      }
      if ((this.appInfo == null) != (otherModel.appInfo == null)) {
        return false;
      }
      if ((this.clickListener == null) != (otherModel.clickListener == null)) {
        return false;
      }
      return true;
    }
    return ((Boolean) patchProxyResult.result).booleanValue();
  }

  /**
   * Unless patched, this always throws, because the view comes from buildView rather than from a
   * layout resource.
   */
  public int getDefaultLayout() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, null, false, 7802);
    if (!proxy.isSupported) {
      throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }
    return (Integer) proxy.result;
  }

  public void handlePostBind(Object object, int position) {
    if (!PatchProxy.proxy(new Object[]{(AddCommonAppItemView) object, new Integer(position)}, this, null, false, 7818).isSupported) {
      // Epoxy checks that the model's hash still matches the one taken when it was added; a change
      // made during bind throws with this message.
      validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }
  }

  public void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object object, int position) {
    if (!PatchProxy.proxy(new Object[]{epoxyViewHolder, (AddCommonAppItemView) object, new Integer(position)}, this, null, false, 7795).isSupported) {
      // The same hash check runs before binding, so any mutation between addTo and bind is
      // reported here.
      validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }
  }

  /**
   * Mirrors equals: usedStatus contributes its own hash, while appInfo and clickListener each add
   * 1 if present and 0 if null, so equal models hash alike.
   */
  public int hashCode() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, null, false, 7811);
    if (proxy.isSupported) return (Integer) proxy.result;
    int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
    result = (result + (this.usedStatus != null ? this.usedStatus.hashCode() : 0)) * 31 + (this.appInfo != null ? 1 : 0);
    return result * 31 + (this.clickListener != null ? 1 : 0);
  }

  public EpoxyModel hide() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, null, false, 7824);
    if (proxy.isSupported) return (AddCommonAppItemViewModel) proxy.result;
    super.hide();
    return this;
  }

  public EpoxyModel id(long id, long id2) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Long(id), new Long(id2)}, this, null, false, 7821);
    if (proxy.isSupported) return (AddCommonAppItemViewModel) proxy.result;
    super.id(id, id2);
    return this;
  }

  /**
   * Unless patched, this always throws; a layout resource cannot replace the view built in code.
   */
  public EpoxyModel layout(int layout) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(layout)}, this, null, false, 7812);
    if (!proxy.isSupported) {
      throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }
    return (AddCommonAppItemViewModel) proxy.result;
  }

  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalTopVisibleHeight, int totalVisibleWidth, Object object) {
    if (!PatchProxy.proxy(new Object[]{new Float(percentVisibleHeight), new Float(percentVisibleWidth), new Integer(totalTopVisibleHeight), new Integer(totalVisibleWidth), (AddCommonAppItemView) object}, this, null, false, 7816).isSupported) {
      super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalTopVisibleHeight, totalVisibleWidth, (View) object);
    }
  }

  public void onVisibilityStateChanged(int visibilityState, Object object) {
    if (!PatchProxy.proxy(new Object[]{new Integer(visibilityState), (AddCommonAppItemView) object}, this, null, false, 7826).isSupported) {
      super.onVisibilityStateChanged(visibilityState, (View) object);
    }
  }

  public EpoxyModel reset() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, null, false, 7809);
    if (proxy.isSupported) return (AddCommonAppItemViewModel) proxy.result;
    // Clearing the flags means a reused model must be given state and appInfo again before addTo
    // accepts it.
    this.changedFlags.clear();
    this.usedStatus = null;
    this.appInfo = null;
    this.clickListener = null;
    super.reset();
    return this;
  }

  public EpoxyModel show() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, null, false, 7808);
    if (proxy.isSupported) return (AddCommonAppItemViewModel) proxy.result;
    super.show();
    return this;
  }

  public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{spanSizeOverrideCallback}, this, null, false, 7813);
    if (proxy.isSupported) return (AddCommonAppItemViewModel) proxy.result;
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  public String toString() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, null, false, 7820);
    if (proxy.isSupported) return (String) proxy.result;
    return AppUtils.newStringBuilder("AddCommonAppItemViewModel_{state_OpenCoreAppUsedStatus=").append(this.usedStatus)
        .append(", appInfo_OpenCoreAppInfo=").append(this.appInfo).append(", clickListener_OnClickListener=").append(this.clickListener)
        .append("}").append(super.toString()).toString();
  }

  public void unbind(Object object) {
    AddCommonAppItemView addCommonAppItemView;
    if (!PatchProxy.proxy(new Object[]{(AddCommonAppItemView) object}, this, null, false, 7827).isSupported) {
      addCommonAppItemView = (AddCommonAppItemView) object;
      super.unbind(addCommonAppItemView);
      // Removing the listener keeps a recycled view from calling back into the old model's
      // handler.
      addCommonAppItemView.setClickListener(null);
    }
  }

  // Only pushes the attributes that differ from the previously bound model.
  public void bind(Object object, EpoxyModel epoxyModel) {
    AddCommonAppItemView addCommonAppItemView = (AddCommonAppItemView) object;
    if (!PatchProxy.proxy(new Object[]{addCommonAppItemView, epoxyModel}, this, null, false, 7807).isSupported) {
      // A previous model of another type offers nothing to compare against, so everything is
      // rebound.
      if (!(epoxyModel instanceof AddCommonAppItemViewModel)) {
        bind(addCommonAppItemView);
        return;
      }
      AddCommonAppItemViewModel that = (AddCommonAppItemViewModel) epoxyModel;
      super.bind(addCommonAppItemView);
      // Because != binds tighter than ^, this is true only when exactly one of the two listeners
      // is null. A listener is pushed when it appears or disappears, and two non-null listeners
      // count as matching.
      if (true ^ (this.clickListener == null) != (that.clickListener != null)) {
        addCommonAppItemView.setClickListener(this.clickListener);
      }
      // usedStatus is compared by value, so a change from one non-null status to another is pushed
      // to the view.
      if (this.usedStatus != null ?
          !this.usedStatus.equals(that.usedStatus) :
          that.usedStatus != null) {
        addCommonAppItemView.state(this.usedStatus);
      }
      // Same nullness test as the listener: appInfo is pushed only when it goes from null to
      // non-null or back, so a change between two non-null apps is not pushed here.
      if (true ^ (this.appInfo == null) != (that.appInfo != null)) {
        addCommonAppItemView.setAppInfo(this.appInfo);
      }
    }
  }


  public AddCommonAppItemViewModel id(long id) {
    PatchProxyResult proxy = PatchProxy.proxy(
    new Object[]{new Long(id)},
    this, null, false, 7799
    );
    if (proxy.isSupported) return (AddCommonAppItemViewModel) proxy.result;
    super.id(id);
    return this;
  }


  /**
   * Delegates to id(long), so the PatchProxy check runs there.
   */
  public AddCommonAppItemViewModelBuilder withId(long id) {
    return id(id);
  }


  public EpoxyModel id(Number[] numberArr) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[] { numberArr },
            this, null, false, 7801
    );
    if (proxy.isSupported) return (AddCommonAppItemViewModel) proxy.result;
    super.id(numberArr);
    return this;
  }


  public EpoxyModel id(CharSequence charSequence) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[] { charSequence },
            this, null, false, 7810
    );
    if (proxy.isSupported) return (AddCommonAppItemViewModel) proxy.result;
    super.id(charSequence);
    return this;
  }


  public EpoxyModel show(boolean show) {
    // The boolean is passed to the proxy boxed as a Byte of 1 or 0.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[] { new Byte(show ? (byte) 1 : (byte) 0) },
            this, null, false, 7814
    );
    if (proxy.isSupported) return (AddCommonAppItemViewModel) proxy.result;
    super.show(show);
    return this;
  }


  public EpoxyModel id(CharSequence charSequence, long id) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[] {
            charSequence, new Long(id) },
            this, null, false, 7804
    );
    if (proxy.isSupported) return (AddCommonAppItemViewModel) proxy.result;
    super.id(charSequence, id);
    return this;
  }


  public EpoxyModel id(CharSequence charSequence, CharSequence[] charSequenceArr) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[] {
            charSequence, charSequenceArr },
            this, null, false, 7822
    );
    if (proxy.isSupported) return (AddCommonAppItemViewModel) proxy.result;
    super.id(charSequence, charSequenceArr);
    return this;
  }


  public void bind(Object obj) {
    // Forwards the untyped call to the typed full bind; an argument that is not an
    // AddCommonAppItemView throws ClassCastException.
    bind((AddCommonAppItemView) obj);
  }


  /**
   * Returning the whole span count makes each row fill a full line of a grid.
   */
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }


  public int getViewType() {
    return 0;
  }
}
