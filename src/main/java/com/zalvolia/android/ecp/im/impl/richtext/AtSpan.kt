/*
 * Marks a mention inside text, with a length equal to its content, and converts to and from an AT
 * rich-text element.
 */
package com.zalvolia.android.ecp.im.impl.richtext

class AtSpan(
    val content: String,
    val userId: String,
    override var start: Int
) : Span() {

    override val length: Int = content.length

    /**
     * A missing property, at entry or field becomes an empty string, giving length 0, and start
     * begins at 0.
     */
    constructor(element: RichTextElement) : this(
        element.property?.at?.content ?: "",
        element.property?.at?.userId ?: "",
        0
    )

    /**
     * isOuter is not passed, so the rebuilt AtProperty carries null.
     */
    override fun transformToRichTextElement(): RichTextElement {
        return RichTextElement(
            RichTextTag.AT,
            property = RichTextProperty(at = AtProperty(userId, content))
        )
    }
}
