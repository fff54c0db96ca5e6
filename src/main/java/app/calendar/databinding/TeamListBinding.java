/*
 * Binds the team list fragment layout, whose ConstraintLayout root contains header controls, a
 * refresh layout and footer, an Epoxy recycler view and a loading view. inflate builds the layout
 * and hands its root to bind. bind requires eight children in a fixed order and throws on the
 * first missing one, while two of them, the footer and the header container, get no fields. Every
 * static method returns the PatchProxy.proxy result instead of its own body when isSupported is
 * true.
 */
package app.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class TeamListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backEventDetail;

  @NonNull
  public final SmartRefreshLayout calendarRefreshLayout;

  @NonNull
  public final TextView editAttendee;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final CommonLoadingView loadingView;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  /**
   * footer and teamlistHeader are accepted but not stored, so a caller needing them must look them
   * up from rootView.
   */
  public TeamListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backEventDetail,
      @NonNull SmartRefreshLayout calendarRefreshLayout, @NonNull TextView editAttendee,
      @NonNull ClassicsFooter footer, @NonNull TextView headerTitle,
      @NonNull CommonLoadingView loadingView, @NonNull EpoxyRecyclerView recyclerView,
      @NonNull ConstraintLayout teamlistHeader) {
    this.rootView = rootView;
    this.backEventDetail = backEventDetail;
    this.calendarRefreshLayout = calendarRefreshLayout;
    this.editAttendee = editAttendee;
    this.headerTitle = headerTitle;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamListBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 1253);
    if (proxyResult.isSupported) {
        return (TeamListBinding)  proxyResult.result;
    }
    // Delegates with a null parent and false, so the ConstraintLayout root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean reaches PatchProxy boxed as a Byte, 1 for true and 0 for false.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, null, true, 1251);
    if (proxyResult.isSupported) {
        return (TeamListBinding)  proxyResult.result;
    }
    // false keeps the inflater from returning parent in place of the new root. When attachToParent
    // is true the root is added below, which needs a non-null parent or throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_team_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamListBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 1252);
    if (proxyResult.isSupported) {
        return (TeamListBinding)  proxyResult.result;
    }
    int id;
    // Each step assigns id before its lookup, so the throw after this block names the first
    // missing child. For example, it reports edit_attendee even if footer is missing too.
    missingId: {
      id = R.id.back_event_detail;
      ImageView backEventDetail = rootView.findViewById(id);
      if (backEventDetail == null) {
        break missingId;
      }

      id = R.id.calendar_refresh_layout;
      SmartRefreshLayout calendarRefreshLayout = rootView.findViewById(id);
      if (calendarRefreshLayout == null) {
        break missingId;
      }

      id = R.id.edit_attendee;
      TextView editAttendee = rootView.findViewById(id);
      if (editAttendee == null) {
        break missingId;
      }

      id = R.id.footer;
      ClassicsFooter footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = rootView.findViewById(id);
      if (headerTitle == null) {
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

      id = R.id.teamlist_header;
      ConstraintLayout teamlistHeader = rootView.findViewById(id);
      if (teamlistHeader == null) {
        break missingId;
      }

      // Binding a view tree whose root is not a ConstraintLayout fails here with
      // ClassCastException.
      return new TeamListBinding((ConstraintLayout) rootView, backEventDetail,
          calendarRefreshLayout, editAttendee, footer, headerTitle, loadingView, recyclerView,
          teamlistHeader);
    }
    // The message ends with the resource name from getResourceName, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
