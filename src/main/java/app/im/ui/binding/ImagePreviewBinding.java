/*
 * Binds R.layout.item_image_preview, whose root ConstraintLayout must contain one FrameLayout with
 * id fl_container. inflate creates the tree, attaches it if asked and delegates to bind. bind
 * looks up that single child and either builds the binding or throws with the id's name. Each
 * static method first returns a PatchProxy result when that result reports isSupported.
 */
package app.im.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;

import androidx.viewbinding.ViewBinding;

public final class ImagePreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout containerLayout;

  /**
   * Only stores the root and the container. bind calls it after confirming the container exists.
   */
  public ImagePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout containerLayout) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 9735);
    if (proxyResult.isSupported) {
      return (ImagePreviewBinding) proxyResult.result;
    }
    // Delegates with no parent, so the root is returned unattached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent? (byte) 1:(byte) 0)}, null, null, true, 9736);
    if (proxyResult.isSupported) {
      return (ImagePreviewBinding) proxyResult.result;
    }
    // parent supplies layout params for the root even though attaching is deferred. With a null
    // parent, none are created.
    View root = inflater.inflate(R.layout.item_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagePreviewBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 9737);
    if (proxyResult.isSupported) {
      return (ImagePreviewBinding) proxyResult.result;
    }
    // Leaves the block with the id of the first view that is missing.
    int id;
    // There is only one lookup, so a failure here always reports fl_container.
    missingId: {
      id = R.id.fl_container;
      FrameLayout containerLayout = rootView.findViewById(id);
      if (containerLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException.
      return new ImagePreviewBinding((ConstraintLayout) rootView, containerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
