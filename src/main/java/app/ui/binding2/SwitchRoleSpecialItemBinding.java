/*
 * Binds a role item layout with a ConstraintLayout root, an avatar image, a name and an
 * organisation name. The one-argument inflate forwards to the three-argument one, which inflates
 * the layout, adds it to the parent if asked and passes the root to bind. Each static method first
 * returns the hotfix proxy's result when it reports support. bind finds the avatar, name and
 * organisation name in that order and throws on the first one absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.ui.image.AvatarImageView;

public final class SwitchRoleSpecialItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Typed as AvatarImageView, so the view found under R.id.avatar must be that class or a
     * subclass, or bind's cast throws.
     */
    @NonNull
    public final AvatarImageView avatar;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView orgName;

    public SwitchRoleSpecialItemBinding(@NonNull ConstraintLayout rootView,
        @NonNull AvatarImageView avatar, @NonNull TextView name, @NonNull TextView orgName) {
      this.rootView = rootView;
      this.avatar = avatar;
      this.name = name;
      this.orgName = orgName;
    }

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }

    @NonNull
    public static SwitchRoleSpecialItemBinding inflate(@NonNull LayoutInflater inflater) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 12391);
      if (result.isSupported) {
        return (SwitchRoleSpecialItemBinding) result.result;
      }
      // Null parent and false give a detached root with no parent-made LayoutParams.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static SwitchRoleSpecialItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The attach flag is boxed as a Byte of 1 or 0 so it fits the proxy's Object array.
      PatchProxyResult result = PatchProxy.proxy(
          new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
          null, null, true, 12390);
      if (result.isSupported) {
        return (SwitchRoleSpecialItemBinding) result.result;
      }
      // Passing the parent with attachToRoot false lets the parent size the root while still
      // returning the root itself for bind.
      View root = inflater.inflate(R.layout.layout_switch_role_for_special_item, parent, false);
      // This branch requires a non-null parent, because addView is called on it directly.
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static SwitchRoleSpecialItemBinding bind(@NonNull View rootView) {
      // Let an installed hotfix patch handle the call.
      PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 12389);
      if (result.isSupported) {
        return (SwitchRoleSpecialItemBinding) result.result;
      }
      int id;
      // The break leaves id at the lookup that failed. For example, a layout with an avatar and a
      // name but no org_name reports org_name.
      missingId: {
        id = R.id.avatar;
        AvatarImageView avatar = (AvatarImageView) rootView.findViewById(id);
        if (avatar == null) {
          break missingId;
        }

        id = R.id.name;
        TextView name = (TextView) rootView.findViewById(id);
        if (name == null) {
          break missingId;
        }

        id = R.id.org_name;
        TextView orgName = (TextView) rootView.findViewById(id);
        if (orgName == null) {
          break missingId;
        }

        // The ConstraintLayout cast of the root runs last, after all three children were found.
        return new SwitchRoleSpecialItemBinding((ConstraintLayout) rootView, avatar, name, orgName);
      }
      // The failed id becomes its package:type/entry resource name in the exception message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
