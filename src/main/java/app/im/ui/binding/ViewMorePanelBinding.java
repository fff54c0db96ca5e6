/*
 * Binds a panel layout: a ConstraintLayout root holding one RecyclerView. inflate builds
 * R.layout.view_more_panel and passes the root to bind, which looks up rv_panel and throws
 * NullPointerException naming it when it is absent. Each static method returns PatchProxy.proxy's
 * result instead when that result reports isSupported.
 */
package app.im.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;

public final class ViewMorePanelBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * The panel's list; it shows nothing until a layout manager and an adapter are set on it.
   */
  public final RecyclerView rvPanel;

  public ViewMorePanelBinding(ConstraintLayout rootView,
      RecyclerView rvPanel) {
    this.rootView = rootView;
    this.rvPanel = rvPanel;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false); the caller must attach the returned root.
   */
  public static ViewMorePanelBinding inflate(LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 9894);
    if (proxyResult.isSupported) {
      return (ViewMorePanelBinding) proxyResult.result;
    }
    return inflate(inflater, null, false);
  }

  public static ViewMorePanelBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, null, true, 9895);
    if (proxyResult.isSupported) {
      return (ViewMorePanelBinding) proxyResult.result;
    }
    // false makes inflate return the panel root rather than parent; attaching by hand needs a
    // non-null parent.
    View view = inflater.inflate(R.layout.view_more_panel, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static ViewMorePanelBinding bind(View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 9893);
    if (proxyResult.isSupported) {
      return (ViewMorePanelBinding) proxyResult.result;
    }
    final RecyclerView rvPanel;
    // With only one required view, there is no running id variable; the failure branch names
    // R.id.rv_panel directly.
    rvPanel = (RecyclerView) rootView.findViewById(R.id.rv_panel);
    if (rvPanel == null) {
      String missingId = rootView.getResources().getResourceName(R.id.rv_panel);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast to ConstraintLayout only after rv_panel is found, so a root of another
    // class throws ClassCastException here.
    return new ViewMorePanelBinding((ConstraintLayout) rootView, rvPanel);
  }
}
