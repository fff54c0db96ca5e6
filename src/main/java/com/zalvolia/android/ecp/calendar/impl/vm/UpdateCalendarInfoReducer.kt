/*
 * Reducer that replaces the state's subscribeCalendars with the captured list and keeps every
 * other field through copy.
 */
package com.zalvolia.android.ecp.calendar.impl.vm

import app.calendar.callback.DaysDiagramState
import com.zalvolia.android.ecp.model.Calendar

class UpdateCalendarInfoReducer(private val newList: List<Calendar>) :
    Function1<DaysDiagramState, DaysDiagramState> {
    override fun invoke(it: DaysDiagramState): DaysDiagramState {
        return it.copy(subscribeCalendars = newList)
    }
}
