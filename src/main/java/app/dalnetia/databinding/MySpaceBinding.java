/*
 * Binds the fragment_my_space layout, whose root must be a SmartRefreshLayout containing
 * R.id.recyclerView and R.id.refreshHeader. Both inflate methods end in bind, which checks that
 * the two views exist and wraps the root. The one-argument inflate passes no parent and no attach.
 * Each static method first offers its arguments to PatchProxy.proxy and returns that result when
 * it reports support.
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

public final class MySpaceBinding implements ViewBinding {
    public final SmartRefreshLayout rootView;

    /**
     * Only the root is stored. The other arguments are accepted but not kept, so getRoot is the
     * only view this binding exposes.
     */
    public MySpaceBinding(SmartRefreshLayout rootView, EpoxyRecyclerView recyclerView, EcpRefreshHeader refreshHeader, SmartRefreshLayout smartRefreshLayout) {
        this.rootView = rootView;
    }

    public static MySpaceBinding bind(View view) {
        int missingId;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, null, true, 5851);
        if (result.isSupported) {
            return (MySpaceBinding) result.result;
        }
        // recyclerView is checked before refreshHeader, so when both are missing the error names
        // recyclerView.
        EpoxyRecyclerView epoxyRecyclerView = (EpoxyRecyclerView) view.findViewById(R.id.recyclerView);
        if (epoxyRecyclerView != null) {
            EcpRefreshHeader ecpRefreshHeader = (EcpRefreshHeader) view.findViewById(R.id.refreshHeader);
            if (ecpRefreshHeader != null) {
                // The root is cast only after both children are found, so a root that is not a
                // SmartRefreshLayout throws ClassCastException here.
                return new MySpaceBinding((SmartRefreshLayout) view, epoxyRecyclerView, ecpRefreshHeader, (SmartRefreshLayout) view);
            }
            missingId = R.id.refreshHeader;
        } else {
            missingId = R.id.recyclerView;
        }
        // A missing child ends in a NullPointerException whose message carries the resource name
        // of the missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static MySpaceBinding inflate(LayoutInflater layoutInflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutInflater}, null, null, true, 5849);
        if (result.isSupported) {
            return (MySpaceBinding) result.result;
        }
        return inflate(layoutInflater, null, false);
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static MySpaceBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : 0)}, null, null, true, 5850);
        if (result.isSupported) {
            return (MySpaceBinding) result.result;
        }
        // Inflating with attach set to false still lets the parent supply layout params. The view
        // is then added by hand when attachToParent is true, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.fragment_my_space, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
