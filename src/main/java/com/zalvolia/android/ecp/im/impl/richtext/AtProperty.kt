/*
 * Describes a mention: the mentioned user's id, the shown text and an optional isOuter flag.
 * Equality and hashing use all three fields.
 */
package com.zalvolia.android.ecp.im.impl.richtext

data class AtProperty(
    val userId: String?,
    val content: String?,
    val isOuter: Boolean? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AtProperty) return false

        if (userId != other.userId) return false
        if (content != other.content) return false
        if (isOuter != other.isOuter) return false

        return true
    }

    override fun hashCode(): Int {
        var result = userId?.hashCode() ?: 0
        result = 31 * result + (content?.hashCode() ?: 0)
        // A null isOuter adds 0 while false adds its own hash, so the default null and an explicit
        // false stay distinct.
        result = 31 * result + (isOuter?.hashCode() ?: 0)
        return result
    }
}
