/*
 * Loads the next page of results for the fragment's current search key when clicked. It passes
 * true, where the bind-triggered load in LoadMoreModelBoundListener passes false.
 */
package app.search.pager;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.search.impl.AllTypeSearchFragment;

public final class SearchMoreClickListener implements View.OnClickListener {
    public final AllTypeSearchFragment fragment;
    public SearchMoreClickListener(AllTypeSearchFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        if (!PatchProxy.proxy(new Object[]{fragment, it}, null, null, true, 13889).isSupported) {
            fragment.getSearchListViewModel().fetchNextPage(fragment.getSearchKey(), true);
        }
    }
}
