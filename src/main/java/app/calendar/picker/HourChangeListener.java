/*
 * Shared selection listener for TimePickerView's wheels. Whichever wheel changed, it rebuilds the
 * whole date from startDate plus every wheel's offset, sends that date to the picker's listener,
 * and stores it as selectedTime. The index argument is therefore unused.
 */
package app.calendar.picker;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.calendar.impl.util.CalendarDate;

import app.calendar.time.picker.DateSelectListener;
import app.epoxy.time.hour.RangePickerAdapter;

import java.util.Objects;

public class HourChangeListener implements WheelItemSelectedListener {
    public final TimePickerView picker;

    public HourChangeListener(TimePickerView timePickerView) {
        this.picker = timePickerView;
    }

    @Override
    public void onItemSelected(int i) {
        if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, null, false, 16081).isSupported) {
            return;
        }
        TimePickerView timePickerView = this.picker;
        if (!PatchProxy.proxy(new Object[]{timePickerView}, null, null, true, 16085).isSupported) {
            Objects.requireNonNull(timePickerView);
            if (!PatchProxy.proxy(new Object[0], timePickerView, null, false, 16089).isSupported) {
                // Offsets of each wheel are added to the start date
                CalendarDate calendarDate = new CalendarDate(timePickerView.startDate);
                int monthDay = calendarDate.getMonthDay();
                int dayIndex = timePickerView.dayWheel.getCurrentItem();
                // Day index n adds n to the start's day of month: index 3 turns day 1 into day 4.
                calendarDate.setMonthDay(monthDay + dayIndex);
                if (timePickerView.is24Hour.booleanValue()) {
                    int hour = calendarDate.getHour();
                    int hourIndex = timePickerView.hourWheel.getCurrentItem();
                    calendarDate.setHour(hour + hourIndex);
                } else {
                    int hour = calendarDate.getHour();
                    int amPmIndex = timePickerView.amPmWheel.getCurrentItem();
                    // The second AM/PM item adds 12: with index 1, hour index 3 and a start hour
                    // of 0, the hour is 15.
                    int hourWithAmPm = hour + (amPmIndex * 12);
                    int hourIndex = timePickerView.hourWheel.getCurrentItem();
                    calendarDate.setHour(hourWithAmPm + hourIndex);
                }
                int minute = calendarDate.getMinute();
                int minuteIndex = timePickerView.minuteWheel.getCurrentItem();
                RangePickerAdapter rangePickerAdapter = timePickerView.minuteAdapter;
                // The minute index counts steps: index 7 with step 5 is minute 35.
                calendarDate.setMinute(minute + (minuteIndex * rangePickerAdapter.step));
                ((DateSelectListener) timePickerView.listener).onDateSelected(calendarDate);
                // Stored only after the listener has been called, so during that call selectedTime
                // still holds the previous value.
                timePickerView.selectedTime = calendarDate;
            }
        }
    }
}
