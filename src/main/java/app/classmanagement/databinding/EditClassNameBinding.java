/*
 * Gives typed access to the class-name editing layout,
 * R.layout.ecp_class_management_impl_class_edit_class_name_layout. inflate loads the layout and
 * passes its root to bind. bind demands eight children by id and a ConstraintLayout root, and
 * throws a NullPointerException naming the first missing id. Each static method may instead be
 * answered by PatchProxy.proxy when its result reports isSupported.
 */
package app.classmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.ui.titlebar.EcpCommonTitleBar;

public final class EditClassNameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clClassName;

  @NonNull
  public final AppCompatEditText etEditClassName;

  @NonNull
  public final LinearLayout llClassnameForJustShow;

  @NonNull
  public final EcpCommonTitleBar titleBar;

  @NonNull
  public final TextView tvClassNameCount;

  @NonNull
  public final TextView tvClassnameForShow;

  /**
   * Despite the iv prefix, bind fills this from R.id.tv_text_clear and casts it to ImageView, so
   * the view under that id must be an ImageView.
   */
  @NonNull
  public final ImageView ivTextClear;

  /**
   * Stores the views without checking them. Nulls are kept out only when construction goes through
   * bind.
   */
  public EditClassNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clClassName, @NonNull AppCompatEditText etEditClassName,
      @NonNull LinearLayout llClassnameForJustShow, @NonNull EcpCommonTitleBar titleBar,
      @NonNull TextView tvClassNameCount, @NonNull TextView tvClassnameForShow,
      @NonNull TextView tvNotSupportEditName, @NonNull ImageView ivTextClear) {
    this.rootView = rootView;
    this.clClassName = clClassName;
    this.etEditClassName = etEditClassName;
    this.llClassnameForJustShow = llClassnameForJustShow;
    this.titleBar = titleBar;
    this.tvClassNameCount = tvClassNameCount;
    this.tvClassnameForShow = tvClassnameForShow;
    this.ivTextClear = ivTextClear;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating detached: parent is null and attachToParent is false.
   */
  @NonNull
  public static EditClassNameBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 4326);
    if (result.isSupported) {
      return (EditClassNameBinding) result.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditClassNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The proxy call packs attachToParent as a Byte, 1 or 0, alongside inflater and parent.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, null, true, 4324);
    if (result.isSupported) {
      return (EditClassNameBinding) result.result;
    }
    // attachToRoot is false, so inflate returns the layout root itself. The explicit addView below
    // does the attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.ecp_class_management_impl_class_edit_class_name_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditClassNameBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 4325);
    if (result.isSupported) {
      return (EditClassNameBinding) result.result;
    }
    int id;
    // The block is left early on the first null lookup, and id is assigned before each search so
    // it names that view. For example, a layout lacking et_edit_class_name breaks at the second
    // step with id equal to R.id.et_edit_class_name.
    missingId: {
      id = R.id.cl_class_name;
      ConstraintLayout clClassName = (ConstraintLayout) rootView.findViewById(id);
      if (clClassName == null) {
        break missingId;
      }

      id = R.id.et_edit_class_name;
      AppCompatEditText etEditClassName = (AppCompatEditText) rootView.findViewById(id);
      if (etEditClassName == null) {
        break missingId;
      }

      id = R.id.ll_classname_for_just_show;
      LinearLayout llClassnameForJustShow = (LinearLayout) rootView.findViewById(id);
      if (llClassnameForJustShow == null) {
        break missingId;
      }

      id = R.id.title_bar;
      EcpCommonTitleBar titleBar = (EcpCommonTitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_class_name_count;
      TextView tvClassNameCount = (TextView) rootView.findViewById(id);
      if (tvClassNameCount == null) {
        break missingId;
      }

      id = R.id.tv_classname_for_show;
      TextView tvClassnameForShow = (TextView) rootView.findViewById(id);
      if (tvClassnameForShow == null) {
        break missingId;
      }

      id = R.id.tv_not_support_edit_name;
      TextView tvNotSupportEditName = (TextView) rootView.findViewById(id);
      if (tvNotSupportEditName == null) {
        break missingId;
      }

      id = R.id.tv_text_clear;
      ImageView ivTextClear = (ImageView) rootView.findViewById(id);
      if (ivTextClear == null) {
        break missingId;
      }

      // All eight views were found. The ConstraintLayout cast of rootView is checked only at this
      // point.
      return new EditClassNameBinding((ConstraintLayout) rootView, clClassName, etEditClassName,
          llClassnameForJustShow, titleBar, tvClassNameCount, tvClassnameForShow,
          tvNotSupportEditName, ivTextClear);
    }
    // Builds the message from the resource name of the failed id, so the exception points at the
    // exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
