/*
 * Orders dialog requests by a type and a timestamp. The timestamp is set at construction and reset
 * when PriorityMutexDispatcher enqueues the request. Two primaries, two secondaries, or two of
 * other types compare by time, with type as the tiebreak. Mixed pairs compare by type first, so
 * the smaller type number sorts first.
 */
package app.window.manager

import dialog.api.Priority
import java.util.Locale

class PriorityInfo(var type: Int) : Priority {
    /**
     * The timestamp is set in init to the construction time and is public so the dispatcher can
     * reset it.
     */
    var timestamp: Long
    private fun compareByTime(priorityInfo: PriorityInfo): Int {
        val diff = timestamp - priorityInfo.timestamp
        return if (diff != 0L) {
            if (diff > 0) 1 else -1
        } else {
            type - priorityInfo.type
        }
    }

    private fun compareByTypeThenTime(priorityInfo: PriorityInfo): Int {
        if (type != priorityInfo.type) {
            return type - priorityInfo.type
        }
        val diff = timestamp - priorityInfo.timestamp
        return if (diff == 0L) {
            0
        } else if (diff > 0) 1 else -1
    }

    fun isPrimary(): Boolean {
        return type == PRIORITY_PRIMARY
    }

    fun isSecondary(): Boolean {
        return type == PRIORITY_SECONDARY
    }

    override fun compareTo(p: Priority): Int {
        if (p !is PriorityInfo) {
            throw IllegalArgumentException("only TTSubWindowPriority permitted")
        }
        if (isPrimary() && p.isPrimary()) {
            return compareByTime(p)
        }
        if (!isPrimary() && !p.isPrimary()) {
            if (isSecondary() && p.isSecondary()) {
                return compareByTime(p)
            }
            if (!isSecondary() && !p.isSecondary()) {
                return compareByTime(p)
            }
        }
        // For example, a primary (1) made at 100 against a secondary (2) made at 50 gives 1 - 2 =
        // -1, so the primary sorts first despite its later time.
        return compareByTypeThenTime(p)
    }

    override fun toString(): String {
        return String.format(Locale.CHINA, "priority : type : %d , time : %d", type, timestamp)
    }

    companion object {
        const val PRIORITY_PRIMARY = 1
        const val PRIORITY_SECONDARY = 2
    }

    init {
        timestamp = System.currentTimeMillis()
    }
}
