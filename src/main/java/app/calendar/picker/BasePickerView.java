/*
 * Abstract base of the picker views, declaring the PickListener that receives picked dates.
 */
package app.calendar.picker;

import com.zalvolia.android.ecp.calendar.impl.util.CalendarDate;

public abstract class BasePickerView {

    public interface PickListener {
        void onDateSelected(CalendarDate date);
    }
}
