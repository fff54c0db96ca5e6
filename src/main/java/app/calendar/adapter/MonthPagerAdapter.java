/*
 * Drives a three-page month pager in which pages 0, 1 and 2 show the months before, of and after
 * the selected date. MonthDiagramViewModel supplies that selected date and today. The constructor
 * builds all three pages through createPageView, bindPage and bindPageData later recompute a
 * page's month and refresh it, and getDisplayDate reads the middle page. onItemInstantiated counts
 * instantiated pages and, on the third, tells the month view's work manager that the pages are
 * ready. Each method first calls PatchProxy.proxy and skips its own body when that reports
 * isSupported.
 */
package app.calendar.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.calendar.api.CalendarSetting;
import com.zalvolia.android.ecp.calendar.api.CalendarSettingDelegator;
import com.zalvolia.android.ecp.calendar.impl.util.CalendarDate;
import com.zalvolia.android.ecp.calendar.impl.view.month.MonthDiagramView;
import com.zalvolia.android.ecp.calendar.impl.view.month.MonthPageView;

import app.calendar.datepicker.DateSelectListener;
import app.calendar.helper.MonthGridHelper;
import app.calendar.month.binding.MonthDiagramHolder;
import app.calendar.monthdiagram.MonthDiagramViewModel;
import app.view.pager.PageHolder;
import app.view.pager.ViewPagerAdapter;

public class MonthPagerAdapter extends ViewPagerAdapter {
    /**
     * Source of both the selected date and today; getSelectedDate and getToday delegate to it.
     */
    public MonthDiagramViewModel selectListener;
    public DateSelectListener selectionHelper;
    /**
     * May be null, in which case onItemInstantiated skips the ready notification.
     */
    public MonthDiagramHolder monthViewHolder;
    // Number of instantiated pages; the month view is notified once all three exist.
    public int loadedPages;

    public MonthPagerAdapter(Context context, MonthDiagramViewModel listener) {
        super(context);
        this.selectListener = listener;
        // selectListener must already be set here, because createPageView reads the selected date
        // and today through it.
        if (!PatchProxy.proxy(new Object[0], this, null, false, 1973).isSupported) {
            this.holders[0] = new PageHolder(this.context);
            this.holders[0].setView(this.createPageView(0));
            this.holders[1] = new PageHolder(this.context);
            this.holders[1].setView(this.createPageView(1));
            this.holders[2] = new PageHolder(this.context);
            this.holders[2].setView(this.createPageView(2));
        }
    }

    @Override // app.view.pager.ViewPagerAdapter
    public void onItemInstantiated(int idx) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(idx)}, this, null, false, 994).isSupported) {
            return;
        }
        // The notice fires only when the count equals exactly 3, so later instantiations do not
        // repeat it.
        int i = this.loadedPages + 1;
        this.loadedPages = i;
        if (i == 3) {
            MonthDiagramHolder monthDiagramHolder = this.monthViewHolder;
            // With no holder yet, the third instantiation still uses up the count, so the ready
            // notice is not sent later.
            if (monthDiagramHolder != null) {
                MonthDiagramView monthView = monthDiagramHolder.monthDiagramView;
                if (!PatchProxy.proxy(new Object[]{monthView}, null, null, true, 2966).isSupported) {
                    monthView.monthWorkManager.onPagesReady();
                }
            }
        }
    }

    public View createPageView(int idx) {
        CalendarDate date;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(idx)}, this, null, false, 1000);
        if (result.isSupported) {
            return (View) result.result;
        }
        MonthPageView pageView = new MonthPageView(this.context);
        if (!PatchProxy.proxy(new Object[]{pageView, Integer.valueOf(idx)}, this, null, false, 990).isSupported) {
            CalendarSetting.DayOfWeek dayOfWeek = CalendarSettingDelegator.INSTANCE.getWeekStartDay();
            if (!PatchProxy.proxy(new Object[]{Integer.valueOf(idx), pageView, dayOfWeek}, this, null, false, 997).isSupported) {
                CalendarDate selected = getSelectedDate();
                // Page 0 shows the previous month, page 1 the selected one, page 2 the next.
                if (idx > 0) {
                    // For idx 2 this is modifyMonth(1) and for idx 1 it is modifyMonth(0); idx 0
                    // and any negative index take the -1 branch.
                    date = selected.modifyMonth(idx - 1);
                } else {
                    date = selected.modifyMonth(-1);
                }
                date.setMonthDay(1);
                pageView.setFirstDateOfMonth(date);
                // The week start day from settings decides where the visible grid begins for this
                // month.
                pageView.setStartDate(MonthGridHelper.INSTANCE.getGridStartForWeek(date, dayOfWeek));
                pageView.setSelectDate(getSelectedDate());
                pageView.setCurrentDate(getToday());
                pageView.refreshPageView();
            }
        }
        // The selection listener is attached even when the proxy checks above skipped the date
        // setup.
        if (!PatchProxy.proxy(new Object[]{pageView}, this, null, false, 995).isSupported) {
            pageView.setMonthDaySelectListener(new MonthPageCallback(this));
        }
        return pageView;
    }

    public void bindPage(int idx) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(idx)}, this, null, false, 996).isSupported) {
            // Always passes true, so the page gets the same month offset that createPageView uses.
            bindPageData(idx, true);
        }
    }

    public void bindPageData(int idx, boolean flag) {
        CalendarDate date;
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(idx), Byte.valueOf(flag ? (byte) 1 : (byte) 0)}, this, null, false, 998).isSupported) {
            MonthPageView view = (MonthPageView) getPageView(idx);
            // Nothing happens when getPageView has no view for idx.
            if (view != null) {
                CalendarDate selected = getSelectedDate();
                // With flag false, idx is ignored and the selected month itself is shown; for
                // example, bindPageData(2, false) shows the selected month, not the next one.
                if (flag) {
                    if (idx > 0) {
                        date = selected.modifyMonth(idx - 1);
                    } else {
                        date = selected.modifyMonth(-1);
                    }
                } else {
                    date = selected;
                }
                // Logs the date before it is moved to day 1.
                Log.d("MonthAda", date.toString());
                date.setMonthDay(1);
                view.setFirstDateOfMonth(date);
                view.setStartDate(MonthGridHelper.INSTANCE.getGridStartForWeek(date, CalendarSettingDelegator.INSTANCE.getWeekStartDay()));
                view.setCurrentDate(getToday());
                view.setSelectDate(getSelectedDate());
                // Unlike createPageView, this path also sets the week start day on the view and
                // turns lunar display on.
                view.setDayOfWeek(CalendarSettingDelegator.INSTANCE.getWeekStartDay());
                view.setIsShowLunarCalendar(true);
                view.refreshPageView();
            }
        }
    }

    public void clearPageSelection(int currentItem) {
        // Expects getPageView to return a MonthPageView for currentItem, with no null check like
        // the one in bindPageData.
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(currentItem)}, this, null, false, 992).isSupported) {
            ((MonthPageView) getPageView(currentItem)).clearSelectState();
        }
    }

    public CalendarDate getSelectedDate() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, null, false, 1002);
        if (result.isSupported) {
            return (CalendarDate) result.result;
        }
        return this.selectListener.getSelectedDate();
    }

    public CalendarDate getDisplayDate() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, null, false, 991);
        if (result.isSupported) {
            return (CalendarDate) result.result;
        }
        // Uses page 1's first day, but returns today instead when its month and year match
        // today's, so viewing the current month yields today's date and any other month yields its
        // first day. Both branches return a new CalendarDate rather than the page's or today's own
        // object.
        CalendarDate monthStart = ((MonthPageView) getPageView(1)).getFirstDateOfMonth();
        CalendarDate today = getToday();
        if (monthStart.getMonth() == today.getMonth() && monthStart.getYear() == today.getYear()) {
            return new CalendarDate(today);
        }
        return new CalendarDate(monthStart);
    }

    public CalendarDate getToday() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, null, false, 1001);
        if (result.isSupported) {
            return (CalendarDate) result.result;
        }
        return this.selectListener.fetchCurrentDate();
    }
}
