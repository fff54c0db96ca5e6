/*
 * Builds a SpannableString from a parser's span matrix. Text, at and emotion spans are passed to
 * the SpanRenderer, and any other span is dropped.
 */
package com.zalvolia.android.ecp.im.impl.richtext

import android.text.SpannableString
import android.text.SpannableStringBuilder

class RichTextRenderer(
    private val parser: RichTextParser,
    private val spanRenderer: SpanRenderer = SpanRendererImpl()
) {
    constructor(
        json: String,
        spanRenderer: SpanRenderer = SpanRendererImpl()
    ) : this(RichTextParser(json), spanRenderer)

    fun getSpannableString() = SpannableStringBuilder().apply {
        for (i in 0..parser.spanMatrix.size - 1) {
            parser.spanMatrix[i].forEach { span ->
                when (span) {
                    is TextSpan -> append(spanRenderer.renderText(span))
                    is AtSpan -> append(spanRenderer.renderAt(span))
                    is EmotionSpan -> append(spanRenderer.renderEmotion(span))
                    else -> {
                    }
                }
            }
            // A newline goes only between rows, so two rows give one newline and no trailing
            // break. An empty row still gets its separator.
            if (i < parser.spanMatrix.size - 1) {
                append("\n")
            }
        }
    }.let { SpannableString(it) }
}
