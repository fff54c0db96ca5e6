/*
 * State reducer that drops every subscribed calendar whose ID matches calendarID, stores the
 * shortened list on the model, and returns the incoming state carrying that list.
 */
package com.zalvolia.android.ecp.calendar.impl.vm

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import app.calendar.callback.DaysDiagramState

class RemoveSubscribedCalendar(private val state: DaysDiagramState,
    private val model: DaysDiagramModel,
    private val calendarID: Long) : (DaysDiagramState) -> DaysDiagramState {

    override fun invoke(newState: DaysDiagramState): DaysDiagramState {
        val result = PatchProxy.proxy(arrayOf(newState), this, changeQuickRedirect, false, 3267)
        if (result.isSupported) {
            return result.result as DaysDiagramState
        }
        // The list is copied from the state captured at construction, not from newState, so the
        // result replaces whatever subscribeCalendars newState holds. A null list stays null and
        // is written to the model as null.
        val subscribeCalendars = state.subscribeCalendars?.toMutableList()
        subscribeCalendars?.removeAll(CalendarIdMatch(calendarID))
        model.subscribeCalendars = subscribeCalendars
        return newState.copy(subscribeCalendars = subscribeCalendars)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
