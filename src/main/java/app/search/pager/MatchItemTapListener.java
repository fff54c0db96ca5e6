/*
 * Click handler that records the current search key in the search key view model and then opens
 * the chatroom of the match item this listener was built with.
 */
package app.search.pager;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.model.MatchItem;
import com.zalvolia.android.ecp.search.impl.AllTypeSearchFragment;

public final class MatchItemTapListener implements View.OnClickListener {
    public final MatchItem matchItem;
    public final AllTypeSearchFragment fragment;
    public MatchItemTapListener(AllTypeSearchFragment fragment, MatchItem matchItem) {
        super();
        this.matchItem = matchItem;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        // Nothing is saved or opened if PatchProxy reports isSupported. Otherwise the save runs
        // before openChatroom.
        if (!PatchProxy.proxy(new Object[]{fragment, matchItem, it}, null, null, true, 13886).isSupported) {
            fragment.getSearchKeyViewModel().saveSearchKey(fragment.getSearchKey());
            fragment.openChatroom(matchItem);
        }
    }
}
