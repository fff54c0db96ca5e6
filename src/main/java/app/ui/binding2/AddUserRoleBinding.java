/*
 * A view binding for the add-user-role layout. inflate builds the layout's view tree, and bind
 * finds its child views by id, checks that each one exists, and keeps the root plus two of those
 * children. The one-argument inflate delegates to the three-argument one, which inflates without
 * attaching, adds the root to the parent itself if asked, then calls bind. Each of the three
 * static methods first asks the patch proxy and returns the proxy's result when it reports
 * support.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;

public final class AddUserRoleBinding implements ViewBinding {
  /**
   * bind casts the given view to ConstraintLayout, so the layout's top element must be one.
   */
  public final ConstraintLayout rootView;

  public final ImageView ivCreatePersonalVersionFlag;

  public final TextView tvOtherPhoneNumberLogin;

  /**
   * Every checked child is passed in, but only the image flag and the other-login text are stored;
   * the container, notice and add-role views are only checked for existence in bind.
   */
  public AddUserRoleBinding(ConstraintLayout rootView,
      @NonNull FrameLayout flFragmentContainer,
      @NonNull ImageView ivCreatePersonalVersionFlag, @NonNull TextView notRoleNotice,
      @NonNull TextView tvAddRole, @NonNull TextView tvOtherPhoneNumberLogin) {
    this.rootView = rootView;
    this.ivCreatePersonalVersionFlag = ivCreatePersonalVersionFlag;
    this.tvOtherPhoneNumberLogin = tvOtherPhoneNumberLogin;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AddUserRoleBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 12393);
    if (result.isSupported) {
      return (AddUserRoleBinding) result.result;
    }

    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddUserRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, null, true, 12392);
    if (result.isSupported) {
      return (AddUserRoleBinding) result.result;
    }

    // Inflating with attach set to false means the call returns the inflated root itself, not the
    // parent, so bind always gets the layout's own top view. Passing the parent still lets the
    // root take layout params from it.
    View root = inflater.inflate(R.layout.main_frame_activity_add_user_role_layout, parent, false);
    if (attachToParent) {
      // An attachToParent of true needs a non-null parent, because the root is added to it here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddUserRoleBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 12394);
    if (result.isSupported) {
      return (AddUserRoleBinding) result.result;
    }

    int id;
    // The labelled block is a shared failure exit. Each lookup sets id first, so a break leaves id
    // holding the view that was not found. For example, if tv_add_role is absent, the first three
    // lookups pass and id equals R.id.tv_add_role when the block exits.
    missingId: {
      id = R.id.fl_fragment_container;
      FrameLayout flFragmentContainer = rootView.findViewById(id);
      if (flFragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_create_personal_version_flag;
      ImageView ivCreatePersonalVersionFlag = rootView.findViewById(id);
      if (ivCreatePersonalVersionFlag == null) {
        break missingId;
      }

      id = R.id.not_role_notice;
      TextView notRoleNotice = rootView.findViewById(id);
      if (notRoleNotice == null) {
        break missingId;
      }

      id = R.id.tv_add_role;
      TextView tvAddRole = rootView.findViewById(id);
      if (tvAddRole == null) {
        break missingId;
      }

      id = R.id.tv_other_phone_number_login;
      TextView tvOtherPhoneNumberLogin = rootView.findViewById(id);
      if (tvOtherPhoneNumberLogin == null) {
        break missingId;
      }

      return new AddUserRoleBinding((ConstraintLayout) rootView, flFragmentContainer,
          ivCreatePersonalVersionFlag, notRoleNotice, tvAddRole, tvOtherPhoneNumberLogin);
    }
    // Only the first missing id is reported, turned into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
