/*
 * Holds bold text and an optional i18n key, with equality and hashing over both fields.
 */
package com.zalvolia.android.ecp.im.impl.richtext

data class BoldProperty(
    val content: String,
    val i18nKey: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BoldProperty) return false

        if (content != other.content) return false
        if (i18nKey != other.i18nKey) return false

        return true
    }

    override fun hashCode(): Int {
        // content is non-null, so it seeds the hash directly; with i18nKey null the result is
        // content.hashCode() * 31.
        var result = content.hashCode()
        result = 31 * result + (i18nKey?.hashCode() ?: 0)
        return result
    }
}
