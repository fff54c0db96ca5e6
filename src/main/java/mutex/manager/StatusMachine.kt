/*
 * Holds the current MgrStatus, starting at OFF, plus one handler per status. Every change goes
 * through setStatus, which lets the listener redirect the target before any handler is told.
 */
package mutex.manager

import com.bytedance.edu.mutexwindow.impl.core.manager.MgrStatus

import mutex.manager.state.BaseState

class StatusMachine {
    interface TransitionListener {
        fun checkTransition(oldStatus: MgrStatus, newStatus: MgrStatus): MgrStatus
    }

    private var status: MgrStatus = MgrStatus.OFF
    val handlers = HashMap<MgrStatus, BaseState>()
    var listener: TransitionListener? = null

    fun getStatus(): MgrStatus {
        return status
    }

    /**
     * The old handler's onLeave sees the final target, then the status switches, then the new
     * handler's onEnter runs and may call setStatus again re-entrantly. Setting the current status
     * still runs both hooks.
     */
    fun setStatus(status: MgrStatus) {
        var targetStatus = status
        val oldStatus = this.status
        val currentListener = listener
        if (currentListener != null) {
            targetStatus = currentListener.checkTransition(oldStatus, targetStatus)
        }
        handlers[oldStatus]!!.onLeave(targetStatus)
        this.status = targetStatus
        handlers[this.status]!!.onEnter(oldStatus)
    }

    fun currentState(): BaseState {
        return handlers[this.status]!!
    }
}
