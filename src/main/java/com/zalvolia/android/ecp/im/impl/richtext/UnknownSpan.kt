package com.zalvolia.android.ecp.im.impl.richtext

/**
 * A span of an element the parser does not know; it shows nothing.
 */
class UnknownSpan : Span() {
    override val length: Int = 0

    override fun transformToRichTextElement(): RichTextElement = RichTextElement(RichTextTag.UNKNOWN)
}
