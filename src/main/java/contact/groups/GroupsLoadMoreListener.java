/*
 * Connects the refresh layout's load-more gesture to the groups fragment's view model by calling
 * loadMore on it.
 */
package contact.groups;

import androidx.lifecycle.ViewModelKt;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.contact.impl.ui.group.GroupsFragment;
import com.zalvolia.android.ecp.contact.impl.ui.group.GroupsViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public final class GroupsLoadMoreListener implements OnLoadMoreListener {
    public final GroupsFragment fragment;

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        GroupsFragment fragment = this.fragment;
        // Two proxy checks guard the work: this one on the listener call, and a second on the
        // model, so loadMore runs only when neither reports supported.
        if (!PatchProxy.proxy(new Object[]{fragment, refreshLayout}, null, null, true, 6713).isSupported) {
            // The view model is taken from the fragment on every load-more event rather than
            // cached at construction.
            GroupsViewModel model = fragment.getViewModel();
            // launches the next page load in the view model's scope unless a hotfix patch handles it
            if (!PatchProxy.proxy(new Object[0], model, null, false, 6725).isSupported) {
                model.loadMore();
            }
        }
    }

    public GroupsLoadMoreListener(GroupsFragment groupsFragment) {
        this.fragment = groupsFragment;
    }
}
