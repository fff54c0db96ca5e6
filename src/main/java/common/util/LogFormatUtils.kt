package common.util

import app.animation.UiUtils

/** Log forms of the app's objects. */
object LogFormatUtils {
    /** The object as JSON, for a log line. */
    fun toLogString(value: Any?): String = UiUtils.toJsonSafe(value)
}
