/*
 * Observer that takes month chip data for one month and hands it to the single MonthPageView whose
 * start date has the same Julian day. The candidate pages come from the page positions list given
 * at construction, looked up in the MonthDiagramView's adapter in list order. The first matching
 * page gets the weekly, daily and semester data and the search stops. When no page matches, the
 * data is only logged and then dropped.
 */
package app.calendar.month.binding;

import androidx.lifecycle.Observer;

import app.calendar.monthchip.MonthChipData;
import app.calendar.monthchip.MonthChipLiveData;
import app.view.pager.ViewPagerAdapter;
import app.support.utils.AppUtils;

import com.bytedance.edu.log.api.LogDelegator;
import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.calendar.impl.model.IMonthDiagramContract.PagePosition;
import com.zalvolia.android.ecp.calendar.impl.util.CalendarDate;
import com.zalvolia.android.ecp.calendar.impl.view.month.MonthDiagramView;
import com.zalvolia.android.ecp.calendar.impl.view.month.MonthPageView;

import java.util.List;
import java.util.Objects;

public final /* synthetic */ class MonthChipsObserver implements Observer {
    public final /* synthetic */ MonthDiagramView monthDiagramView;
    public final /* synthetic */ List pagePositions;

    public /* synthetic */ MonthChipsObserver(MonthDiagramView monthDiagramView, List list) {
        this.monthDiagramView = monthDiagramView;
        this.pagePositions = list;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        MonthDiagramView diagramView = this.monthDiagramView;
        List positions = this.pagePositions;
        MonthChipLiveData liveData = (MonthChipLiveData) obj;
        if (!PatchProxy.proxy(new Object[]{diagramView, positions, liveData}, null, null, true, 2958).isSupported) {
            // Logs the start Julian day and the number of weekly instances before any page lookup,
            // so the line appears even when no page matches.
            LogDelegator.INSTANCE.d("MonthDiagramView",
                    AppUtils.newStringBuilder("bindLiveData monthChipLiveData=").append(liveData.getStartJulianDay()).append(", ")
                            .append(liveData.getMonthChipData().getWeeklyInstance().size()).toString());
            Objects.requireNonNull(diagramView);
            if (!PatchProxy.proxy(new Object[]{positions, liveData}, diagramView, null, false, 2957).isSupported) {
                // Hand the data to the page whose start date matches
                for (PagePosition position : (List<PagePosition>) positions) {
                    // The adapter field is read on every pass, and a null adapter or a null page
                    // just moves on to the next position.
                    ViewPagerAdapter adapter = diagramView.adapter;
                    MonthPageView pageView;
                    if (adapter == null) {
                        pageView = null;
                    } else {
                        pageView = (MonthPageView) adapter.getPageView(position.getNumber());
                    }
                    if (pageView == null) {
                        continue;
                    }
                    CalendarDate startDate = pageView.getStartDate();
                    // A page with a null start date never matches; for example data starting at
                    // the right page's Julian day reaches only that page.
                    if (startDate != null && startDate.getJulianDay() == liveData.getStartJulianDay()) {
                        MonthChipData data = liveData.getMonthChipData();
                        pageView.setMonthData(data.getWeeklyInstance(), data.getDailyEventsInstance(), data.getWeeklyLeftMax(), data.getDailySemestersInstance(), data.getWeeklySemestersDate());
                        return;
                    }
                }
            }
        }
    }
}
