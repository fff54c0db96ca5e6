/*
 * Base for the four status handlers, all sharing the same MutexData and StatusMachine; subclasses
 * react to enter and leave and may replace the capped enqueue.
 */
package mutex.manager.state

import com.bytedance.edu.mutexwindow.impl.core.manager.MgrStatus

import dialog.api.DialogRequest

import mutex.manager.MutexData
import mutex.manager.StatusMachine

abstract class BaseState(val data: MutexData, val statusMachine: StatusMachine) {

    abstract fun onEnter(lastStatus: MgrStatus)
    abstract fun onLeave(nextStatus: MgrStatus)
    abstract fun onRequestFinished(request: DialogRequest)
    open fun enqueue(request: DialogRequest): Boolean {
        // With the default limit of 128, the 129th waiting request is rejected with false.
        if (data.waitQueue.size >= data.maxQueueSize) {
            return false
        }
        return data.waitQueue.offer(request)
    }

    fun requestStatus(status: MgrStatus) {
        statusMachine.setStatus(status)
    }

    companion object
}
