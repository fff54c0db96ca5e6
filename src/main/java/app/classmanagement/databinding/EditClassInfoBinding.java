/*
 * Binds the class-info editing layout,
 * R.layout.ecp_class_management_impl_edit_class_info_activity, to typed fields. inflate produces
 * the root and hands it to bind. bind requires seventeen children by id, in a fixed order, and
 * throws a NullPointerException naming the first absent one; otherwise it builds the binding
 * around a FrameLayout root. The constructor sets the fields once, and they are final. Each static
 * entry point first calls PatchProxy.proxy and returns the proxied result when isSupported is
 * true.
 */
package app.classmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.zalvolia.android.ecp.ui.list.ListInfoItemLayout;
import com.zalvolia.android.ecp.ui.titlebar.EcpCommonTitleBar;

public final class EditClassInfoBinding implements ViewBinding {
  /**
   * The layout root. bind casts it to FrameLayout, and getRoot returns it unchanged.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clClassName;

  /**
   * Found under R.id.divide rather than an id matching the field name. It is kept as a plain View
   * because bind does not cast it.
   */
  @NonNull
  public final View divider;

  /**
   * Typed ConstraintLayout despite the fl prefix, which matches the cast bind applies to
   * R.id.fl_class_avatar.
   */
  @NonNull
  public final ConstraintLayout flClassAvatar;

  @NonNull
  public final FrameLayout flDissolveClass;

  @NonNull
  public final FrameLayout flQuitClass;

  @NonNull
  public final FrameLayout flTransferClass;

  @NonNull
  public final ListInfoItemLayout ilEditGrade;

  @NonNull
  public final ListInfoItemLayout ilEditSubject;

  @NonNull
  public final ImageView ivArrow;

  /**
   * bind casts the view under R.id.iv_avatar to AvatarImageView, so that view must be an
   * AvatarImageView or bind throws ClassCastException.
   */
  @NonNull
  public final AvatarImageView ivAvatar;

  @NonNull
  public final EcpCommonTitleBar titleBar;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvQuitClass;

  /**
   * Parameter order must match the argument order in bind's return. Several neighbouring
   * parameters share a type, so a swap would still compile and quietly mislabel views.
   */
  public EditClassInfoBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clClassName,
      @NonNull View divider, @NonNull ConstraintLayout flClassAvatar,
      @NonNull FrameLayout flDissolveClass, @NonNull FrameLayout flFragmentContainer,
      @NonNull FrameLayout flQuitClass, @NonNull FrameLayout flTransferClass,
      @NonNull ListInfoItemLayout ilEditGrade, @NonNull ListInfoItemLayout ilEditSubject,
      @NonNull ImageView ivArrow, @NonNull AvatarImageView ivAvatar,
      @NonNull ImageView ivClassNameArrow, @NonNull EcpCommonTitleBar titleBar,
      @NonNull TextView tvClassAvatar, @NonNull TextView tvClassName,
      @NonNull TextView tvClassNameDesc, @NonNull TextView tvQuitClass) {
    this.rootView = rootView;
    this.clClassName = clClassName;
    this.divider = divider;
    this.flClassAvatar = flClassAvatar;
    this.flDissolveClass = flDissolveClass;
    this.flQuitClass = flQuitClass;
    this.flTransferClass = flTransferClass;
    this.ilEditGrade = ilEditGrade;
    this.ilEditSubject = ilEditSubject;
    this.ivArrow = ivArrow;
    this.ivAvatar = ivAvatar;
    this.titleBar = titleBar;
    this.tvClassName = tvClassName;
    this.tvQuitClass = tvQuitClass;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Delegates with parent null and attachToParent false, so the returned root has no parent and no
   * LayoutParams from one.
   */
  @NonNull
  public static EditClassInfoBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 4376);
    if (result.isSupported) {
      return (EditClassInfoBinding) result.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditClassInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is boxed into a Byte, 1 or 0, so all three arguments can travel in one Object
    // array.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, null, true, 4377);
    if (result.isSupported) {
      return (EditClassInfoBinding) result.result;
    }
    // Passing parent with attachToRoot false gives the root LayoutParams from parent while still
    // returning the layout's own root for bind.
    View root = inflater.inflate(R.layout.ecp_class_management_impl_edit_class_info_activity, parent, false);
    // parent must be non-null here; the one-argument overload never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditClassInfoBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 4375);
    if (result.isSupported) {
      return (EditClassInfoBinding) result.result;
    }
    int id;
    // A break from any step skips the return and lands on the error path below, with id naming the
    // failed lookup.
    missingId: {
      id = R.id.cl_class_name;
      ConstraintLayout clClassName = (ConstraintLayout) rootView.findViewById(id);
      if (clClassName == null) {
        break missingId;
      }

      // If this lookup fails, id is R.id.divide, so the message ends with that resource name and
      // not with the field name divider.
      id = R.id.divide;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fl_class_avatar;
      ConstraintLayout flClassAvatar = (ConstraintLayout) rootView.findViewById(id);
      if (flClassAvatar == null) {
        break missingId;
      }

      id = R.id.fl_dissolve_class;
      FrameLayout flDissolveClass = (FrameLayout) rootView.findViewById(id);
      if (flDissolveClass == null) {
        break missingId;
      }

      id = R.id.fl_fragment_container;
      FrameLayout flFragmentContainer = (FrameLayout) rootView.findViewById(id);
      if (flFragmentContainer == null) {
        break missingId;
      }

      id = R.id.fl_quit_class;
      FrameLayout flQuitClass = (FrameLayout) rootView.findViewById(id);
      if (flQuitClass == null) {
        break missingId;
      }

      id = R.id.fl_transfer_class;
      FrameLayout flTransferClass = (FrameLayout) rootView.findViewById(id);
      if (flTransferClass == null) {
        break missingId;
      }

      id = R.id.il_edit_grade;
      ListInfoItemLayout ilEditGrade = (ListInfoItemLayout) rootView.findViewById(id);
      if (ilEditGrade == null) {
        break missingId;
      }

      id = R.id.il_edit_subject;
      ListInfoItemLayout ilEditSubject = (ListInfoItemLayout) rootView.findViewById(id);
      if (ilEditSubject == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = (ImageView) rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      AvatarImageView ivAvatar = (AvatarImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_class_name_arrow;
      ImageView ivClassNameArrow = (ImageView) rootView.findViewById(id);
      if (ivClassNameArrow == null) {
        break missingId;
      }

      id = R.id.title_bar;
      EcpCommonTitleBar titleBar = (EcpCommonTitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_class_avatar;
      TextView tvClassAvatar = (TextView) rootView.findViewById(id);
      if (tvClassAvatar == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = (TextView) rootView.findViewById(id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_class_name_desc;
      TextView tvClassNameDesc = (TextView) rootView.findViewById(id);
      if (tvClassNameDesc == null) {
        break missingId;
      }

      id = R.id.tv_quit_class;
      TextView tvQuitClass = (TextView) rootView.findViewById(id);
      if (tvQuitClass == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The FrameLayout cast of rootView is the
      // last check.
      return new EditClassInfoBinding((FrameLayout) rootView, clClassName, divider, flClassAvatar,
          flDissolveClass, flFragmentContainer, flQuitClass, flTransferClass, ilEditGrade,
          ilEditSubject, ivArrow, ivAvatar, ivClassNameArrow, titleBar, tvClassAvatar, tvClassName,
          tvClassNameDesc, tvQuitClass);
    }
    // getResourceName gives the package:type/entry form of id, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
