/*
 * Binds the clip-photo fragment layout, exposing its root ConstraintLayout and the
 * ClipPhotoEditorView. inflate(inflater) goes through the three-argument inflate, which inflates
 * detached, adds the root to parent when asked and then calls bind. Each static method yields
 * PatchProxy's result instead when the proxy reports the call as supported.
 */
package app.multimedia.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.multimedia.impl.imageclip.ClipPhotoEditorView;

public final class FragmentClipPhotoBinding implements ViewBinding {
    public final ClipPhotoEditorView clipPhotoView;
    public final ConstraintLayout rootLayout;

    public FragmentClipPhotoBinding(ConstraintLayout rootLayout, ClipPhotoEditorView clipPhotoView, ImageView testView) {
        this.rootLayout = rootLayout;
        this.clipPhotoView = clipPhotoView;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }

    public static FragmentClipPhotoBinding inflate(LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 13038);
        return proxy.isSupported ? (FragmentClipPhotoBinding) proxy.result : inflate(inflater, null, false);
    }

    public static FragmentClipPhotoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)}, null, null, true, 13039);
        if (proxy.isSupported) {
            return (FragmentClipPhotoBinding) proxy.result;
        }
        // Inflated detached; when attachToParent is true, parent must be non-null or addView
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_clip_photo_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentClipPhotoBinding bind(View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 13040);
        if (proxy.isSupported) {
            return (FragmentClipPhotoBinding) proxy.result;
        }
        // Both ev_clip_photo and tv_test must be present. id is reassigned as each lookup passes,
        // so the thrown NullPointerException names the first view not found. Example: if the
        // editor is found but tv_test is absent, id becomes id2 and the message names tv_test.
        int id = R.id.ev_clip_photo;
        ClipPhotoEditorView clipPhotoEditorView = (ClipPhotoEditorView) rootView.findViewById(id);
        if (clipPhotoEditorView != null) {
            int id2 = R.id.tv_test;
            ImageView testView = (ImageView) rootView.findViewById(id2);
            if (testView != null) {
                // Casting the root throws ClassCastException unless it is a ConstraintLayout.
                return new FragmentClipPhotoBinding((ConstraintLayout) rootView, clipPhotoEditorView, testView);
            }
            id = id2;
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
