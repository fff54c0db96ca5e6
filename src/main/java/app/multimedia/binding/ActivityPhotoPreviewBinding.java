/*
 * Binds the single-photo preview layout, whose root is a ConstraintLayout holding one
 * PhotoDraweeView. inflate(inflater) delegates to the three-argument inflate, which inflates
 * detached, adds the root to parent when asked and then calls bind. Each static method returns the
 * PatchProxy result instead when the proxy reports the call as supported.
 */
package app.multimedia.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.multimedia.impl.preview.PhotoDraweeView;

public final class ActivityPhotoPreviewBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final PhotoDraweeView photoView;

    public ActivityPhotoPreviewBinding(ConstraintLayout rootLayout, PhotoDraweeView photoView) {
        this.rootLayout = rootLayout;
        this.photoView = photoView;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }

    /**
     * Passes a null parent and false, so nothing is attached.
     */
    public static ActivityPhotoPreviewBinding inflate(LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 13036);
        return proxy.isSupported ? (ActivityPhotoPreviewBinding) proxy.result : inflate(inflater, null, false);
    }

    public static ActivityPhotoPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)}, null, null, true, 13035);
        if (proxy.isSupported) {
            return (ActivityPhotoPreviewBinding) proxy.result;
        }
        // If attachToParent is true and parent is null, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_photo_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityPhotoPreviewBinding bind(View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 13037);
        if (proxy.isSupported) {
            return (ActivityPhotoPreviewBinding) proxy.result;
        }
        // The view with id iv_preview is required; without it, bind throws NullPointerException
        // naming that resource. A root that is not a ConstraintLayout throws ClassCastException at
        // the cast.
        PhotoDraweeView photoDraweeView = (PhotoDraweeView) rootView.findViewById(R.id.iv_preview);
        if (photoDraweeView != null) {
            return new ActivityPhotoPreviewBinding((ConstraintLayout) rootView, photoDraweeView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_preview)));
    }
}
