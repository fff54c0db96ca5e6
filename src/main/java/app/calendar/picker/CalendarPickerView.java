/*
 * Builds a year, month and day picker from three WheelViews inflated from one layout, and turns
 * wheel positions into a CalendarDate and back. Each wheel maps index to value by an offset: year
 * index 0 is 1900, and month and day index 0 are 1. YearChangeListener and MonthChangeListener
 * rebuild the day wheel through updateDayWheel before calling notifyDateSelected, which reads all
 * three wheels and hands the date to the listener; DayChangeListener only notifies. setDate goes
 * the other way and positions the wheels from a date. Each step is wrapped in a PatchProxy.proxy
 * check and is skipped when that check reports isSupported.
 */
package app.calendar.picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.calendar.impl.util.CalendarDate;
import com.zalvolia.android.ecp.ui.widget.pickerview.WheelView;

import app.animation.UiUtils;
import app.calendar.time.picker.DateSelectListener;
import app.epoxy.time.hour.DayPickerAdapter;
import app.epoxy.time.hour.ListPickerAdapter;
import app.epoxy.time.hour.RangePickerAdapter;
import app.support.utils.AppUtils;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class CalendarPickerView extends BasePickerView {
    /**
     * Raw arrays from R.array.month_big and R.array.month_little; their list forms, bigMonthList
     * and littleMonthList, are handed to every DayPickerAdapter this picker builds.
     */
    public String[] bigMonthNames;
    public List<String> bigMonthList;
    /**
     * Receives each date from notifyDateSelected, which casts it to DateSelectListener, so a
     * listener of any other type fails there with ClassCastException.
     */
    public BasePickerView.PickListener listener;
    public WheelView monthWheel;

    public String[] littleMonthNames;
    public List<String> littleMonthList;
    public WheelView dayWheel;

    public String[] weekShortNames;
    public WheelView yearWheel;

    /**
     * Last date passed to setDate; the dates reported to the listener are read from the wheels,
     * not from this field.
     */
    public CalendarDate selectedDate;

    /**
     * Labels for the month wheel, in wheel order: entry 0 is read back as month 1.
     */
    public String[] monthAbbrs;

    public Context context;

    public View rootView;

    /**
     * Runs three steps in order: inflate the wheels, attach the change listeners, then set up
     * adapters and styling. The later steps use the wheel fields the first one assigns. The month
     * abbreviations are loaded before all of this, from PatchProxy's result when it is supported
     * and otherwise from the app resources.
     */
    public CalendarPickerView(Context context, ViewGroup viewGroup, BasePickerView.PickListener pickListener) {
        String[] abbreviations;
        this.listener = pickListener;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(R.array.Lark_Calendar_MonthAbbr)}, null, null, true, 16103);
        if (result.isSupported) {
            abbreviations = (String[]) result.result;
        } else {
            abbreviations = UiUtils.getAppResources().getStringArray(R.array.Lark_Calendar_MonthAbbr);
        }
        this.monthAbbrs = abbreviations;
        if (!PatchProxy.proxy(new Object[]{context, viewGroup}, this, null, false, 16000).isSupported) {
            this.context = context;
            LayoutInflater inflater = LayoutInflater.from(context);
            // attachToRoot is false, so rootView is not added to viewGroup here.
            View layout = inflater.inflate(R.layout.multi_time_view_wheels_year_month_date, viewGroup, false);
            this.rootView = layout;
            View leftView = layout.findViewById(R.id.wheel_left);
            this.yearWheel = (WheelView) leftView;
            View middleView = this.rootView.findViewById(R.id.wheel_middle);
            this.monthWheel = (WheelView) middleView;
            View rightView = this.rootView.findViewById(R.id.wheel_right);
            this.dayWheel = (WheelView) rightView;
            AppUtils.setWheelColorFromRes(this.context, (int) R.color.text_title, this.yearWheel);
            AppUtils.setWheelColorFromRes(this.context, (int) R.color.text_title, this.monthWheel);
            AppUtils.setWheelColorFromRes(this.context, (int) R.color.text_title, this.dayWheel);
        }
        if (!PatchProxy.proxy(new Object[0], this, null, false, 15998).isSupported) {
            // Each listener keeps this picker so it can read the other wheels when its own wheel
            // changes.
            YearChangeListener yearChangeListener = new YearChangeListener(this);
            MonthChangeListener monthChangeListener = new MonthChangeListener(this);
            DayChangeListener dayChangeListener = new DayChangeListener(this);
            WheelView leftWheel = this.yearWheel;
            leftWheel.setOnItemSelectedListener(yearChangeListener);
            WheelView middleWheel = this.monthWheel;
            middleWheel.setOnItemSelectedListener(monthChangeListener);
            WheelView rightWheel = this.dayWheel;
            rightWheel.setOnItemSelectedListener(dayChangeListener);
        }
        if (!PatchProxy.proxy(new Object[0], this, null, false, 15992).isSupported) {
            String[] bigMonths = this.context.getResources().getStringArray(R.array.month_big);
            this.bigMonthNames = bigMonths;
            String[] littleMonths = this.context.getResources().getStringArray(R.array.month_little);
            this.littleMonthNames = littleMonths;
            this.bigMonthList = Arrays.asList(this.bigMonthNames);
            this.littleMonthList = Arrays.asList(this.littleMonthNames);
            String[] weekNames = this.context.getResources().getStringArray(R.array.week_short);
            this.weekShortNames = weekNames;
            this.yearWheel.isCenterLabel(false);
            this.yearWheel.setDividerType(WheelView.DividerType.FILL);
            this.yearWheel.setDividerColor(UiUtils.getColorById(R.color.line_divider_default));
            // notifyDateSelected adds 1900 to this wheel's index and setDate subtracts it, so the
            // range has to start at 1900.
            RangePickerAdapter yearPickerAdapter = new RangePickerAdapter(1900, 2099);
            yearPickerAdapter.selectedIndex = 0;
            this.yearWheel.setAdapter(yearPickerAdapter);
            this.monthWheel.setDividerType(WheelView.DividerType.FILL);
            this.monthWheel.setDividerColor(UiUtils.getColorById(R.color.line_divider_default));
            // The month wheel shows monthAbbrs in order; index 0 is read back as month 1.
            List<String> monthList = Arrays.asList(this.monthAbbrs);
            this.monthWheel.setAdapter(new ListPickerAdapter(monthList));
            this.monthWheel.isCenterLabel(false);
            this.dayWheel.setDividerType(WheelView.DividerType.FILL);
            this.dayWheel.setDividerColor(UiUtils.getColorById(R.color.line_divider_default));
            // Until setDate or a year or month change rebuilds it, the day wheel is built for
            // month 1 of 1900.
            this.dayWheel.setAdapter(new DayPickerAdapter(1900, 1, this.weekShortNames, this.bigMonthList, this.littleMonthList));
        }
    }

    /**
     * Rebuilds the day wheel for year and 1-based month. It keeps the current day index,
     * clamped to the new last item: with 30 items, index 30 becomes 29.
     */
    public static void updateDayWheel(CalendarPickerView calendarPickerView, int year, int month) {
        if (PatchProxy.proxy(new Object[]{calendarPickerView, new Integer(year), new Integer(month)}, null, null, true, 15996).isSupported) {
            return;
        }
        Objects.requireNonNull(calendarPickerView);
        if (!PatchProxy.proxy(new Object[]{new Integer(year), new Integer(month)}, calendarPickerView, null, false, 15991).isSupported) {
            // Read before setAdapter replaces the adapter, so the old position can be carried over
            // to the new one.
            int currentItem = calendarPickerView.dayWheel.getCurrentItem();
            // The fresh adapter for the given year and month sets how many day items exist, which
            // the clamp below checks against.
            calendarPickerView.dayWheel.setAdapter(new DayPickerAdapter(year, month, calendarPickerView.weekShortNames, calendarPickerView.bigMonthList, calendarPickerView.littleMonthList));
            int count = currentItem > calendarPickerView.dayWheel.getAdapter().getCount() - 1 ? calendarPickerView.dayWheel.getAdapter().getCount() - 1 : currentItem;
            calendarPickerView.dayWheel.setCurrentItem(count);
        }
    }

    /**
     * Reads all three wheels into a fresh CalendarDate and passes it to listener. Each of the
     * three change listeners calls it after any day-wheel rebuild.
     */
    public static void notifyDateSelected(CalendarPickerView calendarPickerView) {
        if (PatchProxy.proxy(new Object[]{calendarPickerView}, null, null, true, 15999).isSupported) {
            return;
        }
        // A null picker fails here with NullPointerException, before any wheel is read.
        Objects.requireNonNull(calendarPickerView);
        if (!PatchProxy.proxy(new Object[0], calendarPickerView, null, false, 15994).isSupported) {
            CalendarDate calendarDate = new CalendarDate();
            CalendarDate.roundSecond(calendarDate);
            // Year index 5 gives 1905; the month and day values are one above their indexes.
            int yearIndex = calendarPickerView.yearWheel.getCurrentItem();
            calendarDate.setYear(yearIndex + 1900);
            int monthIndex = calendarPickerView.monthWheel.getCurrentItem();
            calendarDate.setMonth(monthIndex + 1);
            int dayIndex = calendarPickerView.dayWheel.getCurrentItem();
            calendarDate.setMonthDay(dayIndex + 1);
            ((DateSelectListener) calendarPickerView.listener).onDateSelected(calendarDate);
        }
    }

    /**
     * Positions the wheels for a date using the reverse offsets of notifyDateSelected. The day
     * wheel gets a new adapter for the date's own year and month before its index is set, so a day
     * such as 31 has an item to land on even if the previous adapter was for a shorter month.
     */
    public void setDate(CalendarDate calendarDate) {
        if (PatchProxy.proxy(new Object[]{calendarDate}, this, null, false, 16001).isSupported) {
            return;
        }
        this.selectedDate = calendarDate;
        int year = calendarDate.getYear();
        int month = this.selectedDate.getMonth();
        int monthDay = this.selectedDate.getMonthDay();
        // A year outside the wheel's range gives an index outside it: 1899 maps to -1.
        this.yearWheel.setCurrentItem(year - 1900);
        this.monthWheel.setCurrentItem(month - 1);
        this.dayWheel.setAdapter(new DayPickerAdapter(year, month, this.weekShortNames, this.bigMonthList, this.littleMonthList));
        this.dayWheel.setCurrentItem(monthDay - 1);
    }

    /**
     * Reapplies the title color to all three wheels and invalidates them so they redraw with it.
     */
    public void refreshColors() {
        if (!PatchProxy.proxy(new Object[0], this, null, false, 15997).isSupported) {
            AppUtils.setWheelColorFromRes(this.context, (int) R.color.text_title, this.yearWheel);
            AppUtils.setWheelColorFromRes(this.context, (int) R.color.text_title, this.monthWheel);
            AppUtils.setWheelColorFromRes(this.context, (int) R.color.text_title, this.dayWheel);
            this.yearWheel.invalidate();
            this.monthWheel.invalidate();
            this.dayWheel.invalidate();
        }
    }
}
