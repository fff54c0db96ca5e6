/*
 * Wraps an already-inflated user info and settings view tree and keeps typed references to the
 * avatar, help center, job, settings, online service and user name views and to a ConstraintLayout
 * Group. bind first returns the hotfix proxy's result when it reports support. Otherwise it looks
 * up ten children by id in a fixed order and throws naming the first one missing. The two line
 * views and a Space are required by bind but not kept as fields.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.ui.image.AvatarImageView;

public final class UserInfoSettingsBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final AvatarImageView avatar;

    @NonNull
    public final TextView helpCenter;

    @NonNull
    public final TextView job;

    @NonNull
    public final TextView settings;

    @NonNull
    public final TextView tvOnlineService;

    /**
     * A ConstraintLayout Group is a helper whose visibility setting is applied to the views it
     * references, so one call can show or hide them together.
     */
    @NonNull
    public final Group userInfoGroup;

    @NonNull
    public final TextView userName;

    /**
     * line, line_1 and space_1 are accepted but not stored, so they stay reachable only through
     * findViewById on the root.
     */
    public UserInfoSettingsBinding(@NonNull View rootView, @NonNull AvatarImageView avatar,
        @NonNull TextView helpCenter, @NonNull TextView job, @NonNull View line,
        @NonNull View line_1, @NonNull TextView settings, @NonNull Space space_1,
        @NonNull TextView tvOnlineService, @NonNull Group userInfoGroup,
        @NonNull TextView userName) {
      this.rootView = rootView;
      this.avatar = avatar;
      this.helpCenter = helpCenter;
      this.job = job;
      this.settings = settings;
      this.tvOnlineService = tvOnlineService;
      this.userInfoGroup = userInfoGroup;
      this.userName = userName;
    }

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }

    @NonNull
    public static UserInfoSettingsBinding bind(@NonNull View rootView) {
      // Let an installed hotfix patch handle the call.
      PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 12388);
      if (result.isSupported) {
        return (UserInfoSettingsBinding) result.result;
      }
      int id;
      // A break leaves id at the lookup that failed. For example, a layout with everything up to
      // job but no line reports line.
      missingId: {
        id = R.id.avatar;
        AvatarImageView avatar = (AvatarImageView) rootView.findViewById(id);
        if (avatar == null) {
          break missingId;
        }

        id = R.id.helpCenter;
        TextView helpCenter = (TextView) rootView.findViewById(id);
        if (helpCenter == null) {
          break missingId;
        }

        id = R.id.job;
        TextView job = (TextView) rootView.findViewById(id);
        if (job == null) {
          break missingId;
        }

        // The two line views are looked up as plain View with no cast, so any view type with these
        // ids passes.
        id = R.id.line;
        View line = rootView.findViewById(id);
        if (line == null) {
          break missingId;
        }

        id = R.id.line_1;
        View line_1 = rootView.findViewById(id);
        if (line_1 == null) {
          break missingId;
        }

        id = R.id.settings;
        TextView settings = (TextView) rootView.findViewById(id);
        if (settings == null) {
          break missingId;
        }

        // The Space is required for bind to succeed, even though the binding keeps no field for
        // it.
        id = R.id.space_1;
        Space space_1 = (Space) rootView.findViewById(id);
        if (space_1 == null) {
          break missingId;
        }

        id = R.id.tv_online_service;
        TextView tvOnlineService = (TextView) rootView.findViewById(id);
        if (tvOnlineService == null) {
          break missingId;
        }

        // The view under this id must be a Group or a subclass, or the cast throws
        // ClassCastException.
        id = R.id.userInfoGroup;
        Group userInfoGroup = (Group) rootView.findViewById(id);
        if (userInfoGroup == null) {
          break missingId;
        }

        id = R.id.userName;
        TextView userName = (TextView) rootView.findViewById(id);
        if (userName == null) {
          break missingId;
        }

        // Reached only after all ten lookups succeeded, so every stored field is non-null.
        return new UserInfoSettingsBinding(rootView, avatar, helpCenter, job, line, line_1, settings,
            space_1, tvOnlineService, userInfoGroup, userName);
      }
      // The failed id is turned into its package:type/entry resource name for the exception
      // message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
