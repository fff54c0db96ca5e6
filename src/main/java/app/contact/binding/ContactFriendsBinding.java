/*
 * Holds typed references to the views of contact_activity_friends, among them a RecyclerView and a
 * QuickSideBarView with its QuickSideBarTipsView. The inflate overloads build the tree and pass
 * its root to bind. bind checks ten ids in order and either constructs the binding or throws,
 * naming the first absent id. Each static method asks PatchProxy.proxy first and returns its cast
 * result whenever isSupported is set.
 */
package app.contact.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.ui.quickside.QuickSideBarTipsView;
import com.zalvolia.android.ecp.ui.quickside.QuickSideBarView;

public final class ContactFriendsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView addFriends;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView friendsList;

  @NonNull
  public final ConstraintLayout newFriendsContainer;

  @NonNull
  public final TextView newFriendsCount;

  @NonNull
  public final QuickSideBarView quickSideBar;

  @NonNull
  public final QuickSideBarTipsView quickSideTip;

  /**
   * Of the eleven views passed in, eight become fields. divider, ivNewFriends and titleBar are
   * checked by bind but cannot be reached from the binding.
   */
  public ContactFriendsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addFriends,
      @NonNull ImageView back, @NonNull View divider, @NonNull RecyclerView friendsList,
      @NonNull ImageView ivNewFriends, @NonNull ConstraintLayout newFriendsContainer,
      @NonNull TextView newFriendsCount, @NonNull QuickSideBarView quickSideBar,
      @NonNull QuickSideBarTipsView quickSideTip, @NonNull ConstraintLayout titleBar) {
    this.rootView = rootView;
    this.addFriends = addFriends;
    this.back = back;
    this.friendsList = friendsList;
    this.newFriendsContainer = newFriendsContainer;
    this.newFriendsCount = newFriendsCount;
    this.quickSideBar = quickSideBar;
    this.quickSideTip = quickSideTip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // A supported proxy result returns before the three-argument overload runs, so that overload's
    // own proxy call is skipped as well.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 6418);
    if (result.isSupported) {
      return (ContactFriendsBinding) result.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the proxy as a Byte, 1 when true and 0 when false.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, null, true, 6416);
    if (result.isSupported) {
      return (ContactFriendsBinding) result.result;
    }
    // Inflating against parent without attaching still lets parent generate layout params from the
    // root's layout_ attributes.
    View root = inflater.inflate(R.layout.contact_activity_friends, parent, false);
    if (attachToParent) {
      // This throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    // The root is already attached before bind runs, so a failed bind leaves it inside parent.
    return bind(root);
  }

  @NonNull
  public static ContactFriendsBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 6417);
    if (result.isSupported) {
      return (ContactFriendsBinding) result.result;
    }
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each failing lookup breaks with id set to that view's id. If friends_list and quick_side_bar
    // were both absent, only friends_list would be reported.
    missingId: {
      id = R.id.add_friends;
      TextView addFriends = rootView.findViewById(id);
      if (addFriends == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.divider;
      // divider is fetched as a plain View, so any view type under that id satisfies the check.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.friends_list;
      RecyclerView friendsList = rootView.findViewById(id);
      if (friendsList == null) {
        break missingId;
      }

      id = R.id.iv_new_friends;
      ImageView ivNewFriends = rootView.findViewById(id);
      if (ivNewFriends == null) {
        break missingId;
      }

      id = R.id.new_friends_container;
      ConstraintLayout newFriendsContainer = rootView.findViewById(id);
      if (newFriendsContainer == null) {
        break missingId;
      }

      id = R.id.new_friends_count;
      TextView newFriendsCount = rootView.findViewById(id);
      if (newFriendsCount == null) {
        break missingId;
      }

      id = R.id.quick_side_bar;
      QuickSideBarView quickSideBar = rootView.findViewById(id);
      if (quickSideBar == null) {
        break missingId;
      }

      id = R.id.quick_side_tip;
      QuickSideBarTipsView quickSideTip = rootView.findViewById(id);
      if (quickSideTip == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ConstraintLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout. A different root
      // passes every lookup and then throws ClassCastException.
      return new ContactFriendsBinding((ConstraintLayout) rootView, addFriends, back, divider,
          friendsList, ivNewFriends, newFriendsContainer, newFriendsCount, quickSideBar,
          quickSideTip, titleBar);
    }
    // getResourceName renders the id as its full package:type/entry name, which is appended to the
    // fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
