package app.notice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager2.widget.ViewPager2;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.ui.widget.EcpTabLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the app_notice_activity_notice_search layout. filterText and ic_caret_down
 * must be present for bind() to succeed, but the constructor does not keep them.
 */
public final class NoticeSearchBinding implements ViewBinding {
    public final TextView cancelText;
    public final AppCompatImageView inputLogo;
    public final LinearLayout filterLayout;
    public final LinearLayout root;
    public final LinearLayout searchBar;
    public final AppCompatEditText searchEditText;
    public final EcpTabLayout tabLayout;
    public final ViewPager2 viewPager;

    public static NoticeSearchBinding bind(@NonNull View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, null, true, 13622);
        if (proxy.isSupported) {
            return (NoticeSearchBinding) proxy.result;
        }
        // id is set before each lookup, so when a view is missing the exception names the first
        // one not found.
        int id = R.id.cancelTv;
        TextView textView = (TextView) view.findViewById(R.id.cancelTv);
        if (textView != null) {
            id = R.id.filterLayout;
            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.filterLayout);
            if (linearLayout != null) {
                id = R.id.filterText;
                AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(R.id.filterText);
                if (appCompatTextView != null) {
                    id = R.id.ic_caret_down;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(R.id.ic_caret_down);
                    if (appCompatImageView != null) {
                        id = R.id.inputLogo;
                        AppCompatImageView appCompatImageView2 = (AppCompatImageView) view.findViewById(R.id.inputLogo);
                        if (appCompatImageView2 != null) {
                            id = R.id.notice_viewPager2;
                            ViewPager2 viewPager2 = (ViewPager2) view.findViewById(R.id.notice_viewPager2);
                            if (viewPager2 != null) {
                                id = R.id.search_bar;
                                LinearLayout linearLayout2 = (LinearLayout) view.findViewById(R.id.search_bar);
                                if (linearLayout2 != null) {
                                    id = R.id.searchEditText;
                                    AppCompatEditText appCompatEditText = (AppCompatEditText) view.findViewById(R.id.searchEditText);
                                    if (appCompatEditText != null) {
                                        id = R.id.tabLayout;
                                        EcpTabLayout ecpTabLayout = (EcpTabLayout) view.findViewById(R.id.tabLayout);
                                        if (ecpTabLayout != null) {
                                            // The root view is cast to LinearLayout, so the layout
                                            // root must be a LinearLayout or this throws
                                            // ClassCastException.
                                            return new NoticeSearchBinding((LinearLayout) view, textView, linearLayout, appCompatTextView,
                                                    appCompatImageView, appCompatImageView2, viewPager2, linearLayout2, appCompatEditText, ecpTabLayout);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. getResourceName gives the
        // "package:id/name" form that is used in the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static NoticeSearchBinding inflate(@NonNull LayoutInflater layoutInflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, null, true, 13621);
        // Inflates with no parent and without attaching.
        return proxy.isSupported ? (NoticeSearchBinding) proxy.result : inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        // This is the view passed to bind(), which is the inflated layout root.
        return this.root;
    }

    public static NoticeSearchBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, Byte.valueOf(z ? (byte) 1 : 0)}, null, null, true, 13623);
        if (proxy.isSupported) {
            return (NoticeSearchBinding) proxy.result;
        }
        // Inflation always uses attachToRoot false, because true would make inflate() return the
        // parent and bind() would then search the wrong view. Attaching is done by hand below.
        View inflate = layoutInflater.inflate(R.layout.app_notice_activity_notice_search, viewGroup, false);
        if (z) {
            // When z is true, viewGroup must be non-null or addView throws.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * The argument order must match the call in bind(). The filter text and caret image are
     * accepted but not stored.
     */
    public NoticeSearchBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull LinearLayout linearLayout2, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatImageView appCompatImageView2, @NonNull ViewPager2 viewPager2, @NonNull LinearLayout linearLayout3, @NonNull AppCompatEditText appCompatEditText, @NonNull EcpTabLayout ecpTabLayout) {
        this.root = linearLayout;
        this.cancelText = textView;
        this.filterLayout = linearLayout2;
        this.inputLogo = appCompatImageView2;
        this.viewPager = viewPager2;
        this.searchBar = linearLayout3;
        this.searchEditText = appCompatEditText;
        this.tabLayout = ecpTabLayout;
    }
}
