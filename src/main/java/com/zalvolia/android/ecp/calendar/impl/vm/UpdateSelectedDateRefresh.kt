/*
 * Post-update callback that passes the previous and the new selected date to the time-mode adapter
 * and ignores its state argument.
 */
package com.zalvolia.android.ecp.calendar.impl.vm

import app.calendar.callback.DaysDiagramState
import com.zalvolia.android.ecp.calendar.impl.util.CalendarDate

class UpdateSelectedDateRefresh(
    private val model: DaysDiagramModel,
    private val preSelectDate: CalendarDate,
    private val date: CalendarDate
) :
    Function1<DaysDiagramState, Unit> {
    override fun invoke(it: DaysDiagramState) {
        model.timeModeAdapter.setDates(preSelectDate, date)
    }
}
