/*
 * Load-more handler for the attendee list. It flags the team list view model as loading more, then
 * ends the refresh layout's load-more state at once.
 */
package app.calendar.ui.action;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.calendar.impl.epoxy.viewmodel.TeamListViewModel;
import com.zalvolia.android.ecp.calendar.impl.ui.fragment.AttendeeListFragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public final class LoadMoreAttendeesListener implements OnLoadMoreListener {
    public final AttendeeListFragment fragment;

    public LoadMoreAttendeesListener(AttendeeListFragment attendeeListFragment) {
        this.fragment = attendeeListFragment;
    }

    @Override
    public final void onLoadMore(RefreshLayout layout) {
        if (!PatchProxy.proxy(new Object[]{this.fragment, layout}, null, null, true, 2213).isSupported) {
            TeamListViewModel model = this.fragment.getTeamListViewModel();
            // 标记为加载更多
            if (!PatchProxy.proxy(new Object[]{Byte.valueOf((byte) 1)}, model, null, false, 1908).isSupported) {
                // Only the flag is set here. No fetch is started from this listener.
                model.setLoadMore(true);
            }
            // finishLoadMore(0) ends the footer's loading state with no delay, without waiting for
            // any data.
            this.fragment.getBinding().calendarRefreshLayout.finishLoadMore(0);
        }
    }
}
