/*
 * Builds a day, hour and minute picker from three WheelViews inflated from one layout, with an
 * AM/PM wheel path for 12-hour mode chosen by is24Hour. The day wheel counts days from startDate,
 * the hour wheel shows hours 0 to 23, and the minute wheel shows five-minute steps. One
 * HourChangeListener on every wheel turns their positions into a CalendarDate, while
 * setSelectedTime goes the other way and rounds the minute up to a step. Construction runs three
 * PatchProxy-guarded steps in order; the later two read the wheel fields and is24Hour set in the
 * first.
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
import app.epoxy.time.format.WeekNamesProvider;
import app.epoxy.time.hour.AmPmPickerAdapter;
import app.epoxy.time.hour.HourWheelAdapter;
import app.epoxy.time.hour.RangePickerAdapter;
import app.epoxy.time.hour.WeekdayPickerAdapter;
import app.support.utils.AppUtils;

public class TimePickerView extends BasePickerView {
    public WheelView amPmWheel;
    /**
     * Adapter of the day wheel, anchored at startDate.
     */
    public WeekdayPickerAdapter dateAdapter;

    public WheelView minuteWheel;

    /**
     * Boxed flag read with booleanValue(), so the first constructor step has to set it before the
     * others run.
     */
    public Boolean is24Hour;

    /**
     * Last time set through setSelectedTime, or built by HourChangeListener after a wheel change.
     */
    public CalendarDate selectedTime;

    public String[] weekShortNames;

    public Context context;
    public WheelView dayWheel;
    public WheelView hourWheel;
    public BasePickerView.PickListener listener;

    public View rootView;
    /**
     * Kept so that HourChangeListener and setSelectedTime can read its step when converting
     * between minute and index.
     */
    public RangePickerAdapter minuteAdapter;
    public AmPmPickerAdapter amPmAdapter;
    /**
     * Day index 0 of the day wheel; HourChangeListener adds day offsets to it, and setSelectedTime
     * measures offsets from it.
     */
    public CalendarDate startDate;

    public TimePickerView(Context context, ViewGroup viewGroup, BasePickerView.PickListener pickListener) {
        RangePickerAdapter rangePickerAdapter;
        this.listener = pickListener;
        if (!PatchProxy.proxy(new Object[]{context, viewGroup}, this, null, false, 16092).isSupported) {
            this.context = context;
            // Set before the listener and adapter steps, which branch on it.
            this.is24Hour = true;
            LayoutInflater inflater = LayoutInflater.from(context);
            View layout = inflater.inflate(R.layout.view_wheels_date_hour_min_twentyfour, viewGroup, false);
            this.rootView = layout;
            View leftView = layout.findViewById(R.id.wheel_left);
            this.dayWheel = (WheelView) leftView;
            View middleView = this.rootView.findViewById(R.id.wheel_middle);
            this.hourWheel = (WheelView) middleView;
            View rightView = this.rootView.findViewById(R.id.wheel_right);
            this.minuteWheel = (WheelView) rightView;
            // The 16 dp value is converted to pixels once and used as padding on both outer
            // wheels.
            int dpToPx = WeekNamesProvider.dpToPx(16.0f);
            WheelView leftWheel = this.dayWheel;
            WeekNamesProvider.setPadding(leftWheel, dpToPx, 0, 0, 0);
            WheelView rightWheel = this.minuteWheel;
            WeekNamesProvider.setPadding(rightWheel, 0, 0, dpToPx, 0);
            this.dayWheel.setCyclic(true);
            AppUtils.setWheelColorFromRes(this.context, (int) R.color.text_title, this.minuteWheel);
            AppUtils.setWheelColorFromRes(this.context, (int) R.color.text_title, this.hourWheel);
            AppUtils.setWheelColorFromRes(this.context, (int) R.color.text_title, this.dayWheel);
        }
        if (!PatchProxy.proxy(new Object[0], this, null, false, 16091).isSupported) {
            // A single listener serves every wheel because it rereads all of them on each change.
            HourChangeListener hourChangeListener = new HourChangeListener(this);
            this.minuteWheel.setOnItemSelectedListener(hourChangeListener);
            this.hourWheel.setOnItemSelectedListener(hourChangeListener);
            this.dayWheel.setOnItemSelectedListener(hourChangeListener);
            if (!this.is24Hour.booleanValue()) {
                this.amPmWheel.setOnItemSelectedListener(hourChangeListener);
                this.hourWheel.setLoopChangeListener(new TimePickerCallback(this));
            }
        }
        if (!PatchProxy.proxy(new Object[0], this, null, false, 16086).isSupported) {
            String[] weekNames = this.context.getResources().getStringArray(R.array.week_short);
            this.weekShortNames = weekNames;
            this.startDate = new CalendarDate(2010, 1, 1, 0, 0, 0);
            this.dateAdapter = new WeekdayPickerAdapter(this.startDate, 0, 22000, this.weekShortNames, false, "");
            this.dayWheel.setDividerType(WheelView.DividerType.FILL);
            this.dayWheel.setDividerColor(UiUtils.getColorById(R.color.line_divider_default));
            this.dayWheel.setAdapter(this.dateAdapter);
            this.hourWheel.setShowTwoFigure(true);
            this.hourWheel.setDividerType(WheelView.DividerType.FILL);
            this.hourWheel.setDividerColor(UiUtils.getColorById(R.color.line_divider_default));
            if (!this.is24Hour.booleanValue()) {
                this.amPmAdapter = new AmPmPickerAdapter();
                this.amPmWheel.setDividerType(WheelView.DividerType.FILL);
                this.amPmWheel.setDividerColor(UiUtils.getColorById(R.color.line_divider_default));
                WheelView amPmWheelView = this.amPmWheel;
                amPmWheelView.setAdapter(this.amPmAdapter);
                this.hourWheel.setAdapter(new HourWheelAdapter());
            } else {
                WheelView middleWheel = this.hourWheel;
                // Index equals hour, which lets setSelectedTime pass getHour() straight to
                // setCurrentItem.
                middleWheel.setAdapter(new RangePickerAdapter(0, 23));
            }
            this.minuteWheel.setShowTwoFigure(true);
            this.minuteWheel.setDividerType(WheelView.DividerType.FILL);
            this.minuteWheel.setDividerColor(UiUtils.getColorById(R.color.line_divider_default));
            // Minutes 0 to 55 with step 5 make 12 items, where index n means minute 5n.
            rangePickerAdapter = new RangePickerAdapter(0, 55, 5);
            this.minuteAdapter = rangePickerAdapter;
            WheelView rightWheel = this.minuteWheel;
            rightWheel.setAdapter(rangePickerAdapter);
        }
    }

    /**
     * Positions every wheel for a date. Day and hour are set first, so the minute rounding below
     * can then move them forward.
     */
    public void setSelectedTime(CalendarDate calendarDate) {
        int dayOffset;
        if (PatchProxy.proxy(new Object[]{calendarDate}, this, null, false, 16094).isSupported) {
            return;
        }
        // Stored as given, so it keeps the unrounded minute even when the minute wheel shows a
        // rounded one.
        this.selectedTime = calendarDate;
        WheelView leftWheel = this.dayWheel;
        CalendarDate start = this.startDate;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{start, calendarDate}, this, null, false, 16093);
        if (result.isSupported) {
            dayOffset = ((Integer) result.result).intValue();
        } else {
            // The day index is the Julian day difference, so a date 40 days after startDate lands
            // on index 40. PatchProxy can supply the offset instead.
            dayOffset = calendarDate.getJulianDay() - start.getJulianDay();
        }
        leftWheel.setCurrentItem(dayOffset);
        if (this.is24Hour.booleanValue()) {
            this.hourWheel.setCurrentItem(this.selectedTime.getHour());
        } else {
            this.hourWheel.setCurrentItem(this.selectedTime.getHourForTwelve());
            this.amPmWheel.setCurrentItem(this.selectedTime.getAMPM());
        }
        WheelView rightWheel = this.minuteWheel;
        int minute = this.selectedTime.getMinute();
        RangePickerAdapter adapter = this.minuteAdapter;
        // Round up to the next minute step
        int minuteIndex = minute / adapter.step;
        // For minute 37: 37 / 5 is 7, and the remainder 2 adds one, giving index 8, which is
        // minute 40.
        if (this.selectedTime.getMinute() % minuteAdapter.step != 0) {
            minuteIndex++;
        }
        // Past the last minute item: show minute 0 of the next hour, and of the next day after 23.
        if (minuteIndex >= 60 / adapter.step) {
            minuteIndex = 0;
            if (this.is24Hour.booleanValue()) {
                // For 23:58 the index becomes 12, which resets to 0; hour 24 wraps to 0, and the
                // day wheel moves to dayOffset + 1.
                int nextHour = this.selectedTime.getHour() + 1;
                if (nextHour == 24) {
                    nextHour = 0;
                    leftWheel.setCurrentItem(dayOffset + 1);
                }
                this.hourWheel.setCurrentItem(nextHour);
            }
        }
        rightWheel.setCurrentItem(minuteIndex);
    }

    /**
     * Reapplies the title color and invalidates each wheel, including the AM/PM wheel only when
     * not in 24-hour mode.
     */
    public void refreshColors() {
        if (!PatchProxy.proxy(new Object[0], this, null, false, 16090).isSupported) {
            AppUtils.setWheelColorFromRes(this.context, (int) R.color.text_title, this.minuteWheel);
            AppUtils.setWheelColorFromRes(this.context, (int) R.color.text_title, this.hourWheel);
            AppUtils.setWheelColorFromRes(this.context, (int) R.color.text_title, this.dayWheel);
            if (!this.is24Hour.booleanValue()) {
                AppUtils.setWheelColorFromRes(this.context, (int) R.color.text_title, this.amPmWheel);
                this.amPmWheel.invalidate();
            }
            this.minuteWheel.invalidate();
            this.hourWheel.invalidate();
            this.dayWheel.invalidate();
        }
    }
}
