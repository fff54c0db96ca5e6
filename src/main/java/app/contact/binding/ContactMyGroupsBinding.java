/*
 * Gives typed access to the tab layout and pager of the contact_activity_my_groups layout. The
 * one-argument inflate delegates to the three-argument one. That method inflates the layout,
 * optionally adds it to parent and passes the root to bind, and bind can also wrap a view inflated
 * elsewhere. Each static entry point first consults PatchProxy.proxy and returns that result
 * instead when it is marked supported.
 */
package app.contact.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.ui.titlebar.EcpCommonTitleBar;
import com.zalvolia.android.ecp.ui.widget.EcpTabLayout;

public final class ContactMyGroupsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final EcpTabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    public ContactMyGroupsBinding(@NonNull ConstraintLayout rootView,
            @NonNull EcpTabLayout tabLayout, @NonNull EcpCommonTitleBar titleBar,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ContactMyGroupsBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 6422);
        if (proxyResult.isSupported) {
            return (ContactMyGroupsBinding) proxyResult.result;
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContactMyGroupsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, in the argument array handed
        // to the proxy.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)}, null, null, true, 6423);
        if (proxyResult.isSupported) {
            return (ContactMyGroupsBinding) proxyResult.result;
        }
        // Inflating against parent without attaching lets the inflater apply parent's layout
        // params while still returning the layout root itself, which is what bind needs.
        View root = inflater.inflate(R.layout.contact_activity_my_groups, parent, false);
        if (attachToParent) {
            // parent must be non-null here whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContactMyGroupsBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 6424);
        if (proxyResult.isSupported) {
            return (ContactMyGroupsBinding) proxyResult.result;
        }
        int id;
        // Each lookup stores its ID in id before searching, so leaving this block leaves id on the
        // first view not found. For example, with tab_layout present and title_bar absent, id ends
        // as R.id.title_bar.
        missingId:
        {
            id = R.id.tab_layout;
            EcpTabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
            if (tabLayout != null) {
                id = R.id.title_bar;
                EcpCommonTitleBar titleBar = rootView.findViewById(R.id.title_bar);
                if (titleBar != null) {
                    id = R.id.view_pager;
                    ViewPager2 viewPager = rootView.findViewById(R.id.view_pager);
                    if (viewPager != null) {
                        // Casting throws ClassCastException if the root is not a ConstraintLayout.
                        return new ContactMyGroupsBinding((ConstraintLayout) rootView,
                                tabLayout, titleBar, viewPager);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
