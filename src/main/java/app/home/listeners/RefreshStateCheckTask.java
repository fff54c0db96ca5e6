/*
 * Runnable that shows the fragment's loading skeleton after checking that the refresh layout is
 * not already refreshing. When the fragment has no skeleton holder, nothing happens.
 */
package app.home.listeners;

import android.view.View;

import app.skeleton.SkeletonHolder;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.home.fragment.BaseChildFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshStateCheckTask implements Runnable {

    public final BaseChildFragment fragment;

    public RefreshStateCheckTask(BaseChildFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        BaseChildFragment fragment = this.fragment;
        Object[] objArr = {fragment};
        ChangeQuickRedirect changeQuickRedirect = null;
        if (!PatchProxy.proxy(objArr, null, changeQuickRedirect, true, 7713).isSupported) {
            View root = fragment.getView();
            // only show the skeleton when no pull-to-refresh is running
            if (!((SmartRefreshLayout) (root != null ? root.findViewById(R.id.refreshLayout) : null)).isRefreshing()) {
                // The holder is read when the task runs, not when it is built, so a holder set up
                // after construction is still used.
                SkeletonHolder easySkeleton = fragment.skeletonHolder;
                if (easySkeleton != null) {
                    easySkeleton.showSkeleton();
                }
            }
        }
    }
}
