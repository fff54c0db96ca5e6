/*
 * Reducer that returns a copy of the state with selectedDate set to the captured date; all other
 * fields are kept.
 */
package com.zalvolia.android.ecp.calendar.impl.vm

import app.calendar.callback.DaysDiagramState
import com.zalvolia.android.ecp.calendar.impl.util.CalendarDate

class UpdateSelectedDateReducer(private val date: CalendarDate) :
    Function1<DaysDiagramState, DaysDiagramState> {
    override fun invoke(it: DaysDiagramState): DaysDiagramState {
        return it.copy(selectedDate = date)
    }
}
