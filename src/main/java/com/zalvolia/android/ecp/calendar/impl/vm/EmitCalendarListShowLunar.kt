/*
 * Action on the state that ignores the state's contents. It only hands the cache flag to the
 * adapter's setShowLunar and returns nothing.
 */
package com.zalvolia.android.ecp.calendar.impl.vm

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import app.calendar.callback.DaysDiagramState

class EmitCalendarListShowLunar(val model: DaysDiagramModel, val cache:Boolean) :
    (DaysDiagramState) -> Unit {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(state: DaysDiagramState) {
        if (PatchProxy.proxy(arrayOf<Any?>(state), this, changeQuickRedirect, false, 3229).isSupported) {
            return;
        }
        // cache is passed straight through as the show-lunar value, with no check against the
        // state.
        model.timeModeAdapter.setShowLunar(cache)
    }
}
