/*
 * A short waiting status. On entry it schedules a retry 100 ms later on the main handler, which
 * moves to RUNNING if requests are waiting and to IDLE otherwise. Leaving cancels the retry, so a
 * stale retry cannot fire in another status.
 */
package mutex.manager.state

import com.bytedance.edu.mutexwindow.impl.core.manager.MgrStatus

import dialog.api.DialogRequest

import mutex.manager.MutexData
import mutex.manager.StatusMachine

class GapState(data: MutexData, statusMgr: StatusMachine) :
    BaseState(data, statusMgr) {

    class GapRetryTask(
        val data: MutexData,
        val gapState: GapState
    ) :
        Runnable {
        override fun run() {
            // Also drops any other pending copy of this task before the status change it triggers.
            data.handler.removeCallbacks(this)
            if (data.waitQueue.isNotEmpty()) {
                gapState.requestStatus(MgrStatus.RUNNING)
                return
            }
            gapState.requestStatus(MgrStatus.IDLE)
        }
    }

    val retryTask: Runnable = GapRetryTask(data, this)
    override fun onEnter(lastStatus: MgrStatus) {
        if (lastStatus != MgrStatus.OFF) {
            val status = MgrStatus.RUNNING
        }
        // After a short gap, move on to RUNNING or IDLE depending on the queue
        data.handler.postDelayed(retryTask, 100L)
    }

    override fun onLeave(nextStatus: MgrStatus) {
        data.handler.removeCallbacks(retryTask)
        if (nextStatus != MgrStatus.OFF && nextStatus != MgrStatus.RUNNING) {
            val status = MgrStatus.IDLE
        }
    }

    override fun enqueue(request: DialogRequest): Boolean {
        var ok: Boolean
        // A request that is already showing skips the size cap and moves the machine to RUNNING at
        // once, instead of waiting for the retry; other requests use the capped enqueue and wait.
        if (request.isShowing) {
            ok = data.waitQueue.offer(request)
            if (ok) {
                requestStatus(MgrStatus.RUNNING)
            }
        } else {
            ok = super.enqueue(request)
        }
        return ok
    }

    override fun onRequestFinished(request: DialogRequest) {}
}
