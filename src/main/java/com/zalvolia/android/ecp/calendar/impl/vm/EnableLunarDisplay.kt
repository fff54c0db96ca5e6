/*
 * State callback that ignores the state it receives and makes the model's timeModeAdapter reload
 * the window around the selected date with the flag set to true. When PatchProxy reports the call
 * as supported, nothing happens.
 */
package com.zalvolia.android.ecp.calendar.impl.vm

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import app.calendar.callback.DaysDiagramState

class EnableLunarDisplay(private val model: DaysDiagramModel) : (DaysDiagramState) -> Unit {

    override fun invoke(state: DaysDiagramState) {
        if (PatchProxy.proxy(arrayOf(state), this, changeQuickRedirect, false, 3271).isSupported) {
            return
        }
        model.timeModeAdapter.setShowLunar(true)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
