/*
 * Forwards dialog request operations to a MutexManager created at construction, wrapping each
 * request first. Enqueueing accepts only requests whose priority is a PriorityInfo, and it stamps
 * that priority with the enqueue time so time ordering follows queue order.
 */
package app.window.manager

import dialog.api.DialogRequest
import dialog.core.DialogRequestWrapper
import mutex.manager.MutexDispatcher
import mutex.manager.MutexManager

class PriorityMutexDispatcher : MutexDispatcher {

    lateinit var managerImpl: MutexDispatcher

    init {
        managerImpl = MutexManager()
    }

    override fun removeRequest(request: DialogRequest): Boolean {
        return managerImpl.removeRequest(DialogRequestWrapper(request))
    }

    override fun cancelRequest(request: DialogRequest) {
        managerImpl.cancelRequest(DialogRequestWrapper(request))
    }

    override fun setForeground(isForeground: Boolean) {
        managerImpl.setForeground(isForeground)
    }

    override fun onPause() {
        managerImpl.onPause()
    }

    override fun enqueueRequest(request: DialogRequest): Boolean {
        val priority = request.priority
        // Requests with any other priority type are rejected with false and never reach the
        // manager.
        if (priority !is PriorityInfo) {
            return false
        }
        // This mutates the request's own PriorityInfo instance, so anything sharing it sees the
        // new time.
        priority.apply { timestamp = System.currentTimeMillis() }
        return managerImpl.enqueueRequest(PriorityWindowRequest(priority, request))
    }
}
