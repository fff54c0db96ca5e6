/*
 * Holds one process-wide list of TaskNoticeListener objects in a single instance, built on first
 * access to instance.
 */
package com.zalvolia.android.ecp.classmanagement.impl.observer

import app.classmanagement.notice.TaskNoticeListener

/**
 * 任务信息通知监听者
 */
class TaskNoticeMessageObservable {
    val listeners: MutableList<TaskNoticeListener> = mutableListOf()
    companion object {
        // SYNCHRONIZED mode makes threads racing on first access all get the same object.
        private val instanceLazy: Lazy<TaskNoticeMessageObservable> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            TaskNoticeMessageObservable()}
        val instance
            get() = instanceLazy.value
    }
}
