package app.calendar.ui.action;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.calendar.impl.epoxy.viewmodel.TeamListViewModel;
import com.zalvolia.android.ecp.calendar.impl.epoxy.viewmodel.TeamListViewModel$setLoadMore$1;
import com.zalvolia.android.ecp.calendar.impl.ui.fragment.AttendeeListFragment;

import g.v.a.b.b.a.f_2;
import g.v.a.b.b.c.e_2;

public final class LoadMoreAttendeesListener implements e_2 {
    public final AttendeeListFragment fragment;

    public LoadMoreAttendeesListener(AttendeeListFragment attendeeListFragment) {
        this.fragment = attendeeListFragment;
    }

    @Override
    public final void h(f_2 layout) {
        if (!PatchProxy.proxy(new Object[]{this.fragment, layout}, null, null, true, 2213).isSupported) {
            TeamListViewModel model = this.fragment.getTeamListViewModel2();
            // 标记为加载更多
            if (!PatchProxy.proxy(new Object[]{Byte.valueOf((byte) 1)}, model, null, false, 1908).isSupported) {
                // Load-more is flagged in view model state rather than fetched directly.
                model.updateState(new TeamListViewModel$setLoadMore$1(true, model));
            }
            // Runs whatever the second proxy check returns, so the refresh layout leaves load-more
            // before any new data arrives.
            this.fragment.getBinding().refreshLayout.finishLoadMore(0);
        }
    }
}
