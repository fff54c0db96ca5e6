/*
 * Binds the layout for creating a class group, whose root is a ConstraintLayout that holds two
 * FrameLayout containers and a title bar. inflate builds
 * R.layout.activity_create_class_group_layout and passes its root to bind. bind checks the three
 * child IDs in order and throws NullPointerException naming the first one that is absent. Only the
 * root is stored, and it is returned by rootView, getRootLayout() and getRoot().
 */
package app.im.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.ui.titlebar.EcpCommonTitleBar;

public final class ActivityCreateClassGroupBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Takes the three children that bind found, and stores only the root.
   */
  public ActivityCreateClassGroupBinding(ConstraintLayout rootView,
      FrameLayout flDetailFragmentContainer, FrameLayout flSelectFragmentContainer,
      EcpCommonTitleBar titleBar) {
    this.rootView = rootView;
  }

  /** The root, under the name the activity reads it by. */
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is created without a parent, and the caller
   * must attach it.
   */
  public static ActivityCreateClassGroupBinding inflate(LayoutInflater inflater) {
    // When the PatchProxy.proxy result reports isSupported, that result is returned in place of
    // the normal work; the same check opens each static method here.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 9644);
    if (proxyResult.isSupported) {
      return (ActivityCreateClassGroupBinding) proxyResult.result;
    }
    return inflate(inflater, null, false);
  }

  public static ActivityCreateClassGroupBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, null, true, 9643);
    if (proxyResult.isSupported) {
      return (ActivityCreateClassGroupBinding) proxyResult.result;
    }
    // false keeps the returned view the layout's own root, which bind casts; attachToParent true
    // needs a non-null parent for addView.
    View view = inflater.inflate(R.layout.activity_create_class_group_layout, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static ActivityCreateClassGroupBinding bind(View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 9642);
    if (proxyResult.isSupported) {
      return (ActivityCreateClassGroupBinding) proxyResult.result;
    }
    // id is updated before each lookup, so after a failure it names the view that was not found;
    // for example, a missing title bar leaves it at R.id.title_bar.
    int id = R.id.fl_detail_fragment_container;
    FrameLayout flDetailFragmentContainer = (FrameLayout) rootView
        .findViewById(R.id.fl_detail_fragment_container);
    if (flDetailFragmentContainer != null) {
      id = R.id.fl_select_fragment_container;
      FrameLayout flSelectFragmentContainer = (FrameLayout) rootView
          .findViewById(R.id.fl_select_fragment_container);
      if (flSelectFragmentContainer != null) {
        id = R.id.title_bar;
        // A view of another class under R.id.title_bar throws ClassCastException here instead of
        // the missing-view error.
        EcpCommonTitleBar titleBar = (EcpCommonTitleBar) rootView
            .findViewById(R.id.title_bar);
        if (titleBar != null) {
          // Reached only when all three lookups found their views; the root itself is cast to
          // ConstraintLayout only at this point.
          return new ActivityCreateClassGroupBinding((ConstraintLayout) rootView,
              flDetailFragmentContainer, flSelectFragmentContainer, titleBar);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
