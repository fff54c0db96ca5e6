/*
 * Binds the grade-select title layout: a FrameLayout root and one TextView with id tv_grade_title.
 * inflate builds the layout and hands the root to bind, which looks up the title view and wraps
 * both in a binding. A missing title view ends in a NullPointerException that names the id. Each
 * static method returns the PatchProxy.proxy result in place of its own work when that result
 * reports isSupported.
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
public final class GradeSelectTitleBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView gradeTitleText;

  public GradeSelectTitleBinding(@NonNull FrameLayout rootView, @NonNull TextView gradeTitleText) {
    this.rootView = rootView;
    this.gradeTitleText = gradeTitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GradeSelectTitleBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 4395);
    if (proxyResult.isSupported)
        return (GradeSelectTitleBinding) proxyResult.result;
    // The single-argument form inflates with a null parent and no attachment, leaving placement to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GradeSelectTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte)1 : (byte)0)}, null, null, true, 4394);
    if (proxyResult.isSupported)
        return (GradeSelectTitleBinding) proxyResult.result;
    // Inflation never attaches directly; the root is added to parent afterwards only on request.
    // Passing true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_grade_select_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GradeSelectTitleBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 4393);
    if (proxyResult.isSupported)
        return (GradeSelectTitleBinding) proxyResult.result;
    int id;
    // Breaking out of this block skips the return, so execution reaches the throw with id set to
    // tv_grade_title.
    missingId: {
      id = R.id.tv_grade_title;
      TextView gradeTitleText = (TextView) rootView.findViewById(id);
      if (gradeTitleText == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast throws ClassCastException.
      return new GradeSelectTitleBinding((FrameLayout) rootView, gradeTitleText);
    }
    // The numeric id is mapped back to its resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
