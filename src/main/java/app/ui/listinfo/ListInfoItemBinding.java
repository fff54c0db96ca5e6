/*
 * Inflates the layout_list_info_item row, or wraps an inflated copy of it, and exposes its root
 * and eight child views: a next arrow, a right-hand avatar, a switch, three text views, a divider
 * and a red point. The inflate overloads end in bind, which resolves the eight ids in a fixed
 * order and builds the binding only when all are present. A missing id is reported by resource
 * name in a NullPointerException. Each static entry point first offers its arguments to
 * PatchProxy.proxy and returns that result when it reports isSupported.
 */
package app.ui.listinfo;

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
import com.zalvolia.android.ecp.ui.image.AvatarImageView;
import com.kyleduo.switchbutton.SwitchButton;

public final class ListInfoItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up by ivItemNext; like several fields here, its name drops the id's type prefix, so
   * itemNext comes from ivItemNext and itemSwitch from swItemSwitch.
   */
  @NonNull
  public final ImageView itemNext;

  @NonNull
  public final AvatarImageView rightImage;

  @NonNull
  public final SwitchButton itemSwitch;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final TextView itemLabel;

  @NonNull
  public final TextView itemTitle;

  /**
   * vDivider and vRedPoint are typed as plain View, so any view class under these ids is accepted.
   */
  @NonNull
  public final View vDivider;

  @NonNull
  public final View vRedPoint;

  /**
   * Every argument is stored, in the same order bind looks the views up, so this binding keeps
   * each view it resolves.
   */
  public ListInfoItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView itemNext,
      @NonNull AvatarImageView rightImage, @NonNull SwitchButton itemSwitch,
      @NonNull TextView itemContent, @NonNull TextView itemLabel, @NonNull TextView itemTitle,
      @NonNull View vDivider, @NonNull View vRedPoint) {
    this.rootView = rootView;
    this.itemNext = itemNext;
    this.rightImage = rightImage;
    this.itemSwitch = itemSwitch;
    this.itemContent = itemContent;
    this.itemLabel = itemLabel;
    this.itemTitle = itemTitle;
    this.vDivider = vDivider;
    this.vRedPoint = vRedPoint;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 6002);
    if (proxyResult.isSupported) {
      return (ListInfoItemBinding) proxyResult.result;
    }

    // No parent and no attachment: the row comes back detached and without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is boxed as a Byte of 1 or 0 for the Object array; a supported result skips the
    // inflation below.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte)(attachToParent?1:0))}, null, null, true, 6004);
    if (proxyResult.isSupported) {
      return (ListInfoItemBinding) proxyResult.result;
    }

    // The parent supplies the row's layout parameters, which a list container needs for sizing;
    // attachment is false so the row itself is returned.
    View root = inflater.inflate(R.layout.layout_list_info_item, parent, false);
    // A true flag needs a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListInfoItemBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 6003);
    if (proxyResult.isSupported) {
      return (ListInfoItemBinding) proxyResult.result;
    }

    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in the order ivItemNext, rightImage, swItemSwitch, tvItemContent, tvItemLabel,
      // tvItemTitle, vDivider, vRedPoint; with several ids missing, the first in that order is
      // reported.
      id = R.id.ivItemNext;
      ImageView itemNext = rootView.findViewById(id);
      if (itemNext == null) {
        break missingId;
      }

      id = R.id.rightImage;
      // findViewById infers the target type, so a view under rightImage that is not an
      // AvatarImageView throws ClassCastException rather than breaking out.
      AvatarImageView rightImage = rootView.findViewById(id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.swItemSwitch;
      // The SwitchButton type comes from an external widget library; the view under swItemSwitch
      // must be that class.
      SwitchButton itemSwitch = rootView.findViewById(id);
      if (itemSwitch == null) {
        break missingId;
      }

      id = R.id.tvItemContent;
      TextView itemContent = rootView.findViewById(id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.tvItemLabel;
      TextView itemLabel = rootView.findViewById(id);
      if (itemLabel == null) {
        break missingId;
      }

      id = R.id.tvItemTitle;
      TextView itemTitle = rootView.findViewById(id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.vRedPoint;
      View vRedPoint = rootView.findViewById(id);
      if (vRedPoint == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the row's root must also be a
      // ConstraintLayout for the cast to pass.
      return new ListInfoItemBinding((ConstraintLayout) rootView, itemNext, rightImage, itemSwitch,
          itemContent, itemLabel, itemTitle, vDivider, vRedPoint);
    }
    // id still holds the lookup that broke out of the block, and getResourceName converts it into
    // the name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
