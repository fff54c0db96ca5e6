/*
 * Opens the chatroom for one match item on click. First it saves the fragment's current search key
 * through the search key view model, so the query behind the tapped result is stored.
 */
package app.search.pager;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.model.MatchItem;
import com.zalvolia.android.ecp.search.impl.AllTypeSearchFragment;

public final class MatchItemClickListener implements View.OnClickListener {
    public final MatchItem matchItem;
    public final AllTypeSearchFragment fragment;
    public MatchItemClickListener(AllTypeSearchFragment fragment, MatchItem matchItem) {
        super();
        this.matchItem = matchItem;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Both steps, the save and then the open, run only when PatchProxy reports isSupported as
        // false.
        if (!PatchProxy.proxy(new Object[]{fragment, matchItem, view}, null, null, true, 13892).isSupported) {
            fragment.getSearchKeyViewModel().saveSearchKey(fragment.getSearchKey());
            fragment.openChatroom(matchItem);
        }
    }
}
