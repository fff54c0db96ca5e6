package app.calendar.datepicker

import com.zalvolia.android.ecp.calendar.impl.util.CalendarDate

/**
 * Callback of the date picker
 */
interface DatePickerCallback {

    /**
     * Request reset of the date picker
     */
    fun onReset()

    /**
     * Request confirm the selected date
     */
    fun onConfirm()

    /**
     * Request sync to new date
     */
    fun onDateChanged(newDate: CalendarDate)
}
