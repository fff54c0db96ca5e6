/*
 * View binding for launcher_fragment_product_page_layout, holding its ConstraintLayout root, a
 * CircleIndicator, a skip text view and a ViewPager2. inflate inflates the layout, attaches it
 * only on request, and passes the root to bind. bind looks up each required child in turn and
 * either builds the binding or throws, naming the first ID it could not find.
 */
package app.launcher.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.ui.viewpager2.CircleIndicator;

public final class ProductPageLayoutBinding implements ViewBinding {
    public final CircleIndicator ciIndicator;
    public final ConstraintLayout rootView;
    public final TextView tvProductSkip;
    public final ViewPager2 vpProductPage;

    /**
     * Stores the views without null checks; bind is the path that verifies them.
     */
    public ProductPageLayoutBinding(ConstraintLayout rootView, CircleIndicator ciIndicator, TextView tvProductSkip, ViewPager2 vpProductPage) {
        this.rootView = rootView;
        this.ciIndicator = ciIndicator;
        this.tvProductSkip = tvProductSkip;
        this.vpProductPage = vpProductPage;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Children are looked up in the order indicator, skip text, pager, and missingId always holds
     * the ID being looked up. If only the pager is absent, for example, the message ends with
     * vp_product_page's resource name. The root must be a ConstraintLayout, or the cast throws
     * ClassCastException.
     */
    public static ProductPageLayoutBinding bind(View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, null, true, 11523);
        if(result.isSupported) {
            return (ProductPageLayoutBinding) result.result;
        }
        int missingId = R.id.ci_indicator;
        CircleIndicator ciIndicator = view.findViewById(R.id.ci_indicator);
        if (ciIndicator != null) {
            missingId = R.id.tv_product_skip;
            TextView tvProductSkip = view.findViewById(R.id.tv_product_skip);
            if (tvProductSkip != null) {
                missingId = R.id.vp_product_page;
                ViewPager2 vpProductPage = view.findViewById(R.id.vp_product_page);
                if (vpProductPage != null) {
                    return new ProductPageLayoutBinding((ConstraintLayout) view, ciIndicator, tvProductSkip, vpProductPage);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Same result as inflate(inflater, null, false).
     */
    public static ProductPageLayoutBinding inflate(LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 11524);
        if(result.isSupported) {
            return (ProductPageLayoutBinding) result.result;
        }
        return inflate(inflater, null, false);
    }

    public static ProductPageLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte) (attachToParent ? 1 : 0))}, null, null, true, 11525);
        if(result.isSupported) {
            return (ProductPageLayoutBinding) result.result;
        }
        // The layout is inflated unattached and added by hand, so attachToParent true needs a
        // non-null parent or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.launcher_fragment_product_page_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
