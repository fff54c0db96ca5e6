/*
 * Epoxy bind callback for the load-more row that starts fetching the next notice page. It pairs a
 * list state stored at construction with the fragment whose view model does the fetch.
 */
package app.notice.listener;

import com.airbnb.epoxy.OnModelBoundListener;
import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.notice.impl.NoticeListFragment;
import com.zalvolia.android.ecp.notice.impl.vm.NoticeListViewModel;
import com.zalvolia.android.ecp.ui.modelview.LoadMoreView;

import app.notice.list.NoticeListState;
import app.ui.model.LoadMoreViewModel;
import com.airbnb.mvrx.Success;

public final class LoadMoreBoundListener implements OnModelBoundListener<LoadMoreViewModel, LoadMoreView> {
    /**
     * Fixed at construction: onModelBound reads this stored object, not a fresh state from the
     * view model.
     */
    public final NoticeListState state;
    public final NoticeListFragment fragment;

    @Override
    public final void onModelBound(LoadMoreViewModel model, LoadMoreView view, int position) {
        NoticeListState noticeListState = this.state;
        NoticeListFragment noticeListFragment = this.fragment;
        // Requests the next page when the load-more row gets bound
        if (!PatchProxy.proxy(new Object[]{noticeListState, noticeListFragment, model, view, Integer.valueOf(position)}, null,
                null, true, 13593).isSupported && noticeListState.getRequest() instanceof Success && noticeListState.getHasMore()) {
            // Both conditions must hold: the stored request is a Success and more pages remain. A
            // row bound while a request is pending or after a failure starts no fetch.
            noticeListFragment.getViewModel().fetchNextPage(null, null);
        }
    }

    public LoadMoreBoundListener(NoticeListState noticeListState, NoticeListFragment noticeListFragment) {
        this.state = noticeListState;
        this.fragment = noticeListFragment;
    }
}
