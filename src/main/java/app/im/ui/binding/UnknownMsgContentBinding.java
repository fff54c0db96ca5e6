/*
 * Binds R.layout.item_msg_content_unknown, a ConstraintLayout root that must contain a TextView
 * under R.id.tv_content, and exposes the root. inflate inflates the layout, optionally adds it to
 * a parent and calls bind. bind throws a NullPointerException naming tv_content when that child is
 * missing. Every static method defers to PatchProxy.proxy's result when it reports isSupported.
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

public final class UnknownMsgContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public UnknownMsgContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UnknownMsgContentBinding bind(
      @SuppressLint({"UnknownNullness", "MissingNullability"}) View rootView) {
    // A supported proxy result is returned directly, and the tv_content check below is skipped.
    PatchProxyResult protoResult = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 9768);
    if (protoResult.isSupported) {
      return (UnknownMsgContentBinding) protoResult.result;
    }
    // Breaks out on the first missing view, leaving its resource id in id.
    int id;
    missingId: {
      id = R.id.tv_content;
      // This is the only required child, so a missing tv_content is the only way to reach the
      // exception below.
      TextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new UnknownMsgContentBinding((ConstraintLayout) rootView, tvContent);
    }
    // id can only be R.id.tv_content at this point, so the message always names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static UnknownMsgContentBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult protoResult = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 9769);
    if (protoResult.isSupported) {
      return (UnknownMsgContentBinding) protoResult.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnknownMsgContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult protoResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte)(attachToParent ? 1 : 0))}, null, null, true, 9770);
    if (protoResult.isSupported) {
      return (UnknownMsgContentBinding) protoResult.result;
    }
    // Inflated unattached so that bind gets the layout root. Attaching happens only below, and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_msg_content_unknown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
