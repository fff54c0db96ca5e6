/*
 * Wraps the views of R.layout.fragment_edit_class_avatar_layout. The inflate overloads load the
 * layout and pass its root to bind, which requires five children by id and a ConstraintLayout root
 * before it builds the binding. Every static method first defers to PatchProxy.proxy and returns
 * that result when isSupported is set.
 */
package app.classmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.ui.dialog.WhiteLoadingProgressView;

public final class EditClassAvatarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Held as a plain View because bind looks up fl_default_img without any cast, so any view class
   * in the layout is accepted here.
   */
  @NonNull
  public final View flDefaultImg;

  @NonNull
  public final FrameLayout flEditClassAvatar;

  @NonNull
  public final FrameLayout flPreviewContainer;

  @NonNull
  public final WhiteLoadingProgressView wpProgress;

  /**
   * Copies its arguments into fields without any checks. Only bind ensures that they are non-null.
   */
  public EditClassAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flClipContainer, @NonNull View flDefaultImg,
      @NonNull FrameLayout flEditClassAvatar, @NonNull FrameLayout flPreviewContainer,
      @NonNull WhiteLoadingProgressView wpProgress) {
    this.rootView = rootView;
    this.flDefaultImg = flDefaultImg;
    this.flEditClassAvatar = flEditClassAvatar;
    this.flPreviewContainer = flPreviewContainer;
    this.wpProgress = wpProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EditClassAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 4382);
    if (result.isSupported) {
      return (EditClassAvatarBinding) result.result;
    }
    // Same as the three-argument form with a null parent and attachToParent false, so the root
    // comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditClassAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, null, true, 4381);
    if (result.isSupported) {
      return (EditClassAvatarBinding) result.result;
    }
    // attachToRoot stays false so that root is the inflated layout and not parent. The root is
    // added to parent below only when asked, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_edit_class_avatar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditClassAvatarBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 4383);
    if (result.isSupported) {
      return (EditClassAvatarBinding) result.result;
    }
    int id;
    // Each failed lookup breaks out while id still names the view just searched, so the first
    // absent view in this order is the one reported.
    missingId: {
      id = R.id.fl_clip_container;
      FrameLayout flClipContainer = (FrameLayout) rootView.findViewById(id);
      if (flClipContainer == null) {
        break missingId;
      }

      id = R.id.fl_default_img;
      View flDefaultImg = rootView.findViewById(id);
      if (flDefaultImg == null) {
        break missingId;
      }

      id = R.id.fl_edit_class_avatar;
      FrameLayout flEditClassAvatar = (FrameLayout) rootView.findViewById(id);
      if (flEditClassAvatar == null) {
        break missingId;
      }

      id = R.id.fl_preview_container;
      FrameLayout flPreviewContainer = (FrameLayout) rootView.findViewById(id);
      if (flPreviewContainer == null) {
        break missingId;
      }

      id = R.id.wp_progress;
      WhiteLoadingProgressView wpProgress = (WhiteLoadingProgressView) rootView.findViewById(id);
      if (wpProgress == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout. Any other root type fails this cast even though all
      // children were found.
      return new EditClassAvatarBinding((ConstraintLayout) rootView, flClipContainer, flDefaultImg,
          flEditClassAvatar, flPreviewContainer, wpProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
