/*
 * Runnable that shows the loading view of CalendarSearchFragment's binding, the counterpart of
 * HideLoadingRunnable.
 */
package app.calendar.dialog;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.calendar.impl.widget.CalendarSearchFragment;

public final /* synthetic */ class ShowLoadingRunnable implements Runnable {
    public final /* synthetic */ CalendarSearchFragment fragment;

    public /* synthetic */ ShowLoadingRunnable(CalendarSearchFragment calendarSearchFragment) {
        this.fragment = calendarSearchFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CalendarSearchFragment fragment = this.fragment;
        if (!PatchProxy.proxy(new Object[]{fragment}, null, null, true, 3372).isSupported) {
            // Overlay layouts keep their visibility, and nothing changes when PatchProxy reports
            // the call as supported.
            fragment.getBinding().loadingView.showLoading();
        }
    }
}
