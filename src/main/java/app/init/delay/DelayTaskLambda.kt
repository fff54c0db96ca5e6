/*
 * Routes one delayed task by its mustRunInMainThread flag. If the flag is set, it posts itself,
 * wrapped in a DispatchRunnable, to the main thread. Otherwise it hands the task to the dispatcher
 * without waiting.
 */
package app.init.delay

import app.init.scheduler.DispatchRunnable
import com.bytedance.lego.init.model.DelayTaskInfo

class DelayTaskLambda(@JvmField val taskInfo: DelayTaskInfo) : () -> Unit {
    override fun invoke() {
        if (taskInfo.mustRunInMainThread) {
            DelayTaskDispatcher.mainThreadPoster.post(DispatchRunnable(this@DelayTaskLambda))
        } else {
            DelayTaskDispatcher.instance.dispatch(taskInfo, ignoreIdleState = false)
        }
    }
}
