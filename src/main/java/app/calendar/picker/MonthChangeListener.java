/*
 * Month wheel listener: for selected index i (month i + 1), it rebuilds the day wheel for the year
 * shown on the year wheel, then reports the date. Because the rebuild comes first,
 * notifyDateSelected reads a day index already clamped to the new month's last item.
 */
package app.calendar.picker;

import com.bytedance.hotfix.PatchProxy;

import java.util.Objects;

public class MonthChangeListener implements WheelItemSelectedListener {
    public final CalendarPickerView picker;

    public MonthChangeListener(CalendarPickerView calendarPickerView) {
        this.picker = calendarPickerView;
    }

    @Override
    public void onItemSelected(int i) {
        if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, null, false, 15988).isSupported) {
            return;
        }
        Objects.requireNonNull(this.picker);
        CalendarPickerView calendarPickerView = this.picker;
        int year = calendarPickerView.yearWheel.getCurrentItem() + 1900;
        Objects.requireNonNull(this.picker);
        CalendarPickerView.updateDayWheel(calendarPickerView, year, i + 1);
        CalendarPickerView.notifyDateSelected(this.picker);
    }
}
