/*
 * Runs the wrapped PriorityTask in the calling thread through an IdleTaskProxy. The proxy is given
 * LaunchCounterTrigger as its trigger.
 */
package app.init.delay

import app.init.tasks.model.PriorityTask
import com.bytedance.lego.init.tasks.IdleTaskProxy

class IdleTaskLauncher(val task: PriorityTask) : () -> Unit {
    override fun invoke() {
        IdleTaskProxy(task, null, false, LaunchCounterTrigger).run()
    }
}
