package com.zalvolia.android.ecp.ui.widget.pickerview

import java.util.Calendar
import java.util.TimeZone

/**
 * A day and time on the calendar of a time zone, as the pickers step through it.
 */
class CalendarDate(val calendar: Calendar) {
    constructor(other: CalendarDate) : this(other.calendar.clone() as Calendar)

    /** The same instant, read in [timeZone]. */
    constructor(other: CalendarDate, timeZone: TimeZone) :
        this(Calendar.getInstance(timeZone).apply { timeInMillis = other.calendar.timeInMillis })

    /** Adds [amount] of a java.util.Calendar [field] (5 is the day of the month). */
    fun add(field: Int, amount: Int) = calendar.add(field, amount)

    /** 1 for Sunday up to 7 for Saturday. */
    fun getWeekDay(): Int = calendar.get(Calendar.DAY_OF_WEEK)
}
