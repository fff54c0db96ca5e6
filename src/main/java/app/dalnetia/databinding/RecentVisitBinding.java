/*
 * Binds the fragment_recent_visit_layout layout, whose root must be a SmartRefreshLayout
 * containing R.id.recyclerView and R.id.refreshHeader. Both inflate methods end in bind, which
 * checks that the two views exist and wraps the root. The one-argument inflate passes no parent
 * and no attach. Each static method first offers its arguments to PatchProxy.proxy and returns
 * that result when it reports support.
 */
package app.dalnetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.ui.EcpRefreshHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class RecentVisitBinding implements ViewBinding {
    public final SmartRefreshLayout rootView;

    /**
     * Only the root is kept. The recycler view, the header and the repeated root are accepted but
     * not stored, so getRoot is all this binding exposes.
     */
    public RecentVisitBinding(SmartRefreshLayout rootView, EpoxyRecyclerView recyclerView, EcpRefreshHeader refreshHeader, SmartRefreshLayout smartRefreshLayout) {
        this.rootView = rootView;
    }

    public static RecentVisitBinding bind(View view) {
        int missingId;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, null, true, 5854);
        if (result.isSupported) {
            return (RecentVisitBinding) result.result;
        }
        // recyclerView is looked up first, so when both children are missing the error names
        // recyclerView.
        EpoxyRecyclerView epoxyRecyclerView = (EpoxyRecyclerView) view.findViewById(R.id.recyclerView);
        if (epoxyRecyclerView != null) {
            EcpRefreshHeader ecpRefreshHeader = (EcpRefreshHeader) view.findViewById(R.id.refreshHeader);
            if (ecpRefreshHeader != null) {
                // The cast runs only after both children are found; a root of another type throws
                // ClassCastException here.
                return new RecentVisitBinding((SmartRefreshLayout) view, epoxyRecyclerView, ecpRefreshHeader, (SmartRefreshLayout) view);
            }
            missingId = R.id.refreshHeader;
        } else {
            missingId = R.id.recyclerView;
        }
        // A missing child ends in a NullPointerException whose message carries the resource name
        // of the missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static RecentVisitBinding inflate(LayoutInflater layoutInflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutInflater}, null, null, true, 5852);
        if (result.isSupported) {
            return (RecentVisitBinding) result.result;
        }
        return inflate(layoutInflater, null, false);
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static RecentVisitBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : 0)}, null, null, true, 5853);
        if (result.isSupported) {
            return (RecentVisitBinding) result.result;
        }
        // Passing the parent with attach set to false still gives the view the parent's layout
        // params. It is then added by hand when attachToParent is true, which requires a non-null
        // viewGroup.
        View inflate = layoutInflater.inflate(R.layout.fragment_recent_visit_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
