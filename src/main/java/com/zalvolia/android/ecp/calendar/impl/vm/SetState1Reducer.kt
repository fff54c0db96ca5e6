/*
 * Wraps another reducer so that each call first logs the selected Julian day of the incoming
 * state, then returns the wrapped reducer's result.
 */
package com.zalvolia.android.ecp.calendar.impl.vm

import app.calendar.callback.DaysDiagramState
import com.bytedance.edu.log.api.LogDelegator

class SetState1Reducer(private val reducer: (DaysDiagramState) -> DaysDiagramState) :
    Function1<DaysDiagramState, DaysDiagramState> {
    override fun invoke(it: DaysDiagramState): DaysDiagramState {
        // Runs before the wrapped reducer, so the logged day is the value before reduction.
        LogDelegator.d("DaysDiagramModel", "setState1 result=${it.selectedDate.julianDay}")
        return reducer(it)
    }
}
