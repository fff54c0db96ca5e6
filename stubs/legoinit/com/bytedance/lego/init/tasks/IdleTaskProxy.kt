// Stand-in for the init scheduler SDK's IdleTaskProxy: runs one idle task, a UI task on the calling
// thread and any other, one at a time, on the app's delay task thread (app.init.delay's
// ThreadPoolHolder), then calls its trigger (which counts the idle tasks done). A proxy with no
// task only calls the trigger.
package com.bytedance.lego.init.tasks

import app.init.delay.ThreadPoolHolder
import app.init.tasks.model.PriorityTask
import com.bytedance.lego.init.InitScheduler

class IdleTaskProxy(
    private val task: PriorityTask?,
    private val extra: Any?,
    private val uiThread: Boolean,
    private val trigger: (() -> Unit)?
) : Runnable {
    override fun run() {
        val className = task?.taskClassName
        if (className == null) {
            trigger?.invoke()
            return
        }
        if (uiThread) {
            InitScheduler.runIdleTask(className)
            trigger?.invoke()
        } else {
            ThreadPoolHolder.threadPoolExecutor.execute {
                InitScheduler.runIdleTask(className)
                trigger?.invoke()
            }
        }
    }
}
