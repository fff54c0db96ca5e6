/*
 * Immutable record of one privacy API call: action type, content, backtrace, scene and time,
 * handled by reporters as an IEvent, with equality that ignores the timestamp.
 */
package com.bytedance.privacy.toolkit.bean

data class PrivacyApiEvent(
    val actionType: String?,
    val timestamp: Long,
    val content: String?,
    val backtrace: String?,
    val scene: Int
) : IEvent {

    // the timestamp takes no part in equality
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other is PrivacyApiEvent) {
            return this.actionType == other.actionType &&
                    this.content == other.content &&
                    this.backtrace == other.backtrace &&
                    this.scene == other.scene
        }
        return false
    }

    /**
     * Hashes the same four fields that equals compares and leaves out the timestamp, so equal
     * events always hash alike; null strings count as 0.
     */
    override fun hashCode(): Int {
        var result = actionType?.hashCode() ?: 0
        result = 31 * result + (content?.hashCode() ?: 0)
        result = 31 * result + (backtrace?.hashCode() ?: 0)
        result = 31 * result + scene
        return result
    }


    override fun toString(): String {
        return "PrivacyApiEvent(actionType=$actionType, timestamp=$timestamp, content=$content, backtrace=$backtrace, scene=$scene)"
    }
}
