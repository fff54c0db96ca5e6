/*
 * A function object that builds a new ShowToastEvent with the fixed text on every invocation.
 */
package com.zalvolia.android.ecp.app.settings.impl.viewmodel

import calendar.settings.viewmodel.CalendarViewEvent

class ShowToastProvider(private val text: String) : () -> CalendarViewEvent {
    override fun invoke(): CalendarViewEvent {
        return CalendarViewEvent.ShowToastEvent(text)
    }
}
