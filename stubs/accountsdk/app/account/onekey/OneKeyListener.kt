// Stand-in for the one-key sign-in service's listener and registry (see app.account.onekey).
package app.account.onekey.service

import app.account.onekey.OneKeyCallbackBase
import app.account.onekey.api.OneKeyService

interface OneKeyListener {
    fun onResult(success: Boolean, mobile: String?)
}

object ServiceRegistry {
    private val noCarrier = object : OneKeyService {
        override fun preGet(listener: OneKeyListener) {
            listener.onResult(false, null)
        }

        override fun login(callback: OneKeyCallbackBase) {
            callback.onError(-1, "no carrier number")
        }
    }

    /**
     * Any service class gets the same no-carrier object in this stub, cast without a check, while
     * the SDK's registry gives the implementation registered for that class.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> get(service: Class<T>): T = noCarrier as T
}
