/*
 * Wraps a request so the manager sees the given PriorityInfo as its priority, which routes
 * comparisons to PriorityInfo.compareTo.
 */
package app.window.manager

import dialog.api.DialogRequest
import dialog.api.Priority
import dialog.core.DialogRequestWrapper

internal class PriorityWindowRequest(
    private val priorityInfo: PriorityInfo,
    request: DialogRequest
) : DialogRequestWrapper(request) {
    override val priority: Priority
        get() = priorityInfo
}
