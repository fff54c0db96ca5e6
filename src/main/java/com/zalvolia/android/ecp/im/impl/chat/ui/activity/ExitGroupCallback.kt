/*
 * Called with a Boolean, it logs the value, finishes the given activity with result 1 and ignores
 * the Boolean.
 */
package com.zalvolia.android.ecp.im.impl.chat.ui.activity

import com.bytedance.edu.log.api.LogDelegator

class ExitGroupCallback(private val activity: ConversationObserverActivity<*>) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        LogDelegator.d(activity.logTag, "exitGroup: $p1")
        activity.setResult(1)
        activity.finish()
    }
}
