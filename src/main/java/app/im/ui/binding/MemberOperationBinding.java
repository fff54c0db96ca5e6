/*
 * Binds a layout whose root is itself an ImageView, so there are no child lookups.
 * inflate(inflater) calls the three-argument inflate, which inflates, optionally attaches to
 * parent and calls bind. bind only checks the root and casts it.
 */
package app.im.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;

import java.util.Objects;

public final class MemberOperationBinding implements ViewBinding {
    public final ImageView rootView;

    /**
     * Refers to the same object as rootView, because bind passes the one cast root for both
     * fields.
     */
    public final ImageView image;

    public MemberOperationBinding(ImageView rootView,
                                  ImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static MemberOperationBinding inflate(LayoutInflater inflater) {
		PatchProxyResult pp = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 9750);
		if (pp.isSupported) {
			return (MemberOperationBinding) pp.result;
		}
        return inflate(inflater, null, false);
    }

    public static MemberOperationBinding inflate(LayoutInflater inflater,
                                                 ViewGroup parent, boolean attachToParent) {
		PatchProxyResult pp = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)
		}, null, null, true, 9751);
		if (pp.isSupported) {
			return (MemberOperationBinding) pp.result;
		}
        View root = inflater.inflate(R.layout.item_memeber_operation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MemberOperationBinding bind(View rootView) {
		PatchProxyResult pp = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 9752);
		if (pp.isSupported) {
			return (MemberOperationBinding) pp.result;
		}
        // A null root throws NullPointerException with the message rootView before any cast is
        // attempted.
        Objects.requireNonNull(rootView, "rootView");
        // The root view must be an ImageView; any other type throws ClassCastException here.
        ImageView image = (ImageView) rootView;

        return new MemberOperationBinding((ImageView) rootView, image);
    }
}
