package app.notice.listener;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.notice.impl.NoticeListFragment;

import g.v.a.b.b.a.f_2;
import g.v.a.b.b.c.g_2;
import kotlin.reflect.KProperty;

/**
 * Reloads the notice list from page 1 when c() is called, with a special case for search mode.
 */
public final class RefreshListener implements g_2 {
    public final NoticeListFragment fragment;

    @Override
    public final void c(f_2 refreshLayout) {
        NoticeListFragment noticeListFragment = this.fragment;
        KProperty[] kPropertyArr = NoticeListFragment.$$delegatedProperties;
        if (!PatchProxy.proxy(new Object[]{noticeListFragment, refreshLayout}, null, null, true, 13612).isSupported) {
            // In search mode there is nothing to reload without a search key
            if (noticeListFragment.getViewModel().args.isSearchMode()) {
                String searchKey = noticeListFragment.searchKey;
                // A null key and an empty key are treated the same way. Either one skips the fetch
                // and returns early.
                if (searchKey == null || searchKey.length() == 0) {
                    noticeListFragment.postRefreshEvent();
                    return;
                }
            }
            // This runs outside search mode, or in search mode with a non-empty key. Outside
            // search mode, searchKey may be null here.
            noticeListFragment.getViewModel().fetchNextPage(1, noticeListFragment.searchKey);
        }
    }

    public RefreshListener(NoticeListFragment noticeListFragment) {
        this.fragment = noticeListFragment;
    }
}
