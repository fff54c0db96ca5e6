/*
 * State reducer that returns a copy of the state with firstDayOfWeek set to the given day, leaving
 * every other field unchanged. When PatchProxy reports the call as supported, its result is
 * returned instead.
 */
package com.zalvolia.android.ecp.calendar.impl.vm

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.zalvolia.android.ecp.calendar.api.CalendarSetting
import app.calendar.callback.DaysDiagramState

class UpdateWeekStartDay(private val weekStart: CalendarSetting.DayOfWeek) : (DaysDiagramState) -> DaysDiagramState {

    override fun invoke(state: DaysDiagramState): DaysDiagramState {
        val result = PatchProxy.proxy(arrayOf(state), this, changeQuickRedirect, false, 3270)
        if (result.isSupported) {
            return result.result as DaysDiagramState
        }
        return state.copy(firstDayOfWeek = weekStart)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
