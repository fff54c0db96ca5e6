/*
 * Observer that rebinds the three month pages of a MonthDiagramView whenever a new first day of
 * the week is emitted.
 */
package app.calendar.month.binding;

import androidx.lifecycle.Observer;

import app.calendar.adapter.MonthPagerAdapter;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.calendar.api.CalendarSetting;
import com.zalvolia.android.ecp.calendar.impl.view.month.MonthDiagramView;

public final /* synthetic */ class MonthDiagramRefreshObserver implements Observer {
    public final /* synthetic */ MonthDiagramView monthDiagramView;

    public /* synthetic */ MonthDiagramRefreshObserver(MonthDiagramView monthDiagramView) {
        this.monthDiagramView = monthDiagramView;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        MonthDiagramView diagramView = this.monthDiagramView;
        // The emitted DayOfWeek is cast and passed only to PatchProxy; the rebinding below does
        // not take it as an argument.
        if (!PatchProxy.proxy(new Object[]{diagramView, (CalendarSetting.DayOfWeek) obj}, null, null, true, 2964).isSupported) {
            MonthPagerAdapter adapter = diagramView.adapter;
            // A null adapter skips the rebind; the second proxy check, made on the adapter, can
            // take over the rebind of all three pages.
            if (adapter != null && !PatchProxy.proxy(new Object[0], adapter, null, false, 999).isSupported) {
                // Redraw all three pages after the week start day changed
                adapter.bindPage(0);
                adapter.bindPage(1);
                adapter.bindPage(2);
            }
        }
    }
}
