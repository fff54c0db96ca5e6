/*
 * Runnable that hides all four overlay layouts of CalendarSearchFragment's binding at once,
 * leaving the loading view untouched.
 */
package app.calendar.dialog;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.calendar.impl.widget.CalendarSearchFragment;

public final /* synthetic */ class HideEmptyStatesRunnable implements Runnable {
    public final /* synthetic */ CalendarSearchFragment fragment;

    public /* synthetic */ HideEmptyStatesRunnable(CalendarSearchFragment calendarSearchFragment) {
        this.fragment = calendarSearchFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CalendarSearchFragment fragment = this.fragment;
        if (!PatchProxy.proxy(new Object[]{fragment}, null, null, true, 3386).isSupported) {
            // INVISIBLE rather than GONE keeps each layout's space in its parent; unlike
            // EmptyStateUpdater, this does not look at calendar type or keyword.
            fragment.getBinding().searchContactLayout.setVisibility(View.INVISIBLE);
            fragment.getBinding().emptyLayout.setVisibility(View.INVISIBLE);
            fragment.getBinding().failSearchLayout.setVisibility(View.INVISIBLE);
            fragment.getBinding().errorNetworkLayout.setVisibility(View.INVISIBLE);
        }
    }
}
