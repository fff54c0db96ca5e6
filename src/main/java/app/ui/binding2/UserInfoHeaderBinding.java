/*
 * Wraps an already-inflated header view tree and exposes typed references to its arrow, avatar,
 * extra-view containers, login layout, menu, name views and search icon. bind first returns the
 * hotfix proxy's result when it reports support. Otherwise it looks up twelve children by id in a
 * fixed order, stopping at the first missing one and throwing with its resource name, and only
 * then constructs the binding. The constructor keeps all children except leftContainer and
 * rightContainer as fields.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.ui.image.AvatarImageView;

public final class UserInfoHeaderBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final AvatarImageView avatar;

    @NonNull
    public final RelativeLayout leftExtraViewContainer;

    @NonNull
    public final LinearLayout loginLayout;

    @NonNull
    public final ImageView menu;

    @NonNull
    public final TextView name;

    @NonNull
    public final ConstraintLayout nameContainer;

    @NonNull
    public final TextView orgName;

    @NonNull
    public final RelativeLayout rightExtraViewContainer;

    @NonNull
    public final AppCompatImageView search;

    /**
     * leftContainer and rightContainer are accepted but not stored, so callers reach them only
     * through findViewById on the root.
     */
    public UserInfoHeaderBinding(@NonNull View rootView, @NonNull ImageView arrow,
        @NonNull AvatarImageView avatar, @NonNull ConstraintLayout leftContainer,
        @NonNull RelativeLayout leftExtraViewContainer, @NonNull LinearLayout loginLayout,
        @NonNull ImageView menu, @NonNull TextView name,
        @NonNull ConstraintLayout nameContainer, @NonNull TextView orgName,
        @NonNull ConstraintLayout rightContainer, @NonNull RelativeLayout rightExtraViewContainer,
        @NonNull AppCompatImageView search) {
      this.rootView = rootView;
      this.arrow = arrow;
      this.avatar = avatar;
      this.leftExtraViewContainer = leftExtraViewContainer;
      this.loginLayout = loginLayout;
      this.menu = menu;
      this.name = name;
      this.nameContainer = nameContainer;
      this.orgName = orgName;
      this.rightExtraViewContainer = rightExtraViewContainer;
      this.search = search;
    }

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }

    /**
     * The root is stored uncast, so any View type works as long as all twelve children exist under
     * it.
     */
    @NonNull
    public static UserInfoHeaderBinding bind(@NonNull View rootView) {
      // Let an installed hotfix patch handle the call.
      PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 12365);
      if (result.isSupported) {
        return (UserInfoHeaderBinding) result.result;
      }
      int id;
      // All twelve lookups share this labeled block. A failure breaks to the throw below with id
      // still set to the lookup that failed.
      missingId: {
        id = R.id.arrow;
        ImageView arrow = (ImageView) rootView.findViewById(id);
        if (arrow == null) {
          break missingId;
        }

        id = R.id.avatar;
        AvatarImageView avatar = (AvatarImageView) rootView.findViewById(id);
        if (avatar == null) {
          break missingId;
        }

        // The left and right containers must be present for bind to succeed, even though the
        // binding has no fields for them.
        id = R.id.leftContainer;
        ConstraintLayout leftContainer = (ConstraintLayout) rootView.findViewById(id);
        if (leftContainer == null) {
          break missingId;
        }

        id = R.id.leftExtraViewContainer;
        RelativeLayout leftExtraViewContainer = (RelativeLayout) rootView.findViewById(id);
        if (leftExtraViewContainer == null) {
          break missingId;
        }

        // The field is named loginLayout, but the id looked up is ll_immediately_login, which is
        // the name the error message would show.
        id = R.id.ll_immediately_login;
        LinearLayout loginLayout = (LinearLayout) rootView.findViewById(id);
        if (loginLayout == null) {
          break missingId;
        }

        id = R.id.menu;
        ImageView menu = (ImageView) rootView.findViewById(id);
        if (menu == null) {
          break missingId;
        }

        id = R.id.name;
        TextView name = (TextView) rootView.findViewById(id);
        if (name == null) {
          break missingId;
        }

        id = R.id.name_container;
        ConstraintLayout nameContainer = (ConstraintLayout) rootView.findViewById(id);
        if (nameContainer == null) {
          break missingId;
        }

        id = R.id.org_name;
        TextView orgName = (TextView) rootView.findViewById(id);
        if (orgName == null) {
          break missingId;
        }

        // Lookup order is fixed. If both rightContainer and search were missing, only
        // rightContainer would be reported, because it is checked first.
        id = R.id.rightContainer;
        ConstraintLayout rightContainer = (ConstraintLayout) rootView.findViewById(id);
        if (rightContainer == null) {
          break missingId;
        }

        id = R.id.rightExtraViewContainer;
        RelativeLayout rightExtraViewContainer = (RelativeLayout) rootView.findViewById(id);
        if (rightExtraViewContainer == null) {
          break missingId;
        }

        id = R.id.search;
        // The view under R.id.search must be an AppCompatImageView or a subclass, or this cast
        // throws ClassCastException before the null check.
        AppCompatImageView search = (AppCompatImageView) rootView.findViewById(id);
        if (search == null) {
          break missingId;
        }

        // Reached only after every lookup succeeded, so each field of the new binding is non-null.
        return new UserInfoHeaderBinding(rootView, arrow, avatar, leftContainer,
            leftExtraViewContainer, loginLayout, menu, name, nameContainer, orgName,
            rightContainer, rightExtraViewContainer, search);
      }
      // getResourceName gives the package:type/entry name of the failed id, so the message
      // identifies which child is missing.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
