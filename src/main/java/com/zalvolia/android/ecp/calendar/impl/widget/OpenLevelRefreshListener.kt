/*
 * A click handler that marks one ChooseTextItemView in the list as selected and all the others as
 * unselected, by calling refresh with true or false.
 */
package com.zalvolia.android.ecp.calendar.impl.widget

import android.view.View
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class OpenLevelRefreshListener(
    val views: ArrayList<ChooseTextItemView>,
    val selectIndex: Int
) :
    ((View) -> Unit) {

    override fun invoke(view: View) {
        if (PatchProxy.proxy(arrayOf<Any?>(view),this,changeQuickRedirect,false,3592).isSupported) return

        // With three views and selectIndex 1 the calls are refresh(false), refresh(true),
        // refresh(false); a selectIndex outside the list leaves every view unselected.
        for (index in 0..views.lastIndex) {
            if (index == selectIndex) {
                views[index].refresh(true)
            } else {
                views[index].refresh(false)
            }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
