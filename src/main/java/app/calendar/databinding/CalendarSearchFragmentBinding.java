/*
 * Binds the search fragment layout, whose FrameLayout root contains a refresh layout, an Epoxy
 * recycler view, a loading view and several state layouts for empty, network error, failed search
 * and contact search. inflate builds the layout and hands its root to bind. bind looks up fourteen
 * children in a fixed order and throws on the first one it can't find, so every one of them must
 * exist even though only some are kept as fields. Each static method defers to PatchProxy.proxy
 * when that call reports isSupported.
 */
package app.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.ui.modelview.CommonLoadingView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class CalendarSearchFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SmartRefreshLayout calendarRefreshLayout;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final Button errorNetworkButton;

  @NonNull
  public final ConstraintLayout errorNetworkLayout;

  @NonNull
  public final ConstraintLayout failSearchLayout;

  @NonNull
  public final CommonLoadingView loadingView;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout searchContactLayout;

  /**
   * Of the fourteen child views passed in, eight are stored. The four images, the network error
   * title and the footer are not kept, so a caller needing them must search rootView itself.
   */
  public CalendarSearchFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull SmartRefreshLayout calendarRefreshLayout, @NonNull ImageView emptyImg,
      @NonNull ConstraintLayout emptyLayout, @NonNull Button errorNetworkButton,
      @NonNull ImageView errorNetworkImg, @NonNull ConstraintLayout errorNetworkLayout,
      @NonNull TextView errorNetworkTitle, @NonNull ImageView failSearchImg,
      @NonNull ConstraintLayout failSearchLayout, @NonNull ClassicsFooter footer,
      @NonNull CommonLoadingView loadingView, @NonNull EpoxyRecyclerView recyclerView,
      @NonNull ImageView searchContactImg, @NonNull ConstraintLayout searchContactLayout) {
    this.rootView = rootView;
    this.calendarRefreshLayout = calendarRefreshLayout;
    this.emptyLayout = emptyLayout;
    this.errorNetworkButton = errorNetworkButton;
    this.errorNetworkLayout = errorNetworkLayout;
    this.failSearchLayout = failSearchLayout;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.searchContactLayout = searchContactLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 1281);
    if (proxyResult.isSupported) {
        return (CalendarSearchFragmentBinding)  proxyResult.result;
    }
    // A null parent means the root is inflated without parent layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent travels to PatchProxy as a Byte, 1 for true and 0 for false.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, null, true, 1282);
    if (proxyResult.isSupported) {
        return (CalendarSearchFragmentBinding)  proxyResult.result;
    }
    // Passing false here keeps the return value the inflated FrameLayout. With true, the inflater
    // would return parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.layout_calendar_search_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarSearchFragmentBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 1280);
    if (proxyResult.isSupported) {
        return (CalendarSearchFragmentBinding)  proxyResult.result;
    }
    int id;
    // The lookups run in the listed order and each sets id first, and the first null breaks to the
    // exception. If both empty_img and footer were absent, only empty_img would be reported.
    missingId: {
      id = R.id.calendar_refresh_layout;
      SmartRefreshLayout calendarRefreshLayout = rootView.findViewById(id);
      if (calendarRefreshLayout == null) {
        break missingId;
      }

      id = R.id.empty_img;
      ImageView emptyImg = rootView.findViewById(id);
      if (emptyImg == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      ConstraintLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.error_network_btn;
      Button errorNetworkButton = rootView.findViewById(id);
      if (errorNetworkButton == null) {
        break missingId;
      }

      id = R.id.error_network_img;
      ImageView errorNetworkImg = rootView.findViewById(id);
      if (errorNetworkImg == null) {
        break missingId;
      }

      id = R.id.error_network_layout;
      ConstraintLayout errorNetworkLayout = rootView.findViewById(id);
      if (errorNetworkLayout == null) {
        break missingId;
      }

      id = R.id.error_network_title;
      TextView errorNetworkTitle = rootView.findViewById(id);
      if (errorNetworkTitle == null) {
        break missingId;
      }

      id = R.id.fail_search_img;
      ImageView failSearchImg = rootView.findViewById(id);
      if (failSearchImg == null) {
        break missingId;
      }

      id = R.id.fail_search_layout;
      ConstraintLayout failSearchLayout = rootView.findViewById(id);
      if (failSearchLayout == null) {
        break missingId;
      }

      id = R.id.footer;
      ClassicsFooter footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.loading_view;
      CommonLoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      EpoxyRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_contact_img;
      ImageView searchContactImg = rootView.findViewById(id);
      if (searchContactImg == null) {
        break missingId;
      }

      id = R.id.search_contact_layout;
      ConstraintLayout searchContactLayout = rootView.findViewById(id);
      if (searchContactLayout == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException, after every child
      // lookup has already succeeded.
      return new CalendarSearchFragmentBinding((FrameLayout) rootView, calendarRefreshLayout,
          emptyImg, emptyLayout, errorNetworkButton, errorNetworkImg, errorNetworkLayout,
          errorNetworkTitle, failSearchImg, failSearchLayout, footer, loadingView, recyclerView,
          searchContactImg, searchContactLayout);
    }
    // getResourceName gives the full package:type/entry name of the missing id, which the message
    // appends. The exception type is NullPointerException rather than an inflation error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
