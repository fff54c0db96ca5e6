/*
 * Advances the idle counter it shares with ReadyCounterTrigger. It posts IdleMonitorTask to the
 * main thread when the counter reaches pendingCount.
 */
package app.init.delay

import app.init.scheduler.IdleTaskDispatcher
import app.support.thread.MainThreadPoster

object LaunchCounterTrigger : () -> Unit {
    override fun invoke() {
        val cnt = IdleTaskDispatcher.counter.incrementAndGet()
        // The equality test posts at most once per counter value: with pendingCount 3, only the
        // third increment from either trigger posts.
        if (cnt == IdleTaskDispatcher.pendingCount) {
            // Schedule
            MainThreadPoster.post(IdleMonitorTask)
        }
    }
}
