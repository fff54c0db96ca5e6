/*
 * Click listener for a match item. It stores the fragment's current search key with saveSearchKey,
 * then calls openChatroom with the item captured at construction.
 */
package app.search.pager;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.model.MatchItem;
import com.zalvolia.android.ecp.search.impl.AllTypeSearchFragment;

public final class MatchItemOpenListener implements View.OnClickListener {
    public final MatchItem matchItem;
    public final AllTypeSearchFragment fragment;
    public MatchItemOpenListener(AllTypeSearchFragment fragment, MatchItem matchItem) {
        super();
        this.matchItem = matchItem;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        // The key is saved first and the chatroom opened second. Neither happens when PatchProxy
        // reports isSupported.
        if (!PatchProxy.proxy(new Object[]{fragment, matchItem, it}, null, null, true, 13887).isSupported) {
            fragment.getSearchKeyViewModel().saveSearchKey(fragment.getSearchKey());
            fragment.openChatroom(matchItem);
        }
    }
}
