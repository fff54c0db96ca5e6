package app.base.report

import com.bytedance.edu.log.api.LogDelegator

/**
 * Reports a message from the start's thread and pool watchers to the app log.
 */
object MessageReporter {
    fun report(message: String) {
        LogDelegator.w("MessageReporter", message)
    }
}
