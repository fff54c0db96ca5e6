/*
 * Wraps a title layout whose root view is itself a TextView. The inflate overloads and bind each
 * return the hotfix proxy's result when it reports support. Otherwise inflate inflates the layout,
 * optionally adds it to the parent and calls bind, which rejects a null root and casts it to
 * TextView.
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

public final class NavigationEditTitleItemBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    /**
     * When built through bind, this refers to the same object as rootView.
     */
    @NonNull
    public final TextView textView;

    public NavigationEditTitleItemBinding(@NonNull TextView rootView, @NonNull TextView textView) {
      this.rootView = rootView;
      this.textView = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }

    @NonNull
    public static NavigationEditTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 12378);
      if (result.isSupported) {
        return (NavigationEditTitleItemBinding) result.result;
      }
      // Delegates with a null parent and no attach, so the root comes back detached.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static NavigationEditTitleItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      PatchProxyResult result = PatchProxy.proxy(
          new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
          null, null, true, 12379);
      if (result.isSupported) {
        return (NavigationEditTitleItemBinding) result.result;
      }
      // attachToRoot is false so the returned view is the TextView root rather than the parent. A
      // non-null parent is still used to build LayoutParams.
      View root = inflater.inflate(R.layout.layout_navigation_edit_title_item, parent, false);
      // A true attachToParent requires a non-null parent, since addView is called on it directly.
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static NavigationEditTitleItemBinding bind(@NonNull View rootView) {
      // Let an installed hotfix patch handle the call.
      PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 12377);
      if (result.isSupported) {
        return (NavigationEditTitleItemBinding) result.result;
      }
      // A null cast would not fail, so this check is what stops a binding being built around a
      // null root.
      if (rootView == null) {
        throw new NullPointerException("rootView");
      }

      // The root is used as both rootView and textView. A root of another type throws
      // ClassCastException at this cast.
      TextView textView = (TextView) rootView;

      return new NavigationEditTitleItemBinding((TextView) rootView, textView);
    }
}
