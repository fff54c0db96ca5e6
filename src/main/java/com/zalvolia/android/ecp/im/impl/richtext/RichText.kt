package com.zalvolia.android.ecp.im.impl.richtext

/**
 * A rich text message body as JSON holds it: its elements by id, the ids of its lines in order,
 * its plain text and the ids of its at-elements.
 */
data class RichText(
    val elements: Map<String, RichTextElement>? = null,
    val elementIds: List<String>? = null,
    val innerText: String? = null,
    val atIds: List<String>? = null
)
