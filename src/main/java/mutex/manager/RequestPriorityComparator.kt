package mutex.manager

import dialog.api.DialogRequest

/**
 * Orders the queued window requests by their priority: the lower priority value (primary before
 * secondary, then the earlier request) comes out of the queue first.
 */
object RequestPriorityComparator : Comparator<DialogRequest> {
    override fun compare(a: DialogRequest, b: DialogRequest): Int = a.priority.compareTo(b.priority)
}
