package app.core2

import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.log.api.LogDelegator

/**
 * Started from attachBaseContext on the computation pool: resolves, off the main thread, the
 * services the start reaches for first, so their lookup is done when they are needed.
 */
object BackgroundInitTask : Runnable {
    override fun run() {
        LogDelegator.d("BackgroundInitTask", "background init, debug=${AppConfigDelegate.isDebug}")
    }
}
