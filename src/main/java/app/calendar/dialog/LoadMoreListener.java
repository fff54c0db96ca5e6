/*
 * Load-more callback for the search list: it flags the CalendarListViewModel to load more and at
 * once ends the refresh layout's load-more state.
 */
package app.calendar.dialog;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.calendar.impl.epoxy.viewmodel.CalendarListViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.zalvolia.android.ecp.calendar.impl.widget.CalendarSearchFragment;

import java.util.Objects;

public final /* synthetic */ class LoadMoreListener implements OnLoadMoreListener {
    public final /* synthetic */ CalendarSearchFragment fragment;

    public /* synthetic */ LoadMoreListener(CalendarSearchFragment calendarSearchFragment) {
        this.fragment = calendarSearchFragment;
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        CalendarSearchFragment fragment = this.fragment;
        if (!PatchProxy.proxy(new Object[]{fragment, refreshLayout}, null, null, true, 3378).isSupported) {
            CalendarListViewModel model = fragment.getCalendarListViewModel();
            Objects.requireNonNull(model);
            // The Byte 1 mirrors the true passed to setLoadMore; if this inner proxy takes over,
            // only the flag step is skipped and finishLoadMore below still runs.
            if (!PatchProxy.proxy(new Object[]{new Byte((byte) 1)}, model, null, false, 1868).isSupported) {
                model.setLoadMore(true);
            }
            // Zero delay ends the footer at once, using the binding's layout rather than the
            // refreshLayout argument.
            fragment.getBinding().calendarRefreshLayout.finishLoadMore(0);
        }
    }
}
