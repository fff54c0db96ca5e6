/*
 * Callback that moves the selected date to a given Julian day and asks the adapter to load the
 * events the new window needs.
 */
package com.zalvolia.android.ecp.calendar.impl.vm

import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.zalvolia.android.ecp.calendar.impl.util.CalendarDate
import app.calendar.callback.DaysDiagramState

class UpdateSelectedDate(private val selectDay: Int,
    private val model: DaysDiagramModel) : (DaysDiagramState) -> Unit {

    override fun invoke(state: DaysDiagramState) {
        if (PatchProxy.proxy(arrayOf(state), this, changeQuickRedirect, false, 3266).isSupported) {
            return
        }
        // The old date is kept in a local before updateState, so setDates receives both dates
        // directly and computes the newly uncovered days from them rather than from state.
        val oldSelectedDate = state.selectedDate
        // Reselecting the current day does nothing: no state change, log or load is issued.
        if (selectDay != oldSelectedDate.julianDay) {
            val updateDay = CalendarDate(selectDay)
            // Logs the new day, formatted from its millisecond time with the model's dateFormat.
            LogDelegator.d("DaysDiagramModel",
                StringBuilder().append("updateSelectedDate selectDay=").append(selectDay).append(
                    ", ").append(DaysDiagramModel.dateFormat
                    .format(updateDay.timeInMilliSeconds)).toString())
            model.updateState {
                it.copy(selectedDate = updateDay)
            }
            model.applyState {
                model.timeModeAdapter.setDates(oldSelectedDate, updateDay)
            }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
