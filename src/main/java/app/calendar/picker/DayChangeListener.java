/*
 * Day wheel listener: a new day changes no other wheel's contents, so it only calls
 * notifyDateSelected, which reports the date read from all three wheels; the index i is not used.
 */
package app.calendar.picker;

import com.bytedance.hotfix.PatchProxy;

public class DayChangeListener implements WheelItemSelectedListener {
    public final CalendarPickerView picker;

    public DayChangeListener(CalendarPickerView calendarPickerView) {
        this.picker = calendarPickerView;
    }

    @Override
    public void onItemSelected(int i) {
        if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, null, false, 15989).isSupported) {
            return;
        }
        CalendarPickerView.notifyDateSelected(this.picker);
    }
}
