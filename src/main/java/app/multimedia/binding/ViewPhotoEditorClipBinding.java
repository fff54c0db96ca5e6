/*
 * Binds the photo clip editor layout: a ConstraintLayout root holding the PhotoClipView, a bottom
 * bar and cancel, finish and rotate texts. inflate(inflater) calls the three-argument inflate,
 * which inflates detached, adds the root to parent when asked and then passes it to bind. Each
 * static method first consults PatchProxy and returns its result instead when the proxy reports
 * the call as supported.
 */
package app.multimedia.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.multimedia.impl.imageclip.PhotoClipView;

public final class ViewPhotoEditorClipBinding implements ViewBinding {
    public final TextView cancelTv;
    public final TextView finishTv;
    public final PhotoClipView photoClipView;
    public final ConstraintLayout rootLayout;
    public final TextView rotateTv;

    public ViewPhotoEditorClipBinding(ConstraintLayout rootLayout, PhotoClipView photoClipView, FrameLayout bottomBar, TextView cancelTv, TextView finishTv, TextView rotateTv) {
        this.rootLayout = rootLayout;
        this.photoClipView = photoClipView;
        this.cancelTv = cancelTv;
        this.finishTv = finishTv;
        this.rotateTv = rotateTv;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }

    public static ViewPhotoEditorClipBinding inflate(LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 13044);
        return proxy.isSupported ? (ViewPhotoEditorClipBinding) proxy.result : inflate(inflater, null, false);
    }

    public static ViewPhotoEditorClipBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)}, null, null, true, 13045);
        if (proxy.isSupported) {
            return (ViewPhotoEditorClipBinding) proxy.result;
        }
        // Inflated with attach set to false, so a non-null parent only supplies layout params
        // without adding the view. If the flag is true and parent is null, addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.view_photo_editor_clip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewPhotoEditorClipBinding bind(View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 13046);
        if (proxy.isSupported) {
            return (ViewPhotoEditorClipBinding) proxy.result;
        }
        // Five views are looked up in order: photo_clip_view, rl_bottom_bar, tv_cancel, tv_finish,
        // tv_rotate. Each found view moves id on to the next lookup's id, so at the throw id is
        // the first missing one. Example: if the first three are found and tv_finish is absent, id
        // is left as id4 and the message names tv_finish.
        int id = R.id.photo_clip_view;
        PhotoClipView photoClipView = (PhotoClipView) rootView.findViewById(id);
        if (photoClipView != null) {
            int id2 = R.id.rl_bottom_bar;
            FrameLayout bottomBar = (FrameLayout) rootView.findViewById(id2);
            if (bottomBar != null) {
                int id3 = R.id.tv_cancel;
                TextView cancelTv = (TextView) rootView.findViewById(id3);
                if (cancelTv != null) {
                    int id4 = R.id.tv_finish;
                    TextView finishTv = (TextView) rootView.findViewById(id4);
                    if (finishTv != null) {
                        int id5 = R.id.tv_rotate;
                        TextView rotateTv = (TextView) rootView.findViewById(id5);
                        if (rotateTv != null) {
                            // Reached only when all five are non-null; the root cast throws
                            // ClassCastException unless the root is a ConstraintLayout.
                            return new ViewPhotoEditorClipBinding((ConstraintLayout) rootView, photoClipView, bottomBar, cancelTv, finishTv, rotateTv);
                        }
                        id = id5;
                    } else {
                        id = id4;
                    }
                } else {
                    id = id3;
                }
            } else {
                id = id2;
            }
        }
        // getResourceName turns the id into its full package:type/entry name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
