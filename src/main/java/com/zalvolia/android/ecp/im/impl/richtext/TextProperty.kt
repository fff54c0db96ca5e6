/*
 * Text content with an optional i18n key and line limit; toString prints all three fields in
 * data-class style.
 */
package com.zalvolia.android.ecp.im.impl.richtext

data class TextProperty(
    val content: String,
    val i18nKey: String? = null,
    val numberOfLines: Int? = null
) {
    override fun toString(): String {
        return buildString {
            append("TextProperty(")
            append("content=$content")
            append(", i18nKey=$i18nKey")
            append(", numberOfLines=$numberOfLines")
            append(")")
        }
    }
}
