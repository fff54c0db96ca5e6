/*
 * Collects the list, refresh, loading and empty-state views of the contact_fragment_groups layout
 * into one object with final fields. Inflation flows from the short inflate to the long inflate to
 * bind, and bind alone does the view lookups and builds the instance. Every static method can be
 * short-circuited: PatchProxy.proxy is called first, and a result marked supported is returned
 * unchanged. A layout missing any of the four required IDs fails in bind with a
 * NullPointerException naming that ID.
 */
package app.contact.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.ui.modelview.CommonLoadingView;
import com.zalvolia.android.ecp.ui.widget.CommonEmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class GroupsFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CommonEmptyView emptyView;

    @NonNull
    public final RecyclerView groupList;

    @NonNull
    public final CommonLoadingView loadingView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    public GroupsFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull CommonEmptyView emptyView, @NonNull RecyclerView groupList,
            @NonNull CommonLoadingView loadingView, @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.groupList = groupList;
        this.loadingView = loadingView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static GroupsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Only the inflater goes into the proxy array; the defaults null and false are applied
        // after the proxy declines.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 6431);
        if (proxyResult.isSupported) {
            return (GroupsFragmentBinding) proxyResult.result;
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GroupsFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)}, null, null, true, 6432);
        if (proxyResult.isSupported) {
            return (GroupsFragmentBinding) proxyResult.result;
        }
        // Inflated detached even when attachToParent is true, so the return value is the fragment
        // root and never parent.
        View root = inflater.inflate(R.layout.contact_fragment_groups, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GroupsFragmentBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 6433);
        if (proxyResult.isSupported) {
            return (GroupsFragmentBinding) proxyResult.result;
        }
        int id;
        // The nested checks run in the order empty_view, group_list, loading_view, refresh_layout.
        // Success returns from inside, and any null falls through to the error below.
        missingId:
        {
            id = R.id.empty_view;
            CommonEmptyView emptyView = rootView.findViewById(R.id.empty_view);
            if (emptyView != null) {
                id = R.id.group_list;
                RecyclerView groupList = rootView.findViewById(R.id.group_list);
                if (groupList != null) {
                    id = R.id.loading_view;
                    CommonLoadingView loadingView = rootView.findViewById(R.id.loading_view);
                    if (loadingView != null) {
                        id = R.id.refresh_layout;
                        // If this is the only missing view, id is already R.id.refresh_layout, so
                        // the message names refresh_layout.
                        SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refresh_layout);
                        if (refreshLayout != null) {
                            // rootView must be a ConstraintLayout or this cast throws
                            // ClassCastException.
                            return new GroupsFragmentBinding((ConstraintLayout) rootView, emptyView, groupList, loadingView, refreshLayout);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
