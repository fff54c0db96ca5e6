/*
 * Shows one request at a time. On entry it takes the head of the wait queue, makes it current and
 * shows it, with an optional timeout that force-closes it. When the current request finishes or is
 * closed, the machine settles into GAP if in the foreground, else OFF.
 */
package mutex.manager.state

import com.bytedance.edu.mutexwindow.impl.core.manager.MgrStatus

import dialog.api.DialogRequest

import mutex.manager.MutexData
import mutex.manager.StatusMachine

class RunningState(data: MutexData, statusMgr: StatusMachine) :
    BaseState(data, statusMgr) {
    val timeoutTask: Runnable

    init {
        timeoutTask = TimeoutRunnable(this)
    }

    public override fun onEnter(lastStatus: MgrStatus) {
        data.handler.removeCallbacks(timeoutTask)
        if (lastStatus != MgrStatus.GAP) {
            val status = MgrStatus.IDLE
        }
        // When entered from IDLE or GAP, the head has already passed MutexManager.checkTransition;
        // an empty queue settles right away.
        if (data.waitQueue.isNotEmpty()) {
            val request = data.waitQueue.poll()
            val d = request.delay
            // A positive delay, in milliseconds, becomes a timeout; e.g. 3000 force-closes the
            // request after 3 s unless the timeout is cancelled first. Zero or less means no
            // timeout.
            if (d > 0) {
                data.handler.postDelayed(timeoutTask, d)
            }
            data.current = request
            request.show()
            return
        }
        settleStatus()
    }

    public override fun onLeave(nextStatus: MgrStatus) {
        if (nextStatus != MgrStatus.GAP) {
            val status = MgrStatus.OFF
        }
        data.handler.removeCallbacks(timeoutTask)
    }

    override fun enqueue(request: DialogRequest): Boolean {
        if (request.isShowing) {
            // A request must be current while RUNNING, since !! throws otherwise. A showing
            // newcomer replaces the current one when that one has stopped showing, preemption is
            // on, or the newcomer is persistent; it is then enqueued into whichever state
            // settleStatus left.
            val currentRequest = data.current!!
            // Close the current request unless it is still showing and may not be preempted
            if (!currentRequest.isShowing || data.preemptable || request.isPersistent) {
                forceClose()
                return statusMachine.currentState().enqueue(request)
            }
            return super.enqueue(request)
        }
        return super.enqueue(request)
    }

    override fun onRequestFinished(request: DialogRequest) {
        val currentRequest = data.current
        if (currentRequest != null && currentRequest == request) {
            data.current = null
            settleStatus()
        }
    }

    fun settleStatus() {
        if (data.foreground) {
            requestStatus(MgrStatus.GAP)
        } else {
            requestStatus(MgrStatus.OFF)
        }
    }

    /**
     * Settles only while the machine is still RUNNING, so a call made after the machine has moved
     * on does not trigger a second transition.
     */
    fun forceClose() {
        val status: MgrStatus = MgrStatus.RUNNING
        data.handler.removeCallbacks(timeoutTask)
        val currentRequest = data.current
        currentRequest?.dismiss()
        data.current = null
        if (statusMachine.getStatus() === status) {
            settleStatus()
        }
    }
}
