/*
 * Starts loading the next page of search results whenever the Epoxy model it is attached to is
 * bound. It reads the request state and the has-more flag from SearchListState.
 */
package app.search.pager;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.search.impl.AllTypeSearchFragment;
import com.zalvolia.android.ecp.search.impl.vm.SearchListViewModel;

import app.search.pager.history.SearchListState;
import app.search.pager.result.Success;

public final class LoadMoreModelBoundListener implements OnModelBoundListener {
    public final SearchListState controller;
    public final AllTypeSearchFragment fragment;
    public LoadMoreModelBoundListener(SearchListState controller, AllTypeSearchFragment fragment) {
        super();
        this.controller = controller;
        this.fragment = fragment;
    }

    @Override
    public final void onModelBound(EpoxyModel epoxyModel, Object obj, int position) {
        // 加载更多项显示时,若已有结果且还有更多则继续加载
        if (!PatchProxy.proxy(new Object[]{controller, fragment, epoxyModel, obj, Integer.valueOf(position)}, null,
                null, true, 13888).isSupported && controller.getRequest() instanceof Success
                && controller.requestHasMore()) {
            // This runs only when the request state is a Success and requestHasMore() is true, so
            // no fetch starts in any other state. It passes false here, while
            // SearchMoreClickListener passes true for its click-driven fetch.
            fragment.getSearchListViewModel().fetchNextPage(fragment.getSearchKey(), false);
        }
    }
}
