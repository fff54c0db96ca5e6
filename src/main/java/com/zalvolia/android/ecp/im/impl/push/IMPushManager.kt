package com.zalvolia.android.ecp.im.impl.push

import com.bytedance.im.core.model.Message

/**
 * Forwards both arguments unchanged to IMPushManager.showNotification.
 */
suspend fun pushNotification(notificationId: Int, message: Message){
    IMPushManager.showNotification(notificationId, message)
}
