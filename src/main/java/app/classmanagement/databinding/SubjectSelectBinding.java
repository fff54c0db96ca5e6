/*
 * Binds the subject-select fragment layout: a ConstraintLayout root containing a title layout, a
 * RecyclerView list, cancel and save TextViews, and a description TextView. inflate builds the
 * layout and passes the root to bind. bind looks up all five children in a fixed order and
 * constructs the binding only if every one is present. The binding exposes the root, the list and
 * the two buttons as fields. As in the other bindings, each static method returns the
 * PatchProxy.proxy result instead of doing its own work when that result reports isSupported.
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

@SuppressWarnings("unused")
public final class SubjectSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView subjectList;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView saveButton;

  public SubjectSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout titleLayout, @NonNull RecyclerView subjectList,
      @NonNull TextView cancelButton, @NonNull TextView saveButton, @NonNull TextView descView) {
    this.rootView = rootView;
    this.subjectList = subjectList;
    this.cancelButton = cancelButton;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SubjectSelectBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 4389);
    if (proxyResult.isSupported)
        return (SubjectSelectBinding) proxyResult.result;
    // Null parent and false, so the inflated root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubjectSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte)1 : (byte)0)}, null, null, true, 4387);
    if (proxyResult.isSupported)
        return (SubjectSelectBinding) proxyResult.result;
    // Always inflated unattached, then added to parent only when attachToParent is true. In that
    // case parent must not be null.
    View root = inflater.inflate(R.layout.fragment_subject_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubjectSelectBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 4388);
    if (proxyResult.isSupported)
        return (SubjectSelectBinding) proxyResult.result;
    int id;
    // Lookups run in the order fl_title, rl_subject_list, tv_cancel, tv_save, tv_subject_desc. The
    // first null breaks out with id set to that view's id, so only the first missing view is
    // reported. For example, if tv_cancel and tv_save are both absent, the message names
    // tv_cancel.
    missingId: {
      id = R.id.fl_title;
      ConstraintLayout titleLayout = (ConstraintLayout) rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.rl_subject_list;
      RecyclerView subjectList = (RecyclerView) rootView.findViewById(id);
      if (subjectList == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelButton = (TextView) rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView saveButton = (TextView) rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.tv_subject_desc;
      TextView descView = (TextView) rootView.findViewById(id);
      if (descView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup succeeds. A root of another
      // type therefore throws ClassCastException only once all five children have been found.
      return new SubjectSelectBinding((ConstraintLayout) rootView, titleLayout, subjectList,
          cancelButton, saveButton, descView);
    }
    // The numeric id is converted back to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
