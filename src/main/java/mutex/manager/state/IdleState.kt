/*
 * Status for when nothing is waiting to show: entering, leaving and finished requests need no
 * work.
 */
package mutex.manager.state

import com.bytedance.edu.mutexwindow.impl.core.manager.MgrStatus

import dialog.api.DialogRequest

import mutex.manager.MutexData
import mutex.manager.StatusMachine

class IdleState(data: MutexData, statusMgr: StatusMachine) :
    BaseState(data, statusMgr) {
    override fun onEnter(lastStatus: MgrStatus) {}
    public override fun onLeave(nextStatus: MgrStatus) {
        if (nextStatus != MgrStatus.OFF) {
            val status = MgrStatus.RUNNING
        }
    }

    override fun onRequestFinished(request: DialogRequest) {}
    override fun enqueue(request: DialogRequest): Boolean {
        val isEmpty = data.waitQueue.isEmpty()
        // Offers the request without the size cap and always asks for RUNNING; the transition
        // check may send the machine straight back to IDLE if no request fits the top activity.
        val ok = data.waitQueue.offer(request)
        requestStatus(MgrStatus.RUNNING)
        return ok
    }
}
