/*
 * Reports code paths that should not be reached. Each overload first asks SlardarMonitorDelegator
 * to upload recent ALog logs and passes the throwable to Logger.throwException. It then builds an
 * ENSURE event from the throwable's stack and dispatches it. On the computation pool, it adds app
 * info, app detail and a header before queuing the event for upload. If Logger.throwException
 * throws, the event is never built. While CrashState.disabled is set, nothing is queued.
 */
package com.bytedance.edu.monitor

import android.os.Handler
import android.os.Looper
import android.os.Message
import app.common.AppInfoUtils
import app.crash.CrashState
import app.crash.event.EventBody
import app.crash.event.JsonUtils
import app.crash.queue.EventEnqueueRunnable
import app.crash.runtime.TaskHandlers
import app.crash.runtime.report.EventDispatcher
import app.crash.runtime.report.HeaderProvider
import app.crash.util.AnalyticsTracker
import app.crash.util.StackUtils
import app.log2.ALogHolder
import com.bytedance.common.utility.Logger
import com.bytedance.crash.CrashType
import com.bytedance.crash.upload.EventUploadQueue
import com.bytedance.crash.util.ListMap
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.log.api.ALogModel
import com.bytedance.edu.threadpool.api.EduThreadPool

class ThrowableUtilImpl:IThrowableUtil {

    companion object {
        /**
         * Passed as the hour argument of uploadRecentAlog.
         */
        const val HOUR = 2
    }

    private fun ensureNotReachHereImpl(throwable: Throwable) {
        with(SlardarMonitorDelegator) {
            // A default ALogModel is created when none is set, so the !! read of
            // uploadCustomExceptionLimitHour below has a value.
            if (ALogHolder.logModel == null) {
                ALogHolder.logModel = ALogModel()
            }
            uploadRecentAlog(
                hour = HOUR,
                scene = "custom_exception",
                uploadLimitHour = ALogHolder.logModel!!.uploadCustomExceptionLimitHour
            )
        }
        Logger.throwException(throwable)
    }

    private fun ensureNotReachHereMonitorImpl(
        msg: String = "",
        throwable: Throwable
    ) {
        /* Collect the stack of the exception */
        val stackTraceElement = StackTraceElement(
            ThrowableUtilImpl::class.java.getName(),
            "",
            "",
            0
        )
        // The stack comes from the throwable, but the recorded thread name is that of the calling
        // thread.
        val stack = StackUtils.getStackTrace(throwable)
        val name = Thread.currentThread().name
        val casual = EventBody.create(
            stackTraceElement,
            stack,
            msg,
            name,
            true,
            "EnsureNotReachHere",
            "npth_force_apm_crash"
        )
        // Adds fixed filter and custom entries to the content, plus an empty list under
        // custom_long_key.
        JsonUtils.putInObject(casual.content(), "filters", "filter_key", "filter_value")
        JsonUtils.putInObject(casual.content(), "custom", "custom_key", "custom_value")
        casual.put("custom_long_key", ArrayList<Any>())

        // Dispatch happens on the caller's thread before the pool task below runs, so the event is
        // dispatched without the app info, detail or header.
        EventDispatcher.getInstance().dispatch(CrashType.ENSURE, casual)
        // The caller returns without waiting for this enrichment and enqueue step.
        EduThreadPool.computation().submit {
            AppInfoUtils.addAppInfo(AppConfigDelegate.context, casual.json)

            val appDetail = AnalyticsTracker.buildAppDetail()
            JsonUtils.merge(casual.json, appDetail)

            casual.setHeader(HeaderProvider.getHeader())
            val pending: ListMap<EventUploadQueue.b, EventBody> = EventUploadQueue.d
            if (!CrashState.disabled) {
                // Enqueue directly when already on the upload thread, otherwise post to it
                val handler: Handler? = TaskHandlers.getDefault().handler
                // On the default handler's looper, the event is enqueued directly. Otherwise a
                // message carrying EventEnqueueRunnable is sent to that handler with zero delay.
                if (handler != null && handler.looper == Looper.myLooper()) {
                    EventUploadQueue.b(EventUploadQueue.g_4, casual)
                } else {
                    val taskHandler = TaskHandlers.getDefault()
                    val enqueueRunnable = EventEnqueueRunnable(casual)
                    taskHandler.sendMessageDelayed(Message.obtain(taskHandler.handler, enqueueRunnable), 0L)
                }
            }
        }
    }

    /**
     * Order matters: the log upload and throwException run before the event is reported.
     */
    override fun ensureNotReachHere(msg: String, throwable: Throwable) {
        ensureNotReachHereImpl(throwable)
        ensureNotReachHereMonitorImpl(msg, throwable)
    }

    override fun ensureNotReachHere(throwable: Throwable) {
        ensureNotReachHereImpl(throwable)
        // The message falls back to its default, an empty string.
        ensureNotReachHereMonitorImpl(throwable = throwable)
    }
}
