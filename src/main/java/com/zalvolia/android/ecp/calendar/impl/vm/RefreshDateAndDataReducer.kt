/*
 * Reducer that returns a copy of the diagram state whose currentDate is the date captured at
 * construction; every other field carries over through copy.
 */
package com.zalvolia.android.ecp.calendar.impl.vm

import app.calendar.callback.DaysDiagramState
import com.zalvolia.android.ecp.calendar.impl.util.CalendarDate

class RefreshDateAndDataReducer(private val currentDate: CalendarDate) :
    Function1<DaysDiagramState, DaysDiagramState> {
    override fun invoke(it: DaysDiagramState): DaysDiagramState {
        return it.copy(
            currentDate = currentDate
        )
    }
}
