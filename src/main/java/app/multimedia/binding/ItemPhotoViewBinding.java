/*
 * Binds the item photo layout, exposing its ConstraintLayout root and its PhotoDraweeView.
 * inflate(inflater) calls the three-argument inflate with a null parent and false; that form
 * inflates detached, adds the root to parent when asked and hands it to bind. Each static method
 * returns PatchProxy's result instead whenever the proxy reports the call as supported.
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

public final class ItemPhotoViewBinding implements ViewBinding {
    public final PhotoDraweeView photoView;
    public final ConstraintLayout rootLayout;

    public ItemPhotoViewBinding(ConstraintLayout rootLayout, PhotoDraweeView photoView) {
        this.rootLayout = rootLayout;
        this.photoView = photoView;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }

    public static ItemPhotoViewBinding inflate(LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 13041);
        return proxy.isSupported ? (ItemPhotoViewBinding) proxy.result : inflate(inflater, null, false);
    }

    public static ItemPhotoViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)}, null, null, true, 13042);
        if (proxy.isSupported) {
            return (ItemPhotoViewBinding) proxy.result;
        }
        // If attachToParent is true and parent is null, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_photo_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemPhotoViewBinding bind(View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 13043);
        if (proxy.isSupported) {
            return (ItemPhotoViewBinding) proxy.result;
        }
        // Only photo_view is required; if it is absent, bind throws NullPointerException naming
        // that resource. A root that is not a ConstraintLayout fails the cast with
        // ClassCastException.
        PhotoDraweeView photoDraweeView = (PhotoDraweeView) rootView.findViewById(R.id.photo_view);
        if (photoDraweeView != null) {
            return new ItemPhotoViewBinding((ConstraintLayout) rootView, photoDraweeView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.photo_view)));
    }
}
