/*
 * Binds one class-and-grade list item layout: an arrow ImageView, an AvatarImageView and three
 * TextViews for the class name, class type and grade type. The inflate overloads inflate the item
 * without attaching it unless asked, then rely on bind. bind resolves each child in order or
 * throws naming the first id not found. Every static entry checks PatchProxy.proxy first and
 * returns its result when the proxy reports the call as supported.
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
import com.zalvolia.android.ecp.ui.image.AvatarImageView;

public final class HomeClassGradeItemBinding implements ViewBinding {
  /**
   * The item's root, cast to ConstraintLayout in bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Filled from the iv_avatar id. The lookup must find an AvatarImageView there.
   */
  @NonNull
  public final AvatarImageView avatar;

  @NonNull
  public final TextView className;

  @NonNull
  public final TextView classType;

  @NonNull
  public final TextView gradeType;

  public HomeClassGradeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrow, @NonNull AvatarImageView avatar, @NonNull TextView className,
      @NonNull TextView classType, @NonNull TextView gradeType) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.avatar = avatar;
    this.className = className;
    this.classType = classType;
    this.gradeType = gradeType;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeClassGradeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // When supported, the proxy's result is returned without delegating.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 12360);
		if (proxy.isSupported) {
			return (app.ui.binding2.HomeClassGradeItemBinding) proxy.result;
		}
		// Gives an unattached item root with no parent layout params.
		return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeClassGradeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is packed into a Byte so it fits the proxy's Object array.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, null, true, 12359);
		if (proxy.isSupported) {
			return (app.ui.binding2.HomeClassGradeItemBinding) proxy.result;
		}
		// Inflated detached. A non-null parent still supplies layout params for the item root.
		View root = inflater.inflate(R.layout.home_frame_class_grade_item_layout, parent, false);
    // A true flag adds the root by hand, which requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return HomeClassGradeItemBinding.bind(root);
  }

  @NonNull
  public static HomeClassGradeItemBinding bind(@NonNull View rootView) {
    // A supported proxy result is returned without touching rootView.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 12358);
		if (proxy.isSupported) {
			return (app.ui.binding2.HomeClassGradeItemBinding) proxy.result;
		}
		// Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Lookups run arrow, avatar, class name, class type, grade type. The first null ends the
      // block with id set to that view.
      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      AvatarImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView className = rootView.findViewById(id);
      if (className == null) {
        break missingId;
      }

      id = R.id.tv_class_type;
      TextView classType = rootView.findViewById(id);
      if (classType == null) {
        break missingId;
      }

      id = R.id.tv_grade_type;
      TextView gradeType = rootView.findViewById(id);
      if (gradeType == null) {
        break missingId;
      }

      // Reached with all five children non-null. A root that is not a ConstraintLayout throws
      // ClassCastException on this cast.
      return new HomeClassGradeItemBinding((ConstraintLayout) rootView, ivArrow, avatar, className,
          classType, gradeType);
    }
    // Converts the failing id to its resource name so the exception text says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
