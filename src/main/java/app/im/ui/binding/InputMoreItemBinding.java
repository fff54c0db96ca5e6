/*
 * Binds R.layout.item_input_more: a ConstraintLayout root holding a RoundedImageView, a TextView
 * and an ImageView named tv_more_red_dot. inflate builds the tree and passes the root to bind.
 * bind resolves the three ids in order and either passes the views to the constructor or throws
 * with the name of the first missing id. Each static method first returns a PatchProxy result when
 * it reports isSupported.
 */
package app.im.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.ui.image.RoundedImageView;

import androidx.viewbinding.ViewBinding;

public final class InputMoreItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView moreItemImage;

  @NonNull
  public final TextView moreItemText;

  @NonNull
  public final ImageView moreRedDot;

  /**
   * Assigns the root and the three child views exactly as bind found them. No checks happen here.
   */
  public InputMoreItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView moreItemImage, @NonNull TextView moreItemText,
      @NonNull ImageView moreRedDot) {
    this.rootView = rootView;
    this.moreItemImage = moreItemImage;
    this.moreItemText = moreItemText;
    this.moreRedDot = moreRedDot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InputMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 9741);
    if (proxyResult.isSupported) {
      return (InputMoreItemBinding) proxyResult.result;
    }
    // Delegates with a null parent and attachToParent false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent? (byte) 1:(byte) 0)}, null, null, true, 9742);
    if (proxyResult.isSupported) {
      return (InputMoreItemBinding) proxyResult.result;
    }
    // Inflates detached and then attaches with addView only on request. parent is still passed so
    // the root gets layout params from it.
    View root = inflater.inflate(R.layout.item_input_more, parent, false);
    // When this is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputMoreItemBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 9743);
    if (proxyResult.isSupported) {
      return (InputMoreItemBinding) proxyResult.result;
    }
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Checks iv_more_item, then tv_more_item, then tv_more_red_dot. If the first two are both
    // absent, the error names iv_more_item.
    missingId: {
      id = R.id.iv_more_item;
      RoundedImageView moreItemImage = rootView.findViewById(id);
      if (moreItemImage == null) {
        break missingId;
      }

      id = R.id.tv_more_item;
      TextView moreItemText = rootView.findViewById(id);
      if (moreItemText == null) {
        break missingId;
      }

      id = R.id.tv_more_red_dot;
      // The lookup passes when the view with this id is an ImageView or a subclass of it. Any
      // other class throws ClassCastException instead of the missing-view error.
      ImageView moreRedDot = rootView.findViewById(id);
      if (moreRedDot == null) {
        break missingId;
      }

      return new InputMoreItemBinding((ConstraintLayout) rootView, moreItemImage, moreItemText,
          moreRedDot);
    }
    // Reached only through a break, with id still holding the failing lookup. getResourceName
    // gives its package:type/entry form, for example one ending in id/tv_more_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
