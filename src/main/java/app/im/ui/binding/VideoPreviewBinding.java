/*
 * Binds the item_video_preview layout to typed references for the control frame, the control
 * button, the cover image, the download progress view and the video view. bind resolves these five
 * children in a fixed order and fails on the first one that is absent, and the inflate methods
 * inflate the layout and then bind it. Every static entry point asks the hotfix PatchProxy first
 * and returns the patched result whenever it is supported.
 */
package app.im.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.edu.mediaplayer.video.EduVideoView;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.im.impl.ui.widget.DownloadProgressView;

/**
 * Every child found by bind is kept as a public final field next to the root.
 */
public final class VideoPreviewBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout flControl;
    public final ImageView ivControlBtn;
    public final ImageView ivCover;
    public final DownloadProgressView progressView;
    public final EduVideoView videoView;

    public VideoPreviewBinding(ConstraintLayout rootView, FrameLayout flControl, ImageView ivControlBtn, ImageView ivCover, DownloadProgressView progressView, EduVideoView videoView) {
        this.rootView = rootView;
        this.flControl = flControl;
        this.ivControlBtn = ivControlBtn;
        this.ivCover = ivCover;
        this.progressView = progressView;
        this.videoView = videoView;
    }

    /**
     * The lookup order is fl_control, iv_control_btn, iv_cover, progress_view, video_view, and
     * only a root where all five exist yields a binding.
     */
    public static VideoPreviewBinding bind(View view) {
        // A hotfix patch may supply the result instead.
        PatchProxyResult swordProxy = PatchProxy.proxy(new Object[]{view}, null, null, true, 9802);
        if (swordProxy.isSupported) {
            return (VideoPreviewBinding) swordProxy.result;
        }
        // missingId moves forward before each lookup so the exception can name the view that
        // returned null. For example, if fl_control, iv_control_btn and iv_cover resolve but
        // progress_view does not, the message names progress_view and video_view is never looked
        // up.
        int missingId = R.id.fl_control;
        FrameLayout flControl = (FrameLayout) view.findViewById(R.id.fl_control);
        if (flControl != null) {
            missingId = R.id.iv_control_btn;
            ImageView ivControlBtn = (ImageView) view.findViewById(R.id.iv_control_btn);
            if (ivControlBtn != null) {
                missingId = R.id.iv_cover;
                ImageView ivCover = (ImageView) view.findViewById(R.id.iv_cover);
                if (ivCover != null) {
                    missingId = R.id.progress_view;
                    // The casts to DownloadProgressView and the video view type assume the layout
                    // declares those types at these ids; a different type throws
                    // ClassCastException rather than the missing-view message.
                    DownloadProgressView progressView = (DownloadProgressView) view.findViewById(R.id.progress_view);
                    if (progressView != null) {
                        missingId = R.id.video_view;
                        EduVideoView videoView = (EduVideoView) view.findViewById(R.id.video_view);
                        if (videoView != null) {
                            // The root must itself be a ConstraintLayout for this cast to succeed.
                            return new VideoPreviewBinding((ConstraintLayout) view, flControl, ivControlBtn, ivCover, progressView, videoView);
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null; the remembered id is turned into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Goes through the three-argument inflate with no parent and no attach.
     */
    public static VideoPreviewBinding inflate(LayoutInflater layoutInflater) {
        PatchProxyResult swordProxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, null, true, 9801);
        return swordProxy.isSupported ? (VideoPreviewBinding) swordProxy.result : inflate(layoutInflater, null, false);
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static VideoPreviewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The boolean is boxed as a Byte of 1 or 0 for the proxy.
        PatchProxyResult swordProxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, null, true, 9803);
        if (!swordProxy.isSupported) {
            // Inflation itself never attaches, so bind always gets the preview root. A non-null
            // parent still supplies the root's layout params.
            View inflate = layoutInflater.inflate(R.layout.item_video_preview, viewGroup, false);
            if (attachToParent) {
                // Calling with attachToParent true and a null viewGroup throws
                // NullPointerException here.
                viewGroup.addView(inflate);
            }
            return bind(inflate);
        }
        return (VideoPreviewBinding) swordProxy.result;
    }
}
