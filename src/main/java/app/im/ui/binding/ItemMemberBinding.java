/*
 * Binds a member item whose layout is a single RoundedImageView, with no child lookups. inflate
 * builds R.layout.item_member and passes the view to bind. bind casts that view and uses it both
 * as the root and as the head image. PatchProxy.proxy is asked first in each static method, and
 * its result is returned when isSupported is set.
 */
package app.im.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.ui.image.RoundedImageView;

public final class ItemMemberBinding implements ViewBinding {
  public final RoundedImageView rootView;

  /**
   * Always the same object as rootView when built by bind, because the layout has no children and
   * the root view is itself the avatar image.
   */
  public final RoundedImageView headImage;

  /**
   * rootView2 becomes headImage; bind passes the same view for both arguments.
   */
  public ItemMemberBinding(RoundedImageView rootView, RoundedImageView rootView2
      ) {
    this.rootView = rootView;
    this.headImage = rootView2;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ItemMemberBinding inflate(LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 9749);
    if (proxyResult.isSupported) {
      return (ItemMemberBinding) proxyResult.result;
    }
    return inflate(inflater, null, false);
  }

  public static ItemMemberBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, null, true, 9748);
    if (proxyResult.isSupported) {
      return (ItemMemberBinding) proxyResult.result;
    }
    // false keeps the return value the RoundedImageView root, not parent; with attachToParent
    // true, parent must be non-null.
    View view = inflater.inflate(R.layout.item_member, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static ItemMemberBinding bind(View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 9747);
    if (proxyResult.isSupported) {
      return (ItemMemberBinding) proxyResult.result;
    }
    // This explicit null check stands in for the findViewById lookups the other bindings use, so a
    // null root fails with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than RoundedImageView throws ClassCastException here.
    RoundedImageView headImage = (RoundedImageView) rootView;

    return new ItemMemberBinding((RoundedImageView) rootView, headImage);
  }
}
