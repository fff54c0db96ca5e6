/*
 * Binds the grade selection layout, R.layout.fragment_grade_select_layout, to fields for its list
 * and its cancel and save texts. inflate loads the layout and calls bind, which needs five
 * children by id and a ConstraintLayout root. bind throws a NullPointerException naming the first
 * id it cannot find. PatchProxy.proxy is consulted first in each static method, and its result is
 * returned when isSupported is set.
 */
package app.classmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;

public final class GradeSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Cast from the view under R.id.rl_grade_list, so that view must be a RecyclerView.
   */
  @NonNull
  public final RecyclerView rlGradeList;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSave;

  /**
   * bind passes the root first and then all five children. The three TextView parameters must stay
   * in the order bind uses, since swapping them would still compile.
   */
  public GradeSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout flTitle, @NonNull RecyclerView rlGradeList,
      @NonNull TextView tvCancel, @NonNull TextView tvSave,
      @NonNull TextView tvSelectGradeDesc) {
    this.rootView = rootView;
    this.rlGradeList = rlGradeList;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and returns a binding around the detached root.
   */
  @NonNull
  public static GradeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 4384);
    if (result.isSupported) {
      return (GradeSelectBinding) result.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GradeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, null, true, 4386);
    if (result.isSupported) {
      return (GradeSelectBinding) result.result;
    }
    // inflate returns the layout root because attachToRoot is false. The branch below attaches it
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_grade_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GradeSelectBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 4385);
    if (result.isSupported) {
      return (GradeSelectBinding) result.result;
    }
    int id;
    // Lookups run in a fixed order, starting with fl_title. If fl_title and tv_save are both
    // absent, only fl_title is reported.
    missingId: {
      id = R.id.fl_title;
      ConstraintLayout flTitle = (ConstraintLayout) rootView.findViewById(id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.rl_grade_list;
      RecyclerView rlGradeList = (RecyclerView) rootView.findViewById(id);
      if (rlGradeList == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = (TextView) rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_select_grade_desc;
      TextView tvSelectGradeDesc = (TextView) rootView.findViewById(id);
      if (tvSelectGradeDesc == null) {
        break missingId;
      }

      return new GradeSelectBinding((ConstraintLayout) rootView, flTitle, rlGradeList, tvCancel,
          tvSave, tvSelectGradeDesc);
    }
    // Reached only through a break, so id here always belongs to a view whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
