/*
 * LiveData Observer that reloads the notice list from page 1 with the fragment's current search
 * key whenever it is notified.
 */
package app.notice.listener;

import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.notice.impl.NoticeListFragment;


public final class SearchObserver implements Observer<Object> {
    public final NoticeListFragment fragment;

    public SearchObserver(NoticeListFragment noticeListFragment) {
        this.fragment = noticeListFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        NoticeListFragment noticeListFragment = this.fragment;
        if (!PatchProxy.proxy(new Object[]{noticeListFragment, obj}, null, null, true, 13603).isSupported) {
            // The emitted value is ignored, so any emission, even null, triggers the reload. The
            // key is read from the fragment at that moment.
            noticeListFragment.getViewModel().fetchNextPage(1, noticeListFragment.getSearchKey());
        }
    }
}
