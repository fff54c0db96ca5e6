/*
 * Wraps an already-inflated view tree holding a badge text, an icon and a name, and gives typed
 * references to those three children. The static bind first asks the hotfix proxy and returns its
 * result when the proxy reports support. Otherwise it looks each child up by id under the given
 * root and builds the binding, or throws naming the first id it could not find. Callers inflate
 * the layout themselves and pass its root to bind.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;

public final class BadgeItemBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView badgeView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView name;

    public BadgeItemBinding(@NonNull View rootView, @NonNull TextView badgeView,
        @NonNull ImageView icon, @NonNull TextView name) {
      this.rootView = rootView;
      this.badgeView = badgeView;
      this.icon = icon;
      this.name = name;
    }

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }

    /**
     * Returns a binding whose fields point at views found under rootView; the root itself is
     * stored as given, with no cast.
     */
    @NonNull
    public static BadgeItemBinding bind(@NonNull View rootView) {
      // Let an installed hotfix patch handle the call.
      PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 12381);
      if (result.isSupported) {
        return (BadgeItemBinding) result.result;
      }
      int id;
      // Each failed lookup breaks out of this labeled block to the shared throw below, with id
      // still holding the id that failed. For example, if badge_view and icon are found but name
      // is not, the message names the name id.
      missingId: {
        id = R.id.badge_view;
        // A view with this id but of another type makes the cast throw ClassCastException rather
        // than reach the null check.
        TextView badgeView = (TextView) rootView.findViewById(id);
        if (badgeView == null) {
          break missingId;
        }

        id = R.id.icon;
        ImageView icon = (ImageView) rootView.findViewById(id);
        if (icon == null) {
          break missingId;
        }

        id = R.id.name;
        TextView name = (TextView) rootView.findViewById(id);
        if (name == null) {
          break missingId;
        }

        return new BadgeItemBinding(rootView, badgeView, icon, name);
      }
      // getResourceName turns the numeric id into its full package:type/entry resource name, so
      // the message shows a readable id instead of a number.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
