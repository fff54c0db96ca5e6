package app.init.delay

import app.init.scheduler.LatchTaskRunnable
import java.util.concurrent.CountDownLatch

/**
 * Runs the init tasks one by one.
 * Tasks that must run in the main thread are posted there and waited for (blocking).
 */
object InitTasksRunner : () -> Unit {
    /**
     * Must not run on the main thread: the await would block the very thread meant to run the
     * posted task.
     */
    override fun invoke() {
        // Run all init tasks one by one
        for (item in TaskScheduler.tasks) {
            if (item.task.mainProcessOnly) {

                // Count of one keeps list order even when a task hops to the main thread.
                val latch = CountDownLatch(1)
                TaskScheduler.mainThreadPoster.post(LatchTaskRunnable(item, latch))
                // Post to the main thread and wait until it has run the task
                latch.await()
            } else {
                // Direct run in current thread
                TaskScheduler.instance.runTask(item.task)
            }
        }
    }
}
