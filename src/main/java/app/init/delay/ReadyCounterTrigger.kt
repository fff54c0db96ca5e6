/*
 * Advances the idle counter it shares with LaunchCounterTrigger. It posts IdleMonitorTask to the
 * main thread when the counter reaches pendingCount.
 */
package app.init.delay

import app.init.scheduler.IdleTaskDispatcher
import app.support.thread.MainThreadPoster

object ReadyCounterTrigger : () -> Unit {
    override fun invoke() {
        val cnt = IdleTaskDispatcher.counter.incrementAndGet()
        // incrementAndGet gives each caller a distinct value. So with pendingCount 2, only the
        // caller that gets 2 posts.
        if (cnt == IdleTaskDispatcher.pendingCount) {
            // Schedule
            MainThreadPoster.post(IdleMonitorTask)
        }
    }
}
