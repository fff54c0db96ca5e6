/*
 * Binds a list item layout that has a ConstraintLayout root, an icon and a name. inflate(inflater)
 * forwards to inflate(inflater, parent, attachToParent), which inflates the item layout, adds it
 * to the parent when asked and passes the root to bind. Each of the three static methods first
 * defers to the hotfix proxy and returns its result when it reports support. bind requires both
 * children to be present and the root to be a ConstraintLayout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;

public final class MoreRvItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView name;

    public MoreRvItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
        @NonNull TextView name) {
      this.rootView = rootView;
      this.icon = icon;
      this.name = name;
    }

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }

    @NonNull
    public static MoreRvItemBinding inflate(@NonNull LayoutInflater inflater) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 12369);
      if (result.isSupported) {
        return (MoreRvItemBinding) result.result;
      }
      // Null parent and false give a detached item root with no parent-generated LayoutParams,
      // which suits callers that add the view themselves.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static MoreRvItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      PatchProxyResult result = PatchProxy.proxy(
          new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
          null, null, true, 12370);
      if (result.isSupported) {
        return (MoreRvItemBinding) result.result;
      }
      // attachToRoot is false so the inflater returns the item root even when a parent is given;
      // attaching happens in the next step.
      View root = inflater.inflate(R.layout.layout_more_rv_item, parent, false);
      if (attachToParent) {
        // This step needs a non-null parent, since addView is called on it directly.
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static MoreRvItemBinding bind(@NonNull View rootView) {
      // Let an installed hotfix patch handle the call.
      PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 12368);
      if (result.isSupported) {
        return (MoreRvItemBinding) result.result;
      }
      int id;
      // Lookups run icon first, then name. If icon is found and name is not, id is left at the
      // name id, and the thrown message ends with that id's resource name.
      missingId: {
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

        // The root cast comes after both lookups, so a non-ConstraintLayout root throws
        // ClassCastException instead of a missing-id error.
        return new MoreRvItemBinding((ConstraintLayout) rootView, icon, name);
      }
      // getResourceName gives the package:type/entry form of the id that failed, which becomes the
      // tail of the exception message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
