package app.init.delay

import com.bytedance.lego.init.model.DelayTaskInfo

/**
 * Starts a delayed task handed to the main thread, in the phase the delay dispatch is in.
 */
object DispatchStartTimeTask {
    @JvmField
    @Volatile
    var phase: String = "delay"

    @JvmStatic
    fun dispatch(phase: String, taskInfo: DelayTaskInfo, ignoreIdleState: Boolean) {
        DelayTaskDispatcher.instance.dispatch(taskInfo, ignoreIdleState)
    }
}
