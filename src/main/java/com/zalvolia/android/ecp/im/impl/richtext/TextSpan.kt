/*
 * Holds a plain text run with its start offset and turns it back into a TEXT rich text element
 * that carries the same content.
 */
package com.zalvolia.android.ecp.im.impl.richtext

class TextSpan(val content:String, override var start: Int) : Span(){
    override val length: Int = content.length
    /**
     * If the property, text or content is missing, the span gets empty text at start 0.
     */
    constructor(element : RichTextElement) : this(element.property?.text?.content ?: "", 0)
    override fun transformToRichTextElement(): RichTextElement {
        return RichTextElement(
            RichTextTag.TEXT,
            property = RichTextProperty(
                text = TextProperty(content)
            )
        )
    }

}
