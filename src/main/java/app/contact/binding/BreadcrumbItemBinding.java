/*
 * Binds the item_breadcrumb layout, a LinearLayout root holding an arrow image and a path-name
 * text, to typed fields. Both inflate overloads end in bind, which looks up each child by ID and
 * throws NullPointerException naming the first one it cannot find. Every static entry point first
 * asks PatchProxy, and when that result is supported it returns it instead of running the body.
 */
package app.contact.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;

public final class BreadcrumbItemBinding implements ViewBinding {
    /**
     * Set once from the views found in bind and never looked up again, so they stay valid as long
     * as the inflated hierarchy does.
     */
    public final LinearLayout rootView;
    public final AppCompatImageView arrow;
    public final TextView pathName;

    public BreadcrumbItemBinding(LinearLayout linearLayout, AppCompatImageView appCompatImageView, TextView textView) {
        this.rootView = linearLayout;
        this.arrow = appCompatImageView;
        this.pathName = textView;
    }

    public static BreadcrumbItemBinding bind(View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, null, true, 6493);
        int missingId;
        if (proxy.isSupported) {
            return (BreadcrumbItemBinding) proxy.result;
        }
        // The arrow is looked up before path_name, so when both are missing the exception names
        // arrow.
        AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(R.id.arrow);
        if (appCompatImageView != null) {
            TextView textView = (TextView) view.findViewById(R.id.path_name);
            if (textView != null) {
                // The cast assumes the view passed in is the LinearLayout root itself; any other
                // root type throws ClassCastException here.
                return new BreadcrumbItemBinding((LinearLayout) view, appCompatImageView, textView);
            }
            missingId = R.id.path_name;
        } else {
            missingId = R.id.arrow;
        }
        // missingId is the ID of the missing view, resolved to its resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static BreadcrumbItemBinding inflate(LayoutInflater layoutInflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, null, true, 6495);
        // A null parent with false means the inflated root gets no layout params from a parent and
        // is not attached anywhere.
        return proxy.isSupported ? (BreadcrumbItemBinding) proxy.result : inflate(layoutInflater, null, false);
    }

    public static BreadcrumbItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : 0)}, null, null, true, 6494);
        if (proxy.isSupported) {
            return (BreadcrumbItemBinding) proxy.result;
        }
        // Not attached here, so bind gets the inflated root rather than the parent. A null
        // viewGroup with attachToParent true fails at addView.
        View inflate = layoutInflater.inflate(R.layout.item_breadcrumb, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Returns the same LinearLayout that bind received, the root of the inflated item.
     */
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
