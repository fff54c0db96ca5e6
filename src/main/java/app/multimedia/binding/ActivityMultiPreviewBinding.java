/*
 * Binds the multi-page preview layout: it inflates the layout or accepts an existing root, looks
 * up the page counter texts, the download button and the pager by id, and exposes them as final
 * fields. inflate(inflater) delegates to the three-argument form, which calls bind. Each of the
 * three static methods first asks PatchProxy and returns its result instead when the proxy reports
 * the call as supported.
 */
package app.multimedia.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;

public final class ActivityMultiPreviewBinding implements ViewBinding {
    public final AppCompatTextView currentPageTv;
    public final LinearLayoutCompat downloadBtn;
    public final FrameLayout rootLayout;
    public final AppCompatTextView totalPageTv;
    public final ViewPager2 viewPager;

    public ActivityMultiPreviewBinding(FrameLayout rootLayout, AppCompatTextView currentPageTv, LinearLayoutCompat downloadBtn, AppCompatTextView totalPageTv, ViewPager2 viewPager) {
        this.rootLayout = rootLayout;
        this.currentPageTv = currentPageTv;
        this.downloadBtn = downloadBtn;
        this.totalPageTv = totalPageTv;
        this.viewPager = viewPager;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root
     * itself.
     */
    public static ActivityMultiPreviewBinding inflate(LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 13032);
        return proxy.isSupported ? (ActivityMultiPreviewBinding) proxy.result : inflate(inflater, null, false);
    }

    public static ActivityMultiPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)}, null, null, true, 13033);
        if (proxy.isSupported) {
            return (ActivityMultiPreviewBinding) proxy.result;
        }
        // Always inflated detached, with attaching done by addView below; that call throws
        // NullPointerException if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.activity_multi_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMultiPreviewBinding bind(View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 13034);
        if (proxy.isSupported) {
            return (ActivityMultiPreviewBinding) proxy.result;
        }
        // Views are looked up in a fixed order, and id tracks the last one tried, so the exception
        // names the first missing view. Example: if currentPageTv is found and downloadBtn is
        // absent, id becomes id2 and the message names downloadBtn's resource.
        int id = R.id.currentPageTv;
        AppCompatTextView currentPageTv = (AppCompatTextView) rootView.findViewById(id);
        if (currentPageTv != null) {
            int id2 = R.id.downloadBtn;
            LinearLayoutCompat downloadBtn = (LinearLayoutCompat) rootView.findViewById(id2);
            if (downloadBtn != null) {
                int id3 = R.id.totalPageTv;
                AppCompatTextView totalPageTv = (AppCompatTextView) rootView.findViewById(id3);
                if (totalPageTv != null) {
                    int id4 = R.id.view_pager;
                    ViewPager2 viewPager = (ViewPager2) rootView.findViewById(id4);
                    if (viewPager != null) {
                        // The root is cast to FrameLayout, so any other root type throws
                        // ClassCastException.
                        return new ActivityMultiPreviewBinding((FrameLayout) rootView, currentPageTv, downloadBtn, totalPageTv, viewPager);
                    }
                    id = id4;
                } else {
                    id = id3;
                }
            } else {
                id = id2;
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
