package app.init.delay

import android.os.Handler
import android.os.Looper
import app.init.scheduler.FunctionRunnable
import com.bytedance.lego.init.InitScheduler
import com.bytedance.lego.init.model.DelayTaskInfo
import com.bytedance.lego.init.model.DelayTime
import java.util.concurrent.ConcurrentHashMap

/**
 * Holds the delayed init tasks by their delay and starts those of one delay, one at a time on the
 * delay task thread; main-thread ones are handed over to the main thread from there.
 */
class DelayTaskDispatcher {
    fun scheduleDelay(taskInfos: List<DelayTaskInfo>?) {
        for (taskInfo in taskInfos ?: return) {
            ThreadPoolHolder.threadPoolExecutor.execute(FunctionRunnable(DelayTaskLambda(taskInfo)))
        }
    }

    fun dispatch(taskInfo: DelayTaskInfo, ignoreIdleState: Boolean) {
        InitScheduler.runDelayTask(taskInfo.className)
    }

    companion object {
        @JvmField
        val instance = DelayTaskDispatcher()

        @JvmField
        val delayTaskInfos: MutableMap<DelayTime, MutableList<DelayTaskInfo>> = ConcurrentHashMap()

        @JvmField
        val mainThreadPoster = Handler(Looper.getMainLooper())
    }
}
