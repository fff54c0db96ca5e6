/*
 * Initial status, also forced on activity pause. Requests are only queued, subject to the size
 * cap, and nothing shows until setForeground moves the machine to GAP.
 */
package mutex.manager.state

import com.bytedance.edu.mutexwindow.impl.core.manager.MgrStatus

import dialog.api.DialogRequest

import mutex.manager.MutexData
import mutex.manager.StatusMachine

class OffState(data: MutexData, statusMgr: StatusMachine) : BaseState(data, statusMgr) {
    public override fun onEnter(lastStatus: MgrStatus) {
        if (lastStatus != MgrStatus.GAP && lastStatus != MgrStatus.IDLE) {
            val status = MgrStatus.RUNNING
        }
    }

    public override fun onLeave(nextStatus: MgrStatus) {
        val status = MgrStatus.GAP
    }

    override fun enqueue(request: DialogRequest): Boolean {
        return super.enqueue(request)
    }

    override fun onRequestFinished(request: DialogRequest) {}
}
