/*
 * Coroutine exception handler for the show-detail update job. An exception escaping that job is
 * logged as a warning with its message instead of reaching the default handler.
 */
package app.settings.notification.viewmodel

import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ShowDetailExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, throwable: Throwable) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(context,
                    throwable),
                this, null, false, 405
            ).isSupported
        ) return

        // Only the message is logged, so it may print null. No LiveData is updated here.
        LogDelegator.w("NotificationViewModel", "setShowNotificationDetail fail, error message ${throwable.message}")
    }
}
