/*
 * Runs after a view-mode change as a withState block and calls setShowLunar(true) on the model's
 * current time-mode adapter, unless PatchProxy reports the call as supported, in which case it
 * does nothing.
 */
package com.zalvolia.android.ecp.calendar.impl.vm

import app.calendar.callback.DaysDiagramState
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class ChangeTimeViewModeListener(private val model: DaysDiagramModel) : (DaysDiagramState) -> Unit {
    override fun invoke(state: DaysDiagramState) {
        if (PatchProxy.proxy(
                arrayOf<Any>(state),
                this,
                changeQuickRedirect,
                false,
                3227
            ).isSupported
        )
            return
        model.timeModeAdapter.setShowLunar(true)
    }

    companion object {
        private var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
