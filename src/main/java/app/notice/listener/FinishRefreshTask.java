/*
 * Runnable that ends the pull-to-refresh indicator of the SmartRefreshLayout found by ID in the
 * fragment's view.
 */
package app.notice.listener;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.notice.impl.NoticeListFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;


public final class FinishRefreshTask implements Runnable {
    public final NoticeListFragment fragment;

    @Override
    public final void run() {
        NoticeListFragment noticeListFragment = this.fragment;
        if (!PatchProxy.proxy(new Object[]{noticeListFragment}, null, null, true, 13602).isSupported) {
            // The refresh layout is looked up on each run and not cached, so the call always
            // targets the fragment's current view.
            View view = noticeListFragment.getView();
            ((SmartRefreshLayout) (view == null ? null : view.findViewById(R.id.refreshLayout))).finishRefresh();
        }
    }

    public FinishRefreshTask(NoticeListFragment noticeListFragment) {
        this.fragment = noticeListFragment;
    }
}
