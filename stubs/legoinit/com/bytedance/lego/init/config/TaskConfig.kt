// Stand-in for the init scheduler SDK's TaskConfig: what the application tells the scheduler
// about its process and how tasks are to be run.
package com.bytedance.lego.init.config

import android.content.Context
import java.util.concurrent.ThreadPoolExecutor

class TaskConfig private constructor(builder: Builder) {
    val context: Context = builder.context
    val isMainProcess: Boolean = builder.isMainProcess
    val processName: String = builder.processName
    val isDebug: Boolean = builder.debug
    val agreePrivacyPopupWindow: Boolean = builder.agreePrivacy
    val executorService: ThreadPoolExecutor? = builder.executor
    val catchException: Boolean = builder.catchException

    class Builder(val context: Context, val isMainProcess: Boolean, val processName: String) {
        internal var debug = false
        internal var agreePrivacy = true
        internal var executor: ThreadPoolExecutor? = null
        internal var catchException = true

        fun isDebug(debug: Boolean) = apply { this.debug = debug }

        fun agreePrivacyPopupWindow(agree: Boolean) = apply { this.agreePrivacy = agree }

        fun setExecutorService(executor: ThreadPoolExecutor) = apply { this.executor = executor }

        fun enableCatchException(catchException: Boolean) = apply { this.catchException = catchException }

        fun build() = TaskConfig(this)
    }
}
