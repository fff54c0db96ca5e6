/*
 * Entry points for the lifecycle listener and request owners; MutexManager implements them by
 * routing each call into its state machine.
 */
package mutex.manager

import dialog.api.DialogRequest

interface MutexDispatcher {
    fun removeRequest(request: DialogRequest): Boolean
    fun cancelRequest(request: DialogRequest)
    fun enqueueRequest(request: DialogRequest): Boolean
    fun setForeground(isForeground: Boolean)

    fun onPause()
}
