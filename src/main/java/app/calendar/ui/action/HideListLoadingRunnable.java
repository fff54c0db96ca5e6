/*
 * Runnable that hides the attendee list fragment's loading view when run. It is the counterpart of
 * ShowListLoadingRunnable.
 */
package app.calendar.ui.action;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.calendar.impl.ui.fragment.AttendeeListFragment;

public final class HideListLoadingRunnable implements Runnable {
    public final AttendeeListFragment fragment;

    public HideListLoadingRunnable(AttendeeListFragment attendeeListFragment) {
        this.fragment = attendeeListFragment;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[]{this.fragment}, null, null, true, 2212).isSupported) {
            // The binding is fetched at run time, so the fragment's view must still exist when
            // this runs.
            this.fragment.getBinding().loadingView.hideLoading();
        }
    }
}
