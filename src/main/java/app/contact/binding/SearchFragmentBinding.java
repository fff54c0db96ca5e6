/*
 * Makes the empty-state view, loading view and results RecyclerView of the contact_fragment_search
 * layout reachable as typed fields. The inflate overloads inflate the layout, attach it to parent
 * only when asked, and pass its root to bind. bind locates the views and builds the instance. Any
 * of the three static methods returns PatchProxy.proxy's result instead of doing its own work when
 * that result is marked supported. A view missing from the layout makes bind throw a
 * NullPointerException carrying that view's resource name.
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

public final class SearchFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CommonEmptyView emptyView;

    @NonNull
    public final CommonLoadingView loadingView;

    @NonNull
    public final RecyclerView matchList;

    public SearchFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull CommonEmptyView emptyView, @NonNull CommonLoadingView loadingView,
            @NonNull RecyclerView matchList) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.loadingView = loadingView;
        this.matchList = matchList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 6437);
        if (proxyResult.isSupported) {
            return (SearchFragmentBinding) proxyResult.result;
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean reaches the proxy boxed as a Byte, 1 for true and 0 for false.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)}, null, null, true, 6438);
        if (proxyResult.isSupported) {
            return (SearchFragmentBinding) proxyResult.result;
        }
        // Passing parent with attachToRoot false keeps the search root as the returned view;
        // attachment happens afterwards.
        View root = inflater.inflate(R.layout.contact_fragment_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchFragmentBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 6439);
        if (proxyResult.isSupported) {
            return (SearchFragmentBinding) proxyResult.result;
        }
        // The search order is empty_view, loading_view, match_list, and id tracks the current one
        // so the first missing view is reported.
        int id;
        missingId:
        {
            id = R.id.empty_view;
            CommonEmptyView emptyView = rootView.findViewById(R.id.empty_view);
            if (emptyView != null) {
                id = R.id.loading_view;
                CommonLoadingView loadingView = rootView.findViewById(R.id.loading_view);
                if (loadingView != null) {
                    id = R.id.match_list;
                    RecyclerView matchList = rootView.findViewById(R.id.match_list);
                    if (matchList != null) {
                        // Reached only when all three lookups succeed; a root that is not a
                        // ConstraintLayout fails this cast with ClassCastException.
                        return new SearchFragmentBinding((ConstraintLayout) rootView, emptyView,
                                loadingView, matchList);
                    }
                }
            }
        }
        // For example, empty_view found but loading_view absent leaves id at R.id.loading_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
