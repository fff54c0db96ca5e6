/*
 * Year wheel listener: for selected index i (year 1900 + i), it rebuilds the day wheel for that
 * year and the month shown on the month wheel, then reports the date. DayPickerAdapter takes the
 * year as well, so a year change can alter the day items before notifyDateSelected reads them.
 */
package app.calendar.picker;

import com.bytedance.hotfix.PatchProxy;

import java.util.Objects;

public class YearChangeListener implements WheelItemSelectedListener {
    public final CalendarPickerView picker;

    public YearChangeListener(CalendarPickerView calendarPickerView) {
        this.picker = calendarPickerView;
    }

    @Override
    public void onItemSelected(int i) {
        if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, null, false, 15987).isSupported) {
            return;
        }
        Objects.requireNonNull(this.picker);
        CalendarPickerView calendarPickerView = this.picker;
        int month = calendarPickerView.monthWheel.getCurrentItem() + 1;
        Objects.requireNonNull(this.picker);
        CalendarPickerView.updateDayWheel(calendarPickerView, i + 1900, month);
        CalendarPickerView.notifyDateSelected(this.picker);
    }
}
