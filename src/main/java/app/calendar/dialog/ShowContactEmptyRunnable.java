/*
 * Runnable that shows the network error layout of CalendarSearchFragment's binding and hides the
 * other three overlay layouts.
 */
package app.calendar.dialog;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.calendar.impl.widget.CalendarSearchFragment;

public final /* synthetic */ class ShowContactEmptyRunnable implements Runnable {
    public final /* synthetic */ CalendarSearchFragment fragment;

    public /* synthetic */ ShowContactEmptyRunnable(CalendarSearchFragment calendarSearchFragment) {
        this.fragment = calendarSearchFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CalendarSearchFragment fragment = this.fragment;
        if (!PatchProxy.proxy(new Object[]{fragment}, null, null, true, 3399).isSupported) {
            // The shown layout is set first and the other three after, all in this one call,
            // regardless of calendar type or keyword; the loading view is left alone.
            fragment.getBinding().errorNetworkLayout.setVisibility(View.VISIBLE);
            fragment.getBinding().searchContactLayout.setVisibility(View.INVISIBLE);
            fragment.getBinding().failSearchLayout.setVisibility(View.INVISIBLE);
            fragment.getBinding().emptyLayout.setVisibility(View.INVISIBLE);
        }
    }
}
