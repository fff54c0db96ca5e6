/*
 * Binds R.layout.item_msg_content_video, a ConstraintLayout root with five required children: a
 * FrameLayout, an ImageView, a SimpleDraweeView, a DownloadProgressView and a duration TextView.
 * inflate inflates the layout, optionally adds it to a parent and passes the root to bind. bind
 * finds each child by id in a fixed order and throws a NullPointerException naming the first one
 * absent. Each static method first consults PatchProxy.proxy and returns its result, cast, when
 * that result reports isSupported.
 */
package app.im.ui.binding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.im.impl.ui.widget.DownloadProgressView;
import com.facebook.drawee.view.SimpleDraweeView;

public final class VideoMsgContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flControl;

  @NonNull
  public final ImageView ivControlBtn;

  /**
   * SimpleDraweeView comes from the Fresco image library. A view of another type under
   * R.id.iv_video_msg throws ClassCastException during bind.
   */
  @NonNull
  public final SimpleDraweeView ivVideoMsg;

  /**
   * DownloadProgressView is an app widget, found under R.id.progress_view. As with the other typed
   * fields, a mismatched type fails with ClassCastException rather than the missing-id exception.
   */
  @NonNull
  public final DownloadProgressView progressView;

  @NonNull
  public final TextView tvDuration;

  public VideoMsgContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flControl, @NonNull ImageView ivControlBtn,
      @NonNull SimpleDraweeView ivVideoMsg, @NonNull DownloadProgressView progressView,
      @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.flControl = flControl;
    this.ivControlBtn = ivControlBtn;
    this.ivVideoMsg = ivVideoMsg;
    this.progressView = progressView;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoMsgContentBinding bind(
      @SuppressLint({"UnknownNullness", "MissingNullability"}) View rootView) {
    // On isSupported, the cast result is returned and none of the five lookups run.
    PatchProxyResult protoResult = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 9771);
    if (protoResult.isSupported) {
      return (VideoMsgContentBinding) protoResult.result;
    }
    // Breaks out on the first missing view, leaving its resource id in id.
    int id;
    // Lookups go from fl_control to tv_duration. Example: if both iv_video_msg and tv_duration are
    // missing, the exception names iv_video_msg because it is checked first.
    missingId: {
      id = R.id.fl_control;
      FrameLayout flControl = rootView.findViewById(R.id.fl_control);
      if (flControl == null) {
        break missingId;
      }

      id = R.id.iv_control_btn;
      ImageView ivControlBtn = rootView.findViewById(R.id.iv_control_btn);
      if (ivControlBtn == null) {
        break missingId;
      }

      id = R.id.iv_video_msg;
      SimpleDraweeView ivVideoMsg = rootView.findViewById(R.id.iv_video_msg);
      if (ivVideoMsg == null) {
        break missingId;
      }

      id = R.id.progress_view;
      DownloadProgressView progressView = rootView.findViewById(R.id.progress_view);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(R.id.tv_duration);
      if (tvDuration == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new VideoMsgContentBinding((ConstraintLayout) rootView, flControl, ivControlBtn,
          ivVideoMsg, progressView, tvDuration);
    }
    // id still holds the resource id of the lookup that returned null, so the message names
    // exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VideoMsgContentBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult protoResult = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 9773);
    if (protoResult.isSupported) {
      return (VideoMsgContentBinding) protoResult.result;
    }
    // Uses no parent and no attaching, so the root starts without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoMsgContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent travels as a Byte of 1 or 0 inside the Object argument array.
    PatchProxyResult protoResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte)(attachToParent ? 1 : 0))}, null, null, true, 9772);
    if (protoResult.isSupported) {
      return (VideoMsgContentBinding) protoResult.result;
    }
    // Inflating with attachToRoot false returns the layout root rather than the parent, which is
    // the view bind expects.
    View root = inflater.inflate(R.layout.item_msg_content_video, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
