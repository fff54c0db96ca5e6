/*
 * Predicate that accepts a calendar only when its calendarID equals the ID given at construction.
 */
package com.zalvolia.android.ecp.calendar.impl.vm

import com.zalvolia.android.ecp.model.Calendar

class CalendarIdMatch(private val calendarID: Long) : (Calendar) -> Boolean {
    override fun invoke(calendar: Calendar): Boolean {
        return calendar.calendarID == calendarID
    }
}
