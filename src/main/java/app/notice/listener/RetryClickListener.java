/*
 * Click handler for a retry control that reloads the notice list from page 1, using the fragment's
 * current search key, through the view model's fetchNextPage.
 */
package app.notice.listener;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.notice.impl.NoticeListFragment;

public final class RetryClickListener implements View.OnClickListener {
    public final NoticeListFragment fragment;

    public RetryClickListener(NoticeListFragment noticeListFragment) {
        this.fragment = noticeListFragment;
    }

    @Override
    public final void onClick(View view) {
        NoticeListFragment noticeListFragment = this.fragment;
        if (!PatchProxy.proxy(new Object[]{noticeListFragment, view}, null, null, true, 13594).isSupported) {
            // Unlike the pull-to-refresh handler, this does not check search mode or an empty key
            // first. The key is passed exactly as getSearchKey returns it.
            noticeListFragment.getViewModel().fetchNextPage(1, noticeListFragment.getSearchKey());
        }
    }
}
