/*
 * A state reducer that returns a copy of DaysDiagramState with timeViewMode set to the mode given
 * at construction; when PatchProxy reports the call as supported, the proxy's result becomes the
 * new state instead.
 */
package com.zalvolia.android.ecp.calendar.impl.vm

import app.calendar.callback.DaysDiagramState
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class ChangeTimeViewModeReducer(private val mode: Int) : (DaysDiagramState) -> DaysDiagramState {

    override fun invoke(state: DaysDiagramState): DaysDiagramState {
        val result = PatchProxy.proxy(arrayOf<Any>(state), this, changeQuickRedirect, false, 3226)
        if (result.isSupported)
            return result.result as DaysDiagramState
        return state.copy(timeViewMode = mode)
    }

    companion object {
        private var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
