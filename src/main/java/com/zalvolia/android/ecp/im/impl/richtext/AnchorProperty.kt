/*
 * Holds the attributes of a rich-text anchor: a general href, per-platform hrefs for iOS, Android
 * and PC, display text, an i18n key and a SpecialURL value. Equality and hashing cover all eight
 * fields, so two anchors match only when every link variant and text matches.
 */
package com.zalvolia.android.ecp.im.impl.richtext

data class AnchorProperty(
        val href: String?,
        val content: String?,
        val textContent: String?,
        val specialUrl: SpecialURL,
        val i18nKey: String?,
        val iosHref: String?,
        val androidHref: String?,
        val pcHref: String?
) {
    /**
     * Fields are compared with ==, so two nulls count as equal; the identity check returns early
     * when an object is compared with itself.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnchorProperty) return false

        if (href != other.href) return false
        if (content != other.content) return false
        if (textContent != other.textContent) return false
        if (specialUrl != other.specialUrl) return false
        if (i18nKey != other.i18nKey) return false
        if (iosHref != other.iosHref) return false
        if (androidHref != other.androidHref) return false
        if (pcHref != other.pcHref) return false

        return true
    }

    override fun hashCode(): Int {
        // Fields fold in declaration order with multiplier 31, and a null adds 0, so an anchor
        // with every field null except specialUrl hashes to specialUrl.hashCode() * 31^4, wrapping
        // on Int overflow.
        var result = href?.hashCode() ?: 0
        result = 31 * result + (content?.hashCode() ?: 0)
        result = 31 * result + (textContent?.hashCode() ?: 0)
        result = 31 * result + specialUrl.hashCode()
        result = 31 * result + (i18nKey?.hashCode() ?: 0)
        result = 31 * result + (iosHref?.hashCode() ?: 0)
        result = 31 * result + (androidHref?.hashCode() ?: 0)
        result = 31 * result + (pcHref?.hashCode() ?: 0)
        return result
    }
}
