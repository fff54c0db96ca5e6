/*
 * Binds R.layout.activity_video_play, a ConstraintLayout root with one required EduVideoView under
 * R.id.video_view. inflate inflates the layout, optionally adds it to a parent and calls bind.
 * bind throws a NullPointerException naming video_view when that child is absent. Every static
 * method first asks PatchProxy.proxy and returns its result instead when isSupported is set.
 */
package app.im.ui.binding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.edu.mediaplayer.video.EduVideoView;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;

public final class VideoPlayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A view under R.id.video_view that is not an EduVideoView makes bind throw ClassCastException
   * instead of the missing-id exception.
   */
  @NonNull
  public final EduVideoView videoView;

  public VideoPlayBinding(@NonNull ConstraintLayout rootView, @NonNull EduVideoView videoView) {
    this.rootView = rootView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayBinding bind(
      @SuppressLint({"UnknownNullness", "MissingNullability"}) View rootView) {
    // A supported proxy result skips the video_view lookup entirely.
    PatchProxyResult protoResult = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 9667);
    if (protoResult.isSupported) {
      return (VideoPlayBinding) protoResult.result;
    }
    // Breaks out on the first missing view, leaving its resource id in id.
    int id;
    missingId: {
      id = R.id.video_view;
      // A null rootView throws a NullPointerException here, before any message is built.
      EduVideoView videoView = rootView.findViewById(R.id.video_view);
      if (videoView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new VideoPlayBinding((ConstraintLayout) rootView, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult protoResult = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 9666);
    if (protoResult.isSupported) {
      return (VideoPlayBinding) protoResult.result;
    }
    // Delegates with a null parent and false, so the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult protoResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte)(attachToParent ? 1 : 0))}, null, null, true, 9668);
    if (protoResult.isSupported) {
      return (VideoPlayBinding) protoResult.result;
    }
    // attachToRoot is false so the returned view is the layout root. Adding it to parent below
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
