/*
 * Binds a navigation item layout with a ConstraintLayout root, an icon and a name. The
 * one-argument inflate forwards to the three-argument one, which inflates the item layout, adds it
 * to the parent when asked and passes the root to bind. Each static method first returns the
 * hotfix proxy's result when it reports support. bind looks up icon and then name, and throws
 * naming the first that is missing.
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

public final class NavigationEditNavItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView name;

    public NavigationEditNavItemBinding(@NonNull ConstraintLayout rootView,
        @NonNull ImageView icon, @NonNull TextView name) {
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
    public static NavigationEditNavItemBinding inflate(@NonNull LayoutInflater inflater) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 12375);
      if (result.isSupported) {
        return (NavigationEditNavItemBinding) result.result;
      }
      // A null parent and false give a detached root whose layout_ attributes produce no
      // LayoutParams until a parent adds it.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static NavigationEditNavItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToParent travels to the proxy as a Byte, 1 for true and 0 for false, alongside the
      // inflater and parent.
      PatchProxyResult result = PatchProxy.proxy(
          new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
          null, null, true, 12376);
      if (result.isSupported) {
        return (NavigationEditNavItemBinding) result.result;
      }
      // The parent is passed only so it can build LayoutParams. attachToRoot is false so the call
      // returns the item root that bind expects, not the parent.
      View root = inflater.inflate(R.layout.layout_navigation_edit_nav_item, parent, false);
      // Attaching requires a non-null parent, because addView is called on it directly.
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static NavigationEditNavItemBinding bind(@NonNull View rootView) {
      // Let an installed hotfix patch handle the call.
      PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 12374);
      if (result.isSupported) {
        return (NavigationEditNavItemBinding) result.result;
      }
      int id;
      // On a failed lookup, the break leaves id at that lookup. For example, a layout with an icon
      // but no name reports the name id.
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

        // The root is cast to ConstraintLayout only after both children were found, so a wrong
        // root type shows up as ClassCastException.
        return new NavigationEditNavItemBinding((ConstraintLayout) rootView, icon, name);
      }
      // The numeric id is turned into its package:type/entry resource name for the exception
      // message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
