/*
 * Wraps a layout whose root view is itself a TextView, so there are no children to look up. The
 * inflate overloads and bind each return the hotfix proxy's result when it reports support.
 * Otherwise inflate inflates the layout, optionally adds it to the parent and calls bind, which
 * checks the root for null, casts it to TextView and builds the binding from it.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;

public final class NavigationEditMoreEmptyItemBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    public NavigationEditMoreEmptyItemBinding(@NonNull TextView rootView,
        @NonNull TextView textView) {
      this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }

    @NonNull
    public static NavigationEditMoreEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 12371);
      if (result.isSupported) {
        return (NavigationEditMoreEmptyItemBinding) result.result;
      }
      // Delegates with a null parent and no attach, so the returned root is detached.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static NavigationEditMoreEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      PatchProxyResult result = PatchProxy.proxy(
          new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
          null, null, true, 12372);
      if (result.isSupported) {
        return (NavigationEditMoreEmptyItemBinding) result.result;
      }
      // attachToRoot is false so the inflater returns the TextView root itself, not the parent,
      // before bind casts it.
      View root = inflater.inflate(R.layout.layout_navigation_edit_more_empty_item, parent, false);
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static NavigationEditMoreEmptyItemBinding bind(@NonNull View rootView) {
      // Let an installed hotfix patch handle the call.
      PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 12373);
      if (result.isSupported) {
        return (NavigationEditMoreEmptyItemBinding) result.result;
      }
      // Casting null to TextView would succeed, so this explicit check is what rejects a null
      // root, failing with the message rootView.
      if (rootView == null) {
        throw new NullPointerException("rootView");
      }

      // The same root object serves as both the root and the text view. A root that is not a
      // TextView throws ClassCastException here.
      TextView textView = (TextView) rootView;

      return new NavigationEditMoreEmptyItemBinding((TextView) rootView, textView);
    }
}
