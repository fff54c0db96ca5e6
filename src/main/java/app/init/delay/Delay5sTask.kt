package app.init.delay

import com.bytedance.lego.init.model.DelayTime

object Delay5sTask : () -> Unit {
    override fun invoke() {
        // Schedules the tasks stored under the 5-second delay key.
        DelayTaskDispatcher.instance.scheduleDelay(DelayTaskDispatcher.delayTaskInfos[DelayTime.SECOND_5])
    }
}
