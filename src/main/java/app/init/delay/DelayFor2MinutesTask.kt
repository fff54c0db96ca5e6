/*
 * Asks the shared DelayTaskDispatcher to schedule the delay task entry keyed by
 * DelayTime.MINUTE_2.
 */
package app.init.delay

import com.bytedance.lego.init.model.DelayTime

object DelayFor2MinutesTask : () -> Unit {
    override fun invoke() {
        DelayTaskDispatcher.instance.scheduleDelay(DelayTaskDispatcher.delayTaskInfos[DelayTime.MINUTE_2])
    }
}
