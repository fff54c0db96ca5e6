/*
 * Builds a typed holder for the views of the class-and-grade creation layout. inflate loads
 * R.layout.activity_create_class_and_grade_layout, adds it to a parent only if asked, and hands
 * the root to bind. bind looks up each required child by id in a fixed order and stops at the
 * first one that is absent, throwing a NullPointerException that names that id. If every child is
 * found, bind passes them all to the constructor, which copies views into public final fields next
 * to the root that getRoot returns. Each static method first calls PatchProxy.proxy and, when the
 * result reports isSupported, returns that result instead of running its own body.
 */
package app.classmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.zalvolia.android.ecp.ui.list.ListInfoItemLayout;

public final class CreateClassAndGradeBinding implements ViewBinding {
  /**
   * Outermost view of the inflated layout. bind casts the view it is given to LinearLayout, so a
   * root of any other type makes bind throw ClassCastException even after all child lookups
   * succeed.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clAddMember;

  @NonNull
  public final ConstraintLayout clSelectGrade;

  @NonNull
  public final ConstraintLayout clSelectSubject;

  @NonNull
  public final AppCompatEditText etClassName;

  @NonNull
  public final FrameLayout flConfirm;

  @NonNull
  public final ListInfoItemLayout ilAutoCreateFamilyGroup;

  @NonNull
  public final ListInfoItemLayout ilAutoCreateTeacherGroup;

  @NonNull
  public final ImageView ivClearText;

  @NonNull
  public final TextView tvAddMemberResult;

  @NonNull
  public final TextView tvClassNameCount;

  @NonNull
  public final TextView tvSelectGradeResult;

  @NonNull
  public final TextView tvSelectSubjectResult;

  public CreateClassAndGradeBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clAddMember, @NonNull ConstraintLayout clSelectGrade,
      @NonNull ConstraintLayout clSelectSubject, @NonNull AppCompatEditText etClassName,
      @NonNull FrameLayout flConfirm, @NonNull ListInfoItemLayout ilAutoCreateFamilyGroup,
      @NonNull ListInfoItemLayout ilAutoCreateTeacherGroup, @NonNull ImageView ivAddMemberArrow,
      @NonNull ImageView ivClearText, @NonNull ImageView ivGradeArrow,
      @NonNull ImageView ivSubjectArrow, @NonNull TextView tvAddMemberDesc,
      @NonNull TextView tvAddMemberResult, @NonNull TextView tvClassName,
      @NonNull TextView tvClassNameCount, @NonNull TextView tvConfirm, @NonNull TextView tvGrade,
      @NonNull TextView tvSelectGradeResult, @NonNull TextView tvSelectSubjectResult,
      @NonNull TextView tvSubject) {
    this.rootView = rootView;
    this.clAddMember = clAddMember;
    this.clSelectGrade = clSelectGrade;
    this.clSelectSubject = clSelectSubject;
    this.etClassName = etClassName;
    this.flConfirm = flConfirm;
    this.ilAutoCreateFamilyGroup = ilAutoCreateFamilyGroup;
    this.ilAutoCreateTeacherGroup = ilAutoCreateTeacherGroup;
    this.ivClearText = ivClearText;
    this.tvAddMemberResult = tvAddMemberResult;
    this.tvClassNameCount = tvClassNameCount;
    this.tvSelectGradeResult = tvSelectGradeResult;
    this.tvSelectSubjectResult = tvSelectSubjectResult;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. Without a parent, LayoutInflater does not turn the
   * root's layout_ attributes into LayoutParams, so whoever adds the root later has to supply
   * them.
   */
  @NonNull
  public static CreateClassAndGradeBinding inflate(@NonNull LayoutInflater inflater) {
    // If PatchProxy.proxy reports isSupported, its result is cast and returned and the normal body
    // is skipped. The integer argument differs for each method in this class.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 4321);
    if (result.isSupported) {
      return (CreateClassAndGradeBinding) result.result;
    }
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls
   * parent.addView directly.
   */
  @NonNull
  public static CreateClassAndGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean is boxed as a Byte, 1 for true and 0 for false, so it can travel in the Object
    // array passed to PatchProxy.proxy.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, null, true, 4323);
    if (result.isSupported) {
      return (CreateClassAndGradeBinding) result.result;
    }
    // With attachToRoot false, inflate returns the layout's own root rather than parent, and bind
    // needs that root. parent is still passed so that it generates the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_create_class_and_grade_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The same root goes through bind whether or not it was attached, so a missing view still
    // fails here even after the root has been added to parent.
    return bind(root);
  }

  @NonNull
  public static CreateClassAndGradeBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 4322);
    if (result.isSupported) {
      return (CreateClassAndGradeBinding) result.result;
    }
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Each lookup below either continues or breaks out of this block. Reaching the return means
    // all twenty required views were found.
    missingId: {
      // id is set before each findViewById, so the order of these steps decides which id gets
      // reported. For example, if both tv_confirm and tv_grade were absent, the block breaks at
      // tv_confirm and only that name appears in the message.
      id = R.id.cl_add_member;
      // findViewById also checks rootView itself and the match is then cast. A view of the wrong
      // class under this id throws ClassCastException instead of taking the missing-id path.
      ConstraintLayout clAddMember = (ConstraintLayout) rootView.findViewById(id);
      if (clAddMember == null) {
        break missingId;
      }

      id = R.id.cl_select_grade;
      ConstraintLayout clSelectGrade = (ConstraintLayout) rootView.findViewById(id);
      if (clSelectGrade == null) {
        break missingId;
      }

      id = R.id.cl_select_subject;
      ConstraintLayout clSelectSubject = (ConstraintLayout) rootView.findViewById(id);
      if (clSelectSubject == null) {
        break missingId;
      }

      id = R.id.et_class_name;
      AppCompatEditText etClassName = (AppCompatEditText) rootView.findViewById(id);
      if (etClassName == null) {
        break missingId;
      }

      id = R.id.fl_confirm;
      FrameLayout flConfirm = (FrameLayout) rootView.findViewById(id);
      if (flConfirm == null) {
        break missingId;
      }

      id = R.id.il_auto_create_family_group;
      ListInfoItemLayout ilAutoCreateFamilyGroup = (ListInfoItemLayout) rootView.findViewById(id);
      if (ilAutoCreateFamilyGroup == null) {
        break missingId;
      }

      id = R.id.il_auto_create_teacher_group;
      ListInfoItemLayout ilAutoCreateTeacherGroup = (ListInfoItemLayout) rootView.findViewById(id);
      if (ilAutoCreateTeacherGroup == null) {
        break missingId;
      }

      id = R.id.iv_add_member_arrow;
      ImageView ivAddMemberArrow = (ImageView) rootView.findViewById(id);
      if (ivAddMemberArrow == null) {
        break missingId;
      }

      id = R.id.iv_clear_text;
      ImageView ivClearText = (ImageView) rootView.findViewById(id);
      if (ivClearText == null) {
        break missingId;
      }

      id = R.id.iv_grade_arrow;
      ImageView ivGradeArrow = (ImageView) rootView.findViewById(id);
      if (ivGradeArrow == null) {
        break missingId;
      }

      id = R.id.iv_subject_arrow;
      ImageView ivSubjectArrow = (ImageView) rootView.findViewById(id);
      if (ivSubjectArrow == null) {
        break missingId;
      }

      id = R.id.tv_add_member_desc;
      TextView tvAddMemberDesc = (TextView) rootView.findViewById(id);
      if (tvAddMemberDesc == null) {
        break missingId;
      }

      id = R.id.tv_add_member_result;
      TextView tvAddMemberResult = (TextView) rootView.findViewById(id);
      if (tvAddMemberResult == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = (TextView) rootView.findViewById(id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_class_name_count;
      TextView tvClassNameCount = (TextView) rootView.findViewById(id);
      if (tvClassNameCount == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = (TextView) rootView.findViewById(id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_select_grade_result;
      TextView tvSelectGradeResult = (TextView) rootView.findViewById(id);
      if (tvSelectGradeResult == null) {
        break missingId;
      }

      id = R.id.tv_select_subject_result;
      TextView tvSelectSubjectResult = (TextView) rootView.findViewById(id);
      if (tvSelectSubjectResult == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView tvSubject = (TextView) rootView.findViewById(id);
      if (tvSubject == null) {
        break missingId;
      }

      return new CreateClassAndGradeBinding((LinearLayout) rootView, clAddMember, clSelectGrade,
          clSelectSubject, etClassName, flConfirm, ilAutoCreateFamilyGroup,
          ilAutoCreateTeacherGroup, ivAddMemberArrow, ivClearText, ivGradeArrow, ivSubjectArrow,
          tvAddMemberDesc, tvAddMemberResult, tvClassName, tvClassNameCount, tvConfirm, tvGrade,
          tvSelectGradeResult, tvSelectSubjectResult, tvSubject);
    }
    // Reached only by a break. getResourceName turns the numeric id into its full
    // package:type/entry name, for example ending in id/cl_add_member when the first lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
