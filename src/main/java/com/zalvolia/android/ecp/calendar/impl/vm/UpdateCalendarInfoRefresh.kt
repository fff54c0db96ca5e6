/*
 * Follow-up state callback that ignores its argument and turns lunar display off in the time-mode
 * adapter.
 */
package com.zalvolia.android.ecp.calendar.impl.vm

import app.calendar.callback.DaysDiagramState

class UpdateCalendarInfoRefresh(private val model: DaysDiagramModel) :
    Function1<DaysDiagramState, Unit> {
    override fun invoke(it: DaysDiagramState) {
        model.timeModeAdapter.setShowLunar(false)
    }
}
