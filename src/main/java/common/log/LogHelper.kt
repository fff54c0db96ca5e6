package common.log

import com.bytedance.edu.log.api.LogDelegator

/**
 * Writes a value after its label to the app log.
 */
object LogHelper {
    @JvmStatic
    fun logValue(value: Any?, label: String, log: LogDelegator, tag: String) {
        log.i(tag, label + value)
    }
}
