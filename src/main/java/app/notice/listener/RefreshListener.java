package app.notice.listener;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.notice.impl.NoticeListFragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Reloads the notice list from page 1 on a pull to refresh, with a special case for search mode.
 */
public final class RefreshListener implements OnRefreshListener {
    public final NoticeListFragment fragment;

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        NoticeListFragment noticeListFragment = this.fragment;
        if (!PatchProxy.proxy(new Object[]{noticeListFragment, refreshLayout}, null, null, true, 13612).isSupported) {
            // In search mode there is nothing to reload without a search key
            if (noticeListFragment.getViewModel().getArgs().isSearchMode()) {
                String searchKey = noticeListFragment.getSearchKey();
                // A null key and an empty key are treated the same way. Either one skips the fetch
                // and returns early.
                if (searchKey == null || searchKey.length() == 0) {
                    noticeListFragment.postRefreshEvent();
                    return;
                }
            }
            // This runs outside search mode, or in search mode with a non-empty key. Outside
            // search mode, searchKey may be null here.
            noticeListFragment.getViewModel().fetchNextPage(1, noticeListFragment.getSearchKey());
        }
    }

    public RefreshListener(NoticeListFragment noticeListFragment) {
        this.fragment = noticeListFragment;
    }
}
