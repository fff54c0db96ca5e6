package app.hotfix.config

import com.bytedance.crash.CrashType
import com.bytedance.crash.ICrashCallback
import com.bytedance.edu.log.api.LogDelegator

/**
 * Tells the hotfix log of a Java or launch crash.
 */
object CrashCallback : ICrashCallback {
    override fun onCrash(type: CrashType, stack: String?, thread: Thread?) {
        LogDelegator.e("HotfixConfig", "crash $type on ${thread?.name}")
    }
}
