/*
 * Describes an Epoxy row that builds a VisitFilesLayout in code and fills the full grid width. It
 * carries no attributes of its own, so binding, equality and hashing all come from EpoxyModel.
 * Most methods first hand their arguments to PatchProxy.proxy with a fixed index. When the
 * returned result reports isSupported, that result is returned (or the method returns) and the
 * body is skipped. addTo registers the model with debug validation, and the pre- and post-bind
 * hooks later check that the model's state has not changed since it was added. Builder-style
 * methods return this so chained calls keep working.
 */
package app.dalnetia.recentvisit.model;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.dalnetia.impl.views.recentvisit.VisitFilesLayout;

import app.support.utils.AppUtils;

/**
 * model build for recent visit files layout.
 */
public class VisitFilesLayoutModel extends EpoxyModel<VisitFilesLayout>
    implements GeneratedModel<VisitFilesLayout>, TopNavigationIdBuilder {

  @Override
  public VisitFilesLayoutModel withId(long id) {
    // The id is boxed into the argument array; a supported result replaces the whole call and is
    // cast back to this model type.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(id)},
        this, null, false, 5945);
    if (result.isSupported) {
      return (VisitFilesLayoutModel) result.result;
    }
    // On the plain path the base model stores the id and this model is returned, so chained calls
    // stay typed as VisitFilesLayoutModel.
    super.id(id);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    if (PatchProxy.proxy(new Object[]{controller},
        this, null, false, 5942).isSupported) {
      return;
    }
    super.addTo(controller);
    // Must follow super.addTo, because it records the model's state at adding time; handlePreBind
    // and handlePostBind compare against that record, so mutating the model after adding makes
    // those checks fail.
    addWithDebugValidation(controller);
  }

  @Override
  public void bind(VisitFilesLayout object, EpoxyModel<?> previousModel) {
    if (PatchProxy.proxy(new Object[]{object, previousModel},
        this, null, false,
        5940).isSupported) {
      return;
    }
    // A previous model of another type offers nothing to diff against, so the full bind(object)
    // override runs, including its own proxy check.
    if (!(previousModel instanceof VisitFilesLayoutModel)) {
      bind(object);
      return;
    }
    VisitFilesLayoutModel that = (VisitFilesLayoutModel) previousModel;
    // For a same-type previous model there are no attributes to compare, so only the base bind
    // runs; it is called on super directly and so skips the proxy check in bind(object).
    super.bind(object);
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the total span count makes the row take a whole grid row, for example 4 of 4
    // spans, whatever the position or item count.
    return totalSpanCount;
  }

  @Override
  public void unbind(VisitFilesLayout object) {
    if (PatchProxy.proxy(new Object[]{object},
        this, null, false, 5961).isSupported) {
      return;
    }
    super.unbind(object);
  }

  @Override
  public int getViewType() {
    // A constant, not derived from any layout resource, so every instance of this model reports
    // the same view type.
    return 0;
  }

  @Override
  public View buildView(ViewGroup parents) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{parents},
        this, null, false, 5946);
    if (result.isSupported) {
      return (VisitFilesLayout) result.result;
    }
    // The view is constructed in code from the parent's context; nothing is inflated.
    VisitFilesLayout parent = new VisitFilesLayout(parents.getContext());
    // Full width, with height taken from the content.
    parent.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return parent;
  }

  @Override
  public boolean equals(Object object) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{object},
        this, null, false, 5949);
    if (result.isSupported) {
      return (boolean) result.result;
    }
    // Identity returns early, before the type check and the base comparison.
    if (object == this) {
      return true;
    }
    if (object == null || !(object instanceof VisitFilesLayoutModel)) {
      return false;
    }
    // With no fields declared here, equality rests entirely on the EpoxyModel comparison.
    if (!super.equals(object)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{},
        this, null, false, 5960);
    if (proxyResult.isSupported) {
      return (int) proxyResult.result;
    }
    // Starting from the base hash keeps hashCode consistent with equals. Each following step
    // multiplies by 31 and adds 0, so a base of 1 yields 923521.
    int result = super.hashCode();
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    return result;
  }

  @Override
  public int getDefaultLayout() {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{},
        this, null, false, 5948);
    if (result.isSupported) {
      return (int) result.result;
    }
    // Views are built by buildView, so asking for a default layout resource fails unless the proxy
    // supplies a value.
    throw new UnsupportedOperationException(
        "Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void handlePostBind(VisitFilesLayout object, int position) {
    if (PatchProxy.proxy(new Object[]{object, new Integer(position)},
        this, null, false, 5951).isSupported) {
      return;
    }
    // Runs after binding and compares the current state with the one recorded in addTo, reporting
    // the position if the bind call changed the model.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, VisitFilesLayout object, int position) {
    if (PatchProxy.proxy(new Object[]{holder, object, new Integer(position)},
        this, null,
        false, 5956).isSupported) {
      return;
    }
    // The same check runs before binding, to catch changes made between addTo and the bind.
    validateStateHasNotChangedSinceAdded(
        "The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public EpoxyModel<VisitFilesLayout> hide() {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{},
        this, null, false, 5954);
    if (result.isSupported) {
      return (VisitFilesLayoutModel) result.result;
    }
    // Visibility is stored by EpoxyModel; returning this keeps the chain typed as this model, the
    // same pattern used by show, show(boolean) and reset.
    super.hide();
    return this;
  }

  @Override
  public EpoxyModel<VisitFilesLayout> id(long id, long id2) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(id), new Long(id2)},
        this, null, false, 5962);
    if (result.isSupported) {
      return (VisitFilesLayoutModel) result.result;
    }
    super.id(id, id2);
    return this;
  }

  @Override
  public EpoxyModel<VisitFilesLayout> layout(int arg0) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(arg0)},
        this, null, false, 5939);
    if (result.isSupported) {
      return (VisitFilesLayoutModel) result.result;
    }
    // Setting a layout resource is refused for the same reason as getDefaultLayout: the view
    // always comes from buildView.
    throw new UnsupportedOperationException(
        "Layout resources are unsupported with programmatic views.");
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, VisitFilesLayout VisitFilesLayout) {
    if (PatchProxy.proxy(new Object[]{new Float(percentVisibleHeight), new Float(percentVisibleWidth),
        new Integer(visibleHeight), new Integer(visibleWidth), VisitFilesLayout},
        this, null, false, 5950).isSupported) {
      return;
    }
    // There is no visibility handling here; the measured values reach the base model unchanged.
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth,
        VisitFilesLayout);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, VisitFilesLayout
      VisitFilesLayout) {
    if (PatchProxy.proxy(new Object[]{new Integer(visibilityState), VisitFilesLayout},
        this, null, false, 5953).isSupported) {
      return;
    }
    super.onVisibilityStateChanged(visibilityState, VisitFilesLayout);
  }

  @Override
  public EpoxyModel<VisitFilesLayout> reset() {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{},
        this, null, false, 5958);
    if (result.isSupported) {
      return (VisitFilesLayoutModel) result.result;
    }
    super.reset();
    return this;
  }

  @Override
  public EpoxyModel<VisitFilesLayout> show() {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{},
        this, null, false, 5963);
    if (result.isSupported) {
      return (VisitFilesLayoutModel) result.result;
    }
    super.show();
    return this;
  }

  @Override
  public EpoxyModel<VisitFilesLayout> spanSizeOverride(
      SpanSizeOverrideCallback spanSizeOverrideCallback) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{spanSizeOverrideCallback},
        this, null, false, 5959);
    if (result.isSupported) {
      return (VisitFilesLayoutModel) result.result;
    }
    // Once set, the callback's answer is used by the base model in place of the full-width value
    // from getSpanSize.
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public String toString() {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{},
        this, null, false, 5964);
    if (result.isSupported) {
      return (String) result.result;
    }
    // The result is the fixed prefix followed by the base model's description.
    return AppUtils.newBuilderWithString("VisitFilesLayoutModel_{}")
        .append(super.toString())
        .toString();
  }

  @Override
  public void bind(VisitFilesLayout object) {
    if (PatchProxy.proxy(new Object[]{object},
        this, null, false, 5957).isSupported) {
      return;
    }
    // Reached either directly or from the two-argument bind when the previous model is of another
    // type.
    super.bind(object);
  }

  @Override
  public EpoxyModel<VisitFilesLayout> id(CharSequence key) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{key},
        this, null, false, 5941);
    if (result.isSupported) {
      return (VisitFilesLayoutModel) result.result;
    }
    super.id(key);
    return this;
  }

  @Override
  public EpoxyModel<VisitFilesLayout> show(boolean show) {
    // The boolean is boxed as a Byte of 1 or 0 for the proxy argument array.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)},
        this, null, false, 5965);
    if (result.isSupported) {
      return (VisitFilesLayoutModel) result.result;
    }
    super.show(show);
    return this;
  }

  @Override
  public EpoxyModel<VisitFilesLayout> id(CharSequence key1, long id) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{key1, new Long(id)},
        this, null, false,
        5952);
    if (result.isSupported) {
      return (VisitFilesLayoutModel) result.result;
    }
    // The base model combines the key and the number into one id.
    super.id(key1, id);
    return this;
  }

  @Override
  public EpoxyModel<VisitFilesLayout> id(CharSequence arg0, CharSequence[] key) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{arg0, key},
        this, null, false, 5955);
    if (result.isSupported) {
      return (VisitFilesLayoutModel) result.result;
    }
    super.id(arg0, key);
    return this;
  }

  @Override
  public EpoxyModel<VisitFilesLayout> id(Number[] arg0) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{arg0},
        this, null, false, 5967);
    if (result.isSupported) {
      return (VisitFilesLayoutModel) result.result;
    }
    // Every number in the array contributes to the id computed by the base model.
    super.id(arg0);
    return this;
  }

  @Override
  public EpoxyModel<VisitFilesLayout> id(long id) {
    // Routes through withId, so both entry points share one proxy index and the same body.
    return withId(id);
  }
}
