/*
 * View binding for the notice search screen: a search bar with an edit field and cancel text, a
 * filter area, a tab strip and a ViewPager2 of pages. The three-argument inflate inflates the
 * screen without attaching, adds it to the parent when asked and passes it to bind. The
 * one-argument form delegates with no parent. bind looks up nine required children in a fixed
 * order, throws with the resource name of the first one missing, and otherwise builds the binding.
 * Each static method first defers to PatchProxy when it reports isSupported.
 */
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

public final class NoticeSearchBinding implements ViewBinding {
    public final TextView cancelText;
    public final AppCompatImageView inputLogo;
    public final LinearLayout filterLayout;
    /**
     * root is what getRoot returns, and it is the same view object that bind received.
     */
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
        // id always names the view being looked up next. The exception at the end therefore
        // identifies whichever lookup returned null first.
        int id = R.id.cancelTv;
        TextView cancelText = (TextView) view.findViewById(R.id.cancelTv);
        if (cancelText != null) {
            id = R.id.filterLayout;
            LinearLayout filterLayout = (LinearLayout) view.findViewById(R.id.filterLayout);
            if (filterLayout != null) {
                id = R.id.filterText;
                // filterText and ic_caret_down must be present for bind to succeed. The
                // constructor does not store them, so no field exposes them.
                AppCompatTextView filterText = (AppCompatTextView) view.findViewById(R.id.filterText);
                if (filterText != null) {
                    id = R.id.ic_caret_down;
                    AppCompatImageView caretDown = (AppCompatImageView) view.findViewById(R.id.ic_caret_down);
                    if (caretDown != null) {
                        id = R.id.inputLogo;
                        AppCompatImageView inputLogo = (AppCompatImageView) view.findViewById(R.id.inputLogo);
                        if (inputLogo != null) {
                            id = R.id.notice_viewPager2;
                            ViewPager2 viewPager = (ViewPager2) view.findViewById(R.id.notice_viewPager2);
                            if (viewPager != null) {
                                id = R.id.search_bar;
                                LinearLayout searchBar = (LinearLayout) view.findViewById(R.id.search_bar);
                                if (searchBar != null) {
                                    id = R.id.searchEditText;
                                    AppCompatEditText searchEditText = (AppCompatEditText) view.findViewById(R.id.searchEditText);
                                    if (searchEditText != null) {
                                        id = R.id.tabLayout;
                                        EcpTabLayout tabLayout = (EcpTabLayout) view.findViewById(R.id.tabLayout);
                                        if (tabLayout != null) {
                                            // The root is the passed view itself, cast to
                                            // LinearLayout, so the layout's top-level element must
                                            // have that type.
                                            return new NoticeSearchBinding((LinearLayout) view, cancelText, filterLayout, filterText,
                                                    caretDown, inputLogo, viewPager, searchBar, searchEditText, tabLayout);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if searchEditText is absent, every earlier lookup succeeded, id is
        // R.id.searchEditText, and that resource's full name is appended to the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static NoticeSearchBinding inflate(@NonNull LayoutInflater layoutInflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, null, true, 13621);
        // Delegates with a null parent and attachToParent false, which gives an unattached view.
        return proxy.isSupported ? (NoticeSearchBinding) proxy.result : inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.root;
    }

    public static NoticeSearchBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, Byte.valueOf(attachToParent ? (byte) 1 : 0)}, null, null, true, 13623);
        if (proxy.isSupported) {
            return (NoticeSearchBinding) proxy.result;
        }
        // attachToRoot stays false so that inflate returns the screen's root, not the parent. bind
        // needs that root.
        View inflate = layoutInflater.inflate(R.layout.app_notice_activity_notice_search, viewGroup, false);
        if (attachToParent) {
            // When attachToParent is true, viewGroup must be non-null or addView throws.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Argument order must match the call in bind. Several parameters share a type, such as the two
     * LinearLayouts and the two image views, so a swap would still compile.
     */
    public NoticeSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelText, @NonNull LinearLayout filterLayout, @NonNull AppCompatTextView filterText, @NonNull AppCompatImageView caretDown, @NonNull AppCompatImageView inputLogo, @NonNull ViewPager2 viewPager, @NonNull LinearLayout searchBar, @NonNull AppCompatEditText searchEditText, @NonNull EcpTabLayout tabLayout) {
        this.root = rootView;
        this.cancelText = cancelText;
        this.filterLayout = filterLayout;
        this.inputLogo = inputLogo;
        this.viewPager = viewPager;
        this.searchBar = searchBar;
        this.searchEditText = searchEditText;
        this.tabLayout = tabLayout;
    }
}
