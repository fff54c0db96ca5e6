/*
 * Follow-up state callback that ignores the state it receives and only turns lunar display off.
 */
package com.zalvolia.android.ecp.calendar.impl.vm

import app.calendar.callback.DaysDiagramState

class MoveLogicDateToTodayHideLunar(private val model: DaysDiagramModel) :
    Function1<DaysDiagramState, Unit> {
    override fun invoke(currentState: DaysDiagramState) {
        model.timeModeAdapter.setShowLunar(false)
    }
}
