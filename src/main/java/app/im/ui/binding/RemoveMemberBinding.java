/*
 * Binds R.layout.activity_remove_member: a ConstraintLayout root whose eight required children,
 * including a SearchBar and a RecyclerView, are found by id in a fixed order. The root and five of
 * the children are exposed as fields. inflate produces the root and optionally adds it to a
 * parent, then defers to bind. bind throws a NullPointerException naming the first id it cannot
 * find. Each static method gives PatchProxy.proxy the first chance to answer, and returns its
 * result when isSupported is set.
 */
package app.im.ui.binding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.im.impl.ui.widget.SearchBar;

public final class RemoveMemberBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitleBar;

  /**
   * Found under R.id.rv_group_member. bind only checks that it exists and sets nothing on it.
   */
  @NonNull
  public final RecyclerView rvGroupMember;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTotal;

  public RemoveMemberBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clTitleBar,
      @NonNull ConstraintLayout clTotal, @NonNull RecyclerView rvGroupMember,
      @NonNull SearchBar searchBar, @NonNull TextView tvCancel, @NonNull TextView tvOk,
      @NonNull TextView tvTitle, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.clTitleBar = clTitleBar;
    this.rvGroupMember = rvGroupMember;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoveMemberBinding bind(
      @SuppressLint({"UnknownNullness", "MissingNullability"}) View rootView) {
    // A supported proxy result is returned as is, and none of the lookups below run.
    PatchProxyResult protoResult = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 9661);
    if (protoResult.isSupported) {
      return (RemoveMemberBinding) protoResult.result;
    }
    // Breaks out on the first missing view, leaving its resource id in id.
    int id;
    // Lookups run from cl_title_bar to tv_total. Example: if search_bar and tv_ok are both
    // missing, search_bar is checked first, so it is the id named in the exception.
    missingId: {
      id = R.id.cl_title_bar;
      ConstraintLayout clTitleBar = rootView.findViewById(R.id.cl_title_bar);
      if (clTitleBar == null) {
        break missingId;
      }

      id = R.id.cl_total;
      ConstraintLayout clTotal = rootView.findViewById(R.id.cl_total);
      if (clTotal == null) {
        break missingId;
      }

      id = R.id.rv_group_member;
      RecyclerView rvGroupMember = rootView.findViewById(R.id.rv_group_member);
      if (rvGroupMember == null) {
        break missingId;
      }

      id = R.id.search_bar;
      // SearchBar is an app widget. A view of another type under R.id.search_bar throws
      // ClassCastException on this assignment rather than taking the missing-id path.
      SearchBar searchBar = rootView.findViewById(R.id.search_bar);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(R.id.tv_ok);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(R.id.tv_total);
      if (tvTotal == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's root has a
      // different type.
      return new RemoveMemberBinding((ConstraintLayout) rootView, clTitleBar, clTotal,
          rvGroupMember, searchBar, tvCancel, tvOk, tvTitle, tvTotal);
    }
    // getResourceName turns the id left by the failed lookup into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RemoveMemberBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult protoResult = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 9662);
    if (protoResult.isSupported) {
      return (RemoveMemberBinding) protoResult.result;
    }
    // Same as calling the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoveMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean becomes a Byte of 1 or 0 so it can sit in the Object argument array.
    PatchProxyResult protoResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte)(attachToParent ? 1 : 0))}, null, null, true, 9660);
    if (protoResult.isSupported) {
      return (RemoveMemberBinding) protoResult.result;
    }
    // attachToRoot is false so that the returned view is the layout root itself. A non-null parent
    // only supplies its layout params here.
    View root = inflater.inflate(R.layout.activity_remove_member, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}
