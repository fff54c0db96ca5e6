/*
 * Binds the layout_vb layout, a ConstraintLayout root holding a TextView with id tv_content. Both
 * inflate overloads end in bind, which looks up that TextView and throws a NullPointerException
 * naming the missing id when it is absent. Each static method returns the PatchProxy result
 * instead when it reports isSupported.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;

public final class LayoutVbBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView tvContent;

  public LayoutVbBinding(ConstraintLayout rootView, TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LayoutVbBinding inflate(LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 959);
    if (result.isSupported) {
      return (LayoutVbBinding) result.result;
    }
    return inflate(inflater, null, false);
  }

  public static LayoutVbBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)},
        null, null, true, 957);
    if (result.isSupported) {
      return (LayoutVbBinding) result.result;
    }
    // Inflates without attaching so that the returned view is the layout root itself; attaching is
    // then done by hand with addView.
    View root = inflater.inflate(R.layout.layout_vb, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutVbBinding bind(View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 958);
    if (result.isSupported) {
      return (LayoutVbBinding) result.result;
    }
    int id;
    // Breaking out of this labeled block reaches the error path with id still naming the view that
    // was not found.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new LayoutVbBinding((ConstraintLayout) rootView, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
