/*
 * Mutable state shared by MutexManager and every state handler: the showing request, the queue
 * cap, the main-thread handler for timers, and two queues ordered by RequestPriorityComparator.
 */
package mutex.manager

import android.os.Handler
import android.os.Looper

import dialog.api.DialogRequest

import java.util.PriorityQueue

class MutexData {
    var preemptable = false
    var foreground = false
    var current: DialogRequest? = null
    var maxQueueSize = 128
    var handler: Handler =
        Handler(Looper.getMainLooper())
    val waitQueue = PriorityQueue(
        20,
        RequestPriorityComparator
    )
    val pausedQueue = PriorityQueue(
        20,
        RequestPriorityComparator
    )

}
