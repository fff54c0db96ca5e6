/*
 * Wraps an already-inflated role list view tree and keeps typed references to an add-role
 * LinearLayout and a RecyclerView. bind first returns the hotfix proxy's result when it reports
 * support. Otherwise it looks up the add-role layout, the list and a title TextView in that order,
 * and throws naming the first one it cannot find.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;

public final class RoleListBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final LinearLayout addRoleLayout;

    @NonNull
    public final RecyclerView roleList;

    /**
     * title is taken as a parameter but not stored, so it stays reachable only through
     * findViewById on the root.
     */
    public RoleListBinding(@NonNull View rootView, @NonNull LinearLayout addRoleLayout,
        @NonNull RecyclerView roleList, @NonNull TextView title) {
      this.rootView = rootView;
      this.addRoleLayout = addRoleLayout;
      this.roleList = roleList;
    }

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }

    @NonNull
    public static RoleListBinding bind(@NonNull View rootView) {
      // Let an installed hotfix patch handle the call.
      PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 12367);
      if (result.isSupported) {
        return (RoleListBinding) result.result;
      }
      int id;
      // Each lookup that fails breaks out of this labeled block with id left at that lookup, for
      // example role_list when only the add-role layout was found.
      missingId: {
        id = R.id.ll_add_role;
        LinearLayout addRoleLayout = (LinearLayout) rootView.findViewById(id);
        if (addRoleLayout == null) {
          break missingId;
        }

        id = R.id.role_list;
        RecyclerView roleList = (RecyclerView) rootView.findViewById(id);
        if (roleList == null) {
          break missingId;
        }

        // The title must exist for bind to succeed, even though the binding keeps no field for it.
        id = R.id.title;
        TextView title = (TextView) rootView.findViewById(id);
        if (title == null) {
          break missingId;
        }

        return new RoleListBinding(rootView, addRoleLayout, roleList, title);
      }
      // The id that failed is turned into its full resource name, so the message names the view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
