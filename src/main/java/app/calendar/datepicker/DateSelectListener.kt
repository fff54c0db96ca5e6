package app.calendar.datepicker

import com.zalvolia.android.ecp.calendar.impl.util.CalendarDate

/**
 * Listener when a date is picked.
 */
fun interface DateSelectListener {

    /**
     * This is a fun interface, so callers can pass a lambda.
     */
    fun onDateSelected(calendarDate: CalendarDate)
}
