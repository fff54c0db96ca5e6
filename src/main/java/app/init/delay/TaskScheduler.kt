package app.init.delay

import android.os.Handler
import android.os.Looper
import app.init.scheduler.PendingTask
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The init tasks that InitTasksRunner runs in list order, the main thread's poster for those that
 * must run there, and the host that runs each.
 */
object TaskScheduler {
    @JvmField
    val tasks: MutableList<PendingTask> = CopyOnWriteArrayList()

    @JvmField
    val mainThreadPoster = Handler(Looper.getMainLooper())

    @JvmField
    val instance = DelayTaskHost.instance
}
