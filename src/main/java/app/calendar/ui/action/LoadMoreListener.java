/*
 * Load-more handler for the add-attendee screen. It only closes the refresh layout's load-more
 * state at once and loads nothing itself.
 */
package app.calendar.ui.action;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.calendar.impl.ui.fragment.AddAttendeeFragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public final class LoadMoreListener implements OnLoadMoreListener {
    public final AddAttendeeFragment fragment;

    public LoadMoreListener(AddAttendeeFragment addAttendeeFragment) {
        this.fragment = addAttendeeFragment;
    }

    @Override
    public final void onLoadMore(RefreshLayout layout) {
        if (!PatchProxy.proxy(new Object[]{this.fragment, layout}, null, null, true, 2131).isSupported) {
            // A delay of 0 ends the loading state immediately, so a pull-up leaves no pending load
            // indicator.
            this.fragment.getBinding().refreshLayout.finishLoadMore(0);
        }
    }
}
