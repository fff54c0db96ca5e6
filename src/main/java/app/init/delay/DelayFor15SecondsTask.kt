/*
 * Asks the shared DelayTaskDispatcher to schedule the delay task entry keyed by
 * DelayTime.SECOND_15.
 */
package app.init.delay

import com.bytedance.lego.init.model.DelayTime

object DelayFor15SecondsTask : () -> Unit {
    override fun invoke() {
        DelayTaskDispatcher.instance.scheduleDelay(DelayTaskDispatcher.delayTaskInfos[DelayTime.SECOND_15])
    }
}
