/*
 * Holds typed references to the views of the grade-and-subject item layout: a FrameLayout root and
 * one TextView with id tv_grade. Both inflate overloads build that layout and pass the root to
 * bind, which finds the child view and constructs the binding, or throws if the child is absent.
 * Every static method first calls PatchProxy.proxy. When the result reports isSupported, the
 * method returns that result instead of running its own body.
 */
package app.classmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;

@SuppressWarnings("unused")
public final class GradeAndSubjectItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView gradeText;

  public GradeAndSubjectItemBinding(@NonNull FrameLayout rootView, @NonNull TextView gradeText) {
    this.rootView = rootView;
    this.gradeText = gradeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GradeAndSubjectItemBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 4391);
    if (proxyResult.isSupported)
        return (GradeAndSubjectItemBinding) proxyResult.result;
    // Passes no parent and false, so the returned root is not attached and the caller must add
    // getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GradeAndSubjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte)1 : (byte)0)}, null, null, true, 4390);
    if (proxyResult.isSupported)
        return (GradeAndSubjectItemBinding) proxyResult.result;
    // The layout is always inflated unattached and then added by hand, so getRoot() is the
    // inflated item rather than the parent. When attachToParent is true, parent must be non-null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_grade_and_subject_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GradeAndSubjectItemBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 4392);
    if (proxyResult.isSupported)
        return (GradeAndSubjectItemBinding) proxyResult.result;
    int id;
    // The labeled block lets a failed lookup break out with id still holding the id just searched
    // for, so the exception below names that resource.
    missingId: {
      id = R.id.tv_grade;
      TextView gradeText = (TextView) rootView.findViewById(id);
      if (gradeText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new GradeAndSubjectItemBinding((FrameLayout) rootView, gradeText);
    }
    // getResourceName turns the numeric id back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
