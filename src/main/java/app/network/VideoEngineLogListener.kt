package app.network

import com.bytedance.edu.log.api.LogDelegator
import com.ss.ttvideoengine.utils.TTVideoEngineLog

/**
 * The video engine's log lines go to the app's log while NetFlags.debug is on.
 */
object VideoEngineLogListener : TTVideoEngineLog.Listener {
    override fun onLog(tag: String, message: String) {
        if (NetFlags.debug) {
            LogDelegator.d(tag, message)
        }
    }
}
