/*
 * Lets only one dialog request show at a time. It builds the four state handlers over one shared
 * MutexData and StatusMachine, then forwards enqueue and cancel calls to whichever state is
 * current. As the machine's transition listener, it checks each move into RUNNING and parks
 * requests that cannot show on the top activity. A pause forces OFF and reshuffles the queues,
 * while a foreground signal moves the machine into GAP.
 */
package mutex.manager

import com.bytedance.edu.mutexwindow.impl.core.manager.MgrStatus

import dialog.api.DialogRequest
import dialog.core.TopActivityHelper

import java.util.LinkedList
import java.util.Queue

import mutex.manager.state.GapState
import mutex.manager.state.IdleState
import mutex.manager.state.OffState
import mutex.manager.state.RunningState

class MutexManager : MutexDispatcher, StatusMachine.TransitionListener {
    val data = MutexData()
    val statusMachine = StatusMachine()
    val matcher = ActivityMatcher()

    /**
     * Every status needs a handler before the first setStatus call, since StatusMachine reads the
     * map with !!.
     */
    init {
        statusMachine.handlers[MgrStatus.OFF] = OffState(data, statusMachine)
        statusMachine.handlers[MgrStatus.GAP] = GapState(data, statusMachine)
        statusMachine.handlers[MgrStatus.IDLE] = IdleState(data, statusMachine)
        statusMachine.handlers[MgrStatus.RUNNING] =
            RunningState(data, statusMachine)
        data.maxQueueSize = 128
        data.preemptable = false
        statusMachine.listener = this
    }

    override fun removeRequest(request: DialogRequest): Boolean {
        return data.waitQueue.remove(request)
    }

    override fun checkTransition(oldStatus: MgrStatus, newStatus: MgrStatus): MgrStatus {
        // Only moves from IDLE or GAP into RUNNING are checked; with an empty wait queue the loop
        // is skipped and RUNNING stands.
        if ((oldStatus == MgrStatus.IDLE || oldStatus == MgrStatus.GAP) && newStatus == MgrStatus.RUNNING) {
            // Requests that cannot show on the top activity are parked in the paused queue
            while (data.waitQueue.isNotEmpty()) {
                val request = data.waitQueue.peek()
                val config = request.showConfig
                val activity = TopActivityHelper.getTopShowableActivity()
                // With showMode 0 the top activity must be a listed class or a subclass of one;
                // any other mode requires it not to be listed. Both also require any matching
                // custom strategy to allow showing. A null top activity parks every request.
                val isActivityMatch = activity != null && if (config.showMode == 0) {
                    matcher.matchesAny(config.classList, activity::class.java) && matcher
                        .matchesPolicy(config.customStrategies, activity.javaClass)
                } else {
                    !matcher.matchesAny(config.classList, activity::class.java) && matcher
                        .matchesPolicy(config.customStrategies, activity.javaClass)
                }
                if (isActivityMatch) {
                    break
                } else {
                    data.waitQueue.poll()
                    data.pausedQueue.offer(request)
                    // Once every request is parked there is nothing to show, so the move is
                    // redirected to IDLE; e.g. a single request with showMode 0 and classList [A],
                    // while B is on top, ends here.
                    if (data.waitQueue.isEmpty()) {
                        return MgrStatus.IDLE
                    }
                }
            }
        }
        return newStatus
    }

    override fun cancelRequest(request: DialogRequest) {
        if (data.current != null && data.current == request) {
            statusMachine.currentState().onRequestFinished(request)
        }
    }

    override fun enqueueRequest(request: DialogRequest): Boolean {
        return statusMachine.currentState().enqueue(request)
    }

    override fun setForeground(isForeground: Boolean) {
        // True only wakes the machine from OFF; false restarts GAP from any status, which re-posts
        // its delayed retry.
        if (isForeground) {
            if (statusMachine.getStatus() === MgrStatus.OFF) {
                statusMachine.setStatus(MgrStatus.GAP)
            }
        } else {
            statusMachine.setStatus(MgrStatus.GAP)
        }
        data.foreground = true
        // Iterates a copy so the loop is unaffected if callbacks alter waitQueue; parked requests
        // in pausedQueue are not notified.
        val newQueue: Queue<DialogRequest> = LinkedList(data.waitQueue)
        while (!newQueue.isEmpty()) {
            newQueue.poll().onResume()
        }
    }

    override fun onPause() {
        if (statusMachine.getStatus() !== MgrStatus.OFF) {
            statusMachine.setStatus(MgrStatus.OFF)
        }
        data.foreground = false
        val newQueue: Queue<DialogRequest> = LinkedList(data.waitQueue)
        while (newQueue.isNotEmpty()) {
            newQueue.poll()?.onPause()
        }
        // Merges parked requests back into waitQueue so they are checked again on the next move
        // into RUNNING; the filter below then applies to them too.
        data.pausedQueue.addAll(data.waitQueue)
        data.waitQueue.clear()
        data.waitQueue.addAll(data.pausedQueue)
        data.pausedQueue.clear()
        // Drop requests that should not show again after a page change
        val newPausedQueue: Queue<DialogRequest> = LinkedList(data.waitQueue)
        while (newPausedQueue.isNotEmpty()) {
            val current = newPausedQueue.poll() ?: continue
            val config = current.showConfig
            if (!config.isShowAgainWhenPageChanged) {
                data.waitQueue.remove(current)
            }
        }
    }
}
