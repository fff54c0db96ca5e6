/*
 * Holds underline text content with an optional i18n key.
 */
package com.zalvolia.android.ecp.im.impl.richtext

data class UnderlineProperty(
    val content: String,
    val i18nKey: String?,
)
