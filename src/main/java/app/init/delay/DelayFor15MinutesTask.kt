/*
 * Asks the shared DelayTaskDispatcher to schedule the delay task entry keyed by
 * DelayTime.MINUTE_15.
 */
package app.init.delay

import com.bytedance.lego.init.model.DelayTime

object DelayFor15MinutesTask : () -> Unit {
    override fun invoke() {
        DelayTaskDispatcher.instance.scheduleDelay(DelayTaskDispatcher.delayTaskInfos[DelayTime.MINUTE_15])
    }
}
