/*
 * Runnable that requests day events for the month ranges of the left and right pages around the
 * adapter's selected date, passing one refresh flag to both loads.
 */
package app.calendar.callback;

import app.calendar.monthchip.DayRange;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.calendar.impl.model.IMonthDiagramContract;
import com.zalvolia.android.ecp.calendar.impl.vm.MonthTimeModeAdapter;

import calendar.util.CalendarUtils;

public final /* synthetic */ class MonthTimeModeUpdater implements Runnable {
    public final /* synthetic */ MonthTimeModeAdapter adapter;
    public final /* synthetic */ boolean refresh;

    public /* synthetic */ MonthTimeModeUpdater(MonthTimeModeAdapter monthTimeModeAdapter, boolean refresh) {
        this.adapter = monthTimeModeAdapter;
        this.refresh = refresh;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MonthTimeModeAdapter adapter = this.adapter;
        boolean refresh = this.refresh;
        // The flag goes to PatchProxy as a Byte, 1 for true and 0 for false; when the proxy
        // reports supported, neither load is started.
        if (!PatchProxy.proxy(new Object[]{adapter, new Byte((byte) (refresh ? 1 : 0))}, null, null, true, 3320).isSupported) {
            // Load the months shown on the neighbouring pages
            DayRange leftRange = CalendarUtils.getMonthRange(IMonthDiagramContract.PagePosition.LEFT, adapter.fetchSelectedDate());
            // As for the centre page, the load ends one day past the range's endDay.
            adapter.getDiagramModel().loadDayEvent(leftRange.getStartDay(), leftRange.getEndDay() + 1, refresh);
            // The selected date is fetched again here, so each range comes from what the adapter
            // returns at that call; within this method the left load is always requested first.
            DayRange rightRange = CalendarUtils.getMonthRange(IMonthDiagramContract.PagePosition.RIGHT, adapter.fetchSelectedDate());
            adapter.getDiagramModel().loadDayEvent(rightRange.getStartDay(), rightRange.getEndDay() + 1, refresh);
        }
    }
}
