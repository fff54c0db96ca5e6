package app.calendar.callback;

import app.calendar.monthchip.DayRange;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.calendar.impl.model.IMonthDiagramContract$PagePosition;
import com.zalvolia.android.ecp.calendar.impl.vm.MonthTimeModeAdapter;

import calendar.util.CalendarUtils;

/**
 * Preloads the months of the left and right neighbour pages around the adapter's current date. The
 * refresh flag is passed unchanged to both loads, left first.
 */
public final /* synthetic */ class MonthTimeModeUpdater implements Runnable {
    public final /* synthetic */ MonthTimeModeAdapter adapter;
    public final /* synthetic */ boolean refresh;

    public /* synthetic */ MonthTimeModeUpdater(MonthTimeModeAdapter monthTimeModeAdapter, boolean z) {
        this.adapter = monthTimeModeAdapter;
        this.refresh = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MonthTimeModeAdapter adapter = this.adapter;
        boolean refresh = this.refresh;
        if (!PatchProxy.proxy(new Object[]{adapter, new Byte((byte) (refresh ? 1 : 0))}, null, null, true, 3320).isSupported) {
            // Load the months shown on the neighbouring pages
            DayRange leftRange = CalendarUtils.getPageMonth(IMonthDiagramContract$PagePosition.LEFT, adapter.getCurrentDate());
            // Each page month is passed as month + 1. For example, a range month of 11 is loaded
            // as 12.
            adapter.monthLoader.loadMonth(leftRange.year, leftRange.month + 1, refresh);
            DayRange rightRange = CalendarUtils.getPageMonth(IMonthDiagramContract$PagePosition.RIGHT, adapter.getCurrentDate());
            adapter.monthLoader.loadMonth(rightRange.year, rightRange.month + 1, refresh);
        }
    }
}
