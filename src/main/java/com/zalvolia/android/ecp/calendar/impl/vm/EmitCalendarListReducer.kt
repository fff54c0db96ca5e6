/*
 * Reducer that stores the given calendar list on the model and returns a copy of the state with
 * that same list as subscribeCalendars, so the model and the state stay in step.
 */
package com.zalvolia.android.ecp.calendar.impl.vm

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.zalvolia.android.ecp.model.Calendar
import app.calendar.callback.DaysDiagramState

/**
 * 更新日历列表
 */
class EmitCalendarListReducer(val model: DaysDiagramModel, val calendars:List<Calendar>) :
    (DaysDiagramState) -> DaysDiagramState {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(state: DaysDiagramState): DaysDiagramState {
        val result = PatchProxy.proxy(arrayOf<Any?>(state), this, changeQuickRedirect, false, 3228)
        if (result.isSupported) {
            return result.result as DaysDiagramState;
        }
        // The model is updated as a side effect before the new state is built. The state passed in
        // is not changed, only copied.
        model.subscribeCalendars = calendars
        return state.copy(subscribeCalendars = calendars)
    }
}
