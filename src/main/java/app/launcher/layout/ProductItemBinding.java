/*
 * View binding for launcher_item_product_page_layout, holding its FrameLayout root, a product
 * image and two text views. inflate inflates the layout, attaches it only when asked, and passes
 * the root to bind. bind looks up each required child and either builds the binding or throws,
 * naming the first missing ID.
 */
package app.launcher.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;

import androidx.viewbinding.ViewBinding;

public final class ProductItemBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ImageView ivProductImage;
    public final TextView tvProductDesc;
    public final TextView tvProductTitle;

    /**
     * Stores the views as given without null checks; only bind checks them.
     */
    public ProductItemBinding(FrameLayout rootView, ImageView ivProductImage, TextView tvProductDesc, TextView tvProductTitle) {
        this.rootView = rootView;
        this.ivProductImage = ivProductImage;
        this.tvProductDesc = tvProductDesc;
        this.tvProductTitle = tvProductTitle;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Children are looked up in the order image, description, title, and missingId tracks the
     * current lookup. If the description is absent, for example, the exception names
     * tv_product_desc. The view must be a FrameLayout, or the cast throws ClassCastException.
     */
    public static ProductItemBinding bind(View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, null, true, 11528);
        if(result.isSupported) {
            return (ProductItemBinding) result.result;
        }
        int missingId = R.id.iv_product_image;
        ImageView ivProductImage = view.findViewById(R.id.iv_product_image);
        if (ivProductImage != null) {
            missingId = R.id.tv_product_desc;
            TextView tvProductDesc = view.findViewById(R.id.tv_product_desc);
            if (tvProductDesc != null) {
                missingId = R.id.tv_product_title;
                TextView tvProductTitle = view.findViewById(R.id.tv_product_title);
                if (tvProductTitle != null) {
                    return new ProductItemBinding((FrameLayout) view, ivProductImage, tvProductDesc, tvProductTitle);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Equivalent to the three-argument form with no parent and no attaching.
     */
    public static ProductItemBinding inflate(LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 11526);
        if(result.isSupported) {
            return (ProductItemBinding) result.result;
        }
        return inflate(inflater, null, false);
    }

    public static ProductItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte) (attachToParent ? 1 : 0))}, null, null, true, 11527);
        if(result.isSupported) {
            return (ProductItemBinding) result.result;
        }
        // Always inflates unattached and adds the view by hand; attachToParent true with a null
        // parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.launcher_item_product_page_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
