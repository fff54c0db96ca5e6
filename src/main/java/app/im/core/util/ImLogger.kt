/*
 * Every method forwards to LogDelegator at a fixed level, and forms without a tag use "imsdk". The
 * short aliases (d, e, i, log, logError, logInfo) only call the longer forms, so changing a long
 * form changes its aliases too.
 */
package app.im.core.util

import android.util.Log
import com.bytedance.edu.log.api.LogDelegator

/**
 * The IM layer's logger, writing through the app's log.
 */
object ImLogger {
    /** Whether the IM SDK's debug logging is on (the app's IM init turns it off). */
    @JvmField
    var debugEnabled = true

    @JvmStatic
    fun error(tag: String, message: String, throwable: Throwable?) {
        if (throwable != null) LogDelegator.e(tag, throwable, message) else LogDelegator.e(tag, message)
    }

    @JvmStatic
    fun log(tag: String, message: String, throwable: Throwable?) {
        // The level depends on the throwable: with one, the message is written as an error,
        // without one as info.
        if (throwable != null) LogDelegator.e(tag, throwable, message) else LogDelegator.i(tag, message)
    }

    @JvmStatic
    fun error(message: String) = LogDelegator.e("imsdk", message)

    @JvmStatic
    fun warn(message: String) = LogDelegator.w("imsdk", message)

    /**
     * Unlike error and log, this form appends the throwable's stack trace to the message text
     * after a newline and passes LogDelegator.w a single string.
     */
    @JvmStatic
    fun warn(tag: String, message: String, throwable: Throwable?) =
        LogDelegator.w(tag, if (throwable != null) message + "\n" + Log.getStackTraceString(throwable) else message)

    @JvmStatic
    fun info(message: String) = LogDelegator.i("imsdk", message)

    @JvmStatic
    fun info(tag: String, message: String) = LogDelegator.i(tag, message)

    @JvmStatic
    fun verbose(message: String) = LogDelegator.v("imsdk", message)

    @JvmStatic
    fun debug(tag: String, message: String) = LogDelegator.d(tag, message)

    @JvmStatic
    fun debug(message: String) = LogDelegator.d("imsdk", message)

    /** The short forms the IM layer's callers also use. */
    @JvmStatic
    fun d(tag: String, message: String, throwable: Throwable?) =
        if (throwable != null) log(tag, message, throwable) else debug(tag, message)

    @JvmStatic
    fun e(message: String) = error(message)

    @JvmStatic
    fun i(tag: String, message: String) = info(tag, message)

    @JvmStatic
    fun log(message: String) = info(message)

    /**
     * This two-argument log writes at info, while the three-argument log with a throwable writes
     * an error.
     */
    @JvmStatic
    fun log(tag: String, message: String) = info(tag, message)

    @JvmStatic
    fun logError(tag: String, message: String, throwable: Throwable?) = error(tag, message, throwable)

    @JvmStatic
    fun logInfo(message: String) = info(message)
}
