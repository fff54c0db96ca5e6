/*
 * Points the model's logic Julian day at the current date held in the state, then hides lunar
 * dates when timeViewMode is 0.
 */
package com.zalvolia.android.ecp.calendar.impl.vm

import app.calendar.callback.DaysDiagramState

class MoveLogicDateToTodayCallback(private val model: DaysDiagramModel) :
    Function1<DaysDiagramState, Unit> {
    override fun invoke(currentState: DaysDiagramState) {
        model.logicJulianDay = currentState.currentDate.julianDay
        // For any other mode, only the logic day changes.
        if (currentState.timeViewMode == 0) {
            model.afterStateUpdate(MoveLogicDateToTodayHideLunar(model))
        }
    }

}
