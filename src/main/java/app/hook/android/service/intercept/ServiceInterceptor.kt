package app.hook.android.service.intercept

import android.app.Service

/**
 * Decides whether a service's onStartCommand result is overridden: a start that would have the
 * system recreate the service after its process is killed is intercepted.
 */
object ServiceInterceptor {
    @JvmStatic
    fun shouldIntercept(result: Int): Boolean {
        return result != Service.START_NOT_STICKY
    }
}
