/*
 * Logs any uncaught coroutine failure with the "InfoCardViewModel" tag and the "loadUserCard"
 * message. It is built with the CoroutineExceptionHandler key, so a coroutine launched with it,
 * such as the view model's card load, reports its exceptions here.
 */
package app.contact.infocard

import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class InfoCardExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // When the proxy reports isSupported, the handler returns without logging.
        if (PatchProxy.proxy(arrayOf<Any>(context, exception), this, null, false, 6898).isSupported) {
            return
        }
        LogDelegator.e("InfoCardViewModel", exception, "loadUserCard")
    }
}
