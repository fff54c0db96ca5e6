package app.init.delay

import app.init.tasks.model.TaskInfo

/**
 * Runs one init task on the calling thread: its runnable, then marks it finished.
 */
class DelayTaskHost {
    fun runTask(task: TaskInfo) {
        task.taskRunnable?.run()
        task.finished = true
        task.lastUpdateTime = System.currentTimeMillis()
    }

    companion object {
        @JvmField
        val instance = DelayTaskHost()
    }
}
