/*
 * Suspending observer that logs the needRefreshRedDot flag and, only when it is true, posts an
 * empty string on the withdraw_task_record_success LiveEventBus channel.
 */
package com.zalvolia.android.ecp.classmanagement.impl

import com.bytedance.edu.log.api.LogDelegator
import com.jeremyliao.liveeventbus.LiveEventBus

internal object NeedRefreshRedDotObserver : suspend (Boolean) -> Unit {
    override suspend fun invoke(p1: Boolean) {
        LogDelegator.i("ClassManagementDetailFragment", "needRefreshRedDot 222: $p1 ")
        if (p1) {
            LiveEventBus.get<Any>("withdraw_task_record_success").post("")
        }
    }
}
