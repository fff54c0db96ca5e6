/*
 * Binds R.layout.item_msg_system, a ConstraintLayout root with one required TextView under
 * R.id.tv_content. inflate inflates the layout, optionally adds it to a parent and calls bind.
 * bind throws a NullPointerException naming tv_content when that view is absent. Each static
 * method returns PatchProxy.proxy's result instead of running when that result reports
 * isSupported.
 */
package app.im.ui.binding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;

public final class SystemMsgBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContent;

  public SystemMsgBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemMsgBinding bind(
      @SuppressLint({"UnknownNullness", "MissingNullability"}) View rootView) {
    // If the proxy handles the call, no lookup or missing-view check runs.
    PatchProxyResult protoResult = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 9782);
    if (protoResult.isSupported) {
      return (SystemMsgBinding) protoResult.result;
    }
    // Breaks out on the first missing view, leaving its resource id in id.
    int id;
    missingId: {
      id = R.id.tv_content;
      // With a single lookup, a null here is the only way to reach the exception below, so the
      // message always names tv_content.
      TextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new SystemMsgBinding((ConstraintLayout) rootView, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SystemMsgBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult protoResult = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 9780);
    if (protoResult.isSupported) {
      return (SystemMsgBinding) protoResult.result;
    }
    // Delegates with a null parent and false, so the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult protoResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte)(attachToParent ? 1 : 0))}, null, null, true, 9781);
    if (protoResult.isSupported) {
      return (SystemMsgBinding) protoResult.result;
    }
    // With attachToRoot false, the layout root is returned and only takes layout params from a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_msg_system, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
