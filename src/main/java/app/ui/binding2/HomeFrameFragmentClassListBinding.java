/*
 * Gives typed access to a screen layout whose root is a FrameLayout holding an empty view, a
 * loading view, a RecyclerView list and a title bar. Both inflate overloads and bind first ask the
 * hotfix proxy and return its result when it is supported. Otherwise the one-argument inflate
 * delegates to the three-argument one, which inflates the layout resource, adds it to the parent
 * if asked and hands the root to bind. bind finds each child by id in a fixed order and throws on
 * the first one that is absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.ui.modelview.CommonLoadingView;
import com.zalvolia.android.ecp.ui.titlebar.EcpCommonTitleBar;
import com.zalvolia.android.ecp.ui.widget.CommonEmptyView;

public final class HomeFrameFragmentClassListBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final CommonEmptyView emptyView;

    @NonNull
    public final CommonLoadingView loadingView;

    @NonNull
    public final RecyclerView classGradeList;

    @NonNull
    public final EcpCommonTitleBar titleBar;

    public HomeFrameFragmentClassListBinding(@NonNull FrameLayout rootView,
        @NonNull CommonEmptyView emptyView, @NonNull CommonLoadingView loadingView,
        @NonNull RecyclerView classGradeList, @NonNull EcpCommonTitleBar titleBar) {
      this.root = rootView;
      this.emptyView = emptyView;
      this.loadingView = loadingView;
      this.classGradeList = classGradeList;
      this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public View getRoot() {
      return root;
    }

    @NonNull
    public static HomeFrameFragmentClassListBinding inflate(@NonNull LayoutInflater inflater) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 12363);
      if (result.isSupported) {
        return (HomeFrameFragmentClassListBinding) result.result;
      }
      // A null parent with false gives a detached root; with no parent, the root's own layout_
      // attributes produce no LayoutParams.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeFrameFragmentClassListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The boolean is boxed as a Byte, 1 for true and 0 for false, so every argument fits the
      // Object array the proxy takes.
      PatchProxyResult result = PatchProxy.proxy(
          new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
          null, null, true, 12361);
      if (result.isSupported) {
        return (HomeFrameFragmentClassListBinding) result.result;
      }
      // Passing the parent lets it build LayoutParams for the root, while attachToRoot false makes
      // the inflater return the inflated root rather than the parent, which is what bind needs.
      View root = inflater.inflate(R.layout.home_frame_fragment_class_list_layout, parent, false);
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static HomeFrameFragmentClassListBinding bind(@NonNull View rootView) {
      // Let an installed hotfix patch handle the call.
      PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 12362);
      if (result.isSupported) {
        return (HomeFrameFragmentClassListBinding) result.result;
      }
      int id;
      // Children are looked up in the order empty view, loading view, list, title bar; a break
      // leaves id at the one that failed.
      missingId: {
        id = R.id.ev_empty_view;
        CommonEmptyView emptyView = (CommonEmptyView) rootView.findViewById(id);
        if (emptyView == null) {
          break missingId;
        }

        id = R.id.loading_view;
        CommonLoadingView loadingView = (CommonLoadingView) rootView.findViewById(id);
        if (loadingView == null) {
          break missingId;
        }

        id = R.id.rl_class_grade_list;
        RecyclerView classGradeList = (RecyclerView) rootView.findViewById(id);
        if (classGradeList == null) {
          break missingId;
        }

        id = R.id.title_bar;
        EcpCommonTitleBar titleBar = (EcpCommonTitleBar) rootView.findViewById(id);
        if (titleBar == null) {
          break missingId;
        }

        // The root is cast to FrameLayout only after all four children were found, so a root of
        // another type throws ClassCastException rather than the missing-id error.
        return new HomeFrameFragmentClassListBinding((FrameLayout) rootView, emptyView, loadingView,
            classGradeList, titleBar);
      }
      // Because id keeps the last id tried, the message names the first missing child. For
      // example, a layout lacking only the title bar reports title_bar, since the three earlier
      // lookups succeeded.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
