/*
 * Binds the image message content layout. Its ConstraintLayout root holds an ImageView for load
 * failure, a SimpleDraweeView for the image, a LoadingImageView and a TextView for long images.
 * Creation flows from either inflate overload into bind, which requires all four views and keeps
 * them in public final fields. Each static method asks PatchProxy.proxy first.
 */
package app.im.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.im.impl.ui.widget.LoadingImageView;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ImageMsgContentBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView imageLoadFail;

    /**
     * The SimpleDraweeView found under iv_image_msg.
     */
    public final SimpleDraweeView imageMsg;

    public final LoadingImageView loadingImage;

    public final TextView longImageText;

    public ImageMsgContentBinding(ConstraintLayout rootView,
                                  ImageView imageLoadFail, SimpleDraweeView imageMsg,
                                  LoadingImageView loadingImage, TextView longImageText) {
        this.rootView = rootView;
        this.imageLoadFail = imageLoadFail;
        this.imageMsg = imageMsg;
        this.loadingImage = loadingImage;
        this.longImageText = longImageText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ImageMsgContentBinding inflate(LayoutInflater inflater) {
		PatchProxyResult pp = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 9759);
		if (pp.isSupported) {
			return (ImageMsgContentBinding) pp.result;
		}
        // Convenience form for a root with no parent.
        return inflate(inflater, null, false);
    }

    public static ImageMsgContentBinding inflate(LayoutInflater inflater,
                                                 ViewGroup parent, boolean attachToParent) {
		PatchProxyResult pp = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)
		}, null, null, true, 9761);
		if (pp.isSupported) {
			return (ImageMsgContentBinding) pp.result;
		}
        // Not attached here. Any requested attaching happens through addView, so the returned root
        // is always the inflated layout.
        View root = inflater.inflate(R.layout.item_msg_content_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ImageMsgContentBinding bind(View rootView) {
		PatchProxyResult pp = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 9760);
		if (pp.isSupported) {
			return (ImageMsgContentBinding) pp.result;
		}
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Lookups run in the order iv_image_load_fail, iv_image_msg, loading_image, tv_long_image.
        // Each sets id first, so a break leaves the failing id in id. If only loading_image is
        // missing, the first two lookups succeed and the break leaves id at R.id.loading_image.
        missingId: {
            id = R.id.iv_image_load_fail;
            ImageView imageLoadFail = rootView.findViewById(id);
            if (imageLoadFail == null) {
                break missingId;
            }

            id = R.id.iv_image_msg;
            SimpleDraweeView imageMsg = rootView.findViewById(id);
            if (imageMsg == null) {
                break missingId;
            }

            id = R.id.loading_image;
            LoadingImageView loadingImage = rootView.findViewById(id);
            if (loadingImage == null) {
                break missingId;
            }

            id = R.id.tv_long_image;
            TextView longImageText = rootView.findViewById(id);
            if (longImageText == null) {
                break missingId;
            }

            // Reached only when all four views are non-null, so the fields never hold null.
            return new ImageMsgContentBinding((ConstraintLayout) rootView, imageLoadFail, imageMsg,
                    loadingImage, longImageText);
        }
        // The resource name of the missing id is appended to a fixed prefix for the
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
