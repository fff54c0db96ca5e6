/*
 * State reader used with withState to get how many days DaysTimeModeAdapter extends its load
 * window on each side of the selected date. It returns timeViewMode unless PatchProxy supplies a
 * result.
 */
package com.zalvolia.android.ecp.calendar.impl.vm

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import app.calendar.callback.DaysDiagramState

object NumDayGetter : (DaysDiagramState) -> Int {

    override fun invoke(it: DaysDiagramState): Int {
        val result = PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 3312)
        if (result.isSupported) {
            return result.result as Int
        }
        return it.timeViewMode
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
