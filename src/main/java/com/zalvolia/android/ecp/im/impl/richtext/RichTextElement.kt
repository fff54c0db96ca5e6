package com.zalvolia.android.ecp.im.impl.richtext

/**
 * One element of a rich text: its tag, its property and the ids of its child elements.
 */
data class RichTextElement(
    val tag: RichTextTag,
    val property: RichTextProperty? = null,
    val childIds: List<String>? = null
)
