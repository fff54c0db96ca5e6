/*
 * Gives coroutine callers a suspending entry point that hands an IM message to NotificationHelper.
 */
package com.zalvolia.android.ecp.im.impl.push

import app.im.push.notification.NotificationHelper
import com.bytedance.im.core.model.Message

/**
 * Forwards both arguments unchanged to NotificationHelper.showNotification.
 */
suspend fun pushNotification(notificationId: Int, message: Message){
    NotificationHelper.showNotification(notificationId, message)
}
