/*
 * Walks the text once. The @mention and emotion spans are merged and sorted by their start. Each
 * element goes into one map whose id is its place in insertion order, so a paragraph (P) element
 * always gets a higher id than its children.
 */
package com.zalvolia.android.ecp.im.impl.richtext

/**
 * Builds the rich text of a typed message, the form [RichTextParser] reads: one paragraph a line
 * of [text], each holding its plain text, @mentions and emotions in order.
 */
object RichTextCreator {

    fun createTextRich(text: String, atSpans: List<AtSpan>, emotionSpans: List<EmotionSpan>): RichText {
        val elements = LinkedHashMap<String, RichTextElement>()
        val lineIds = ArrayList<String>()
        val atIds = ArrayList<String>()
        var line = ArrayList<String>()

        // The id is the map's size before the insert, so ids run 0, 1, 2 and so on, and never
        // repeat because nothing is removed.
        fun add(element: RichTextElement): String = elements.size.toString().also { elements[it] = element }

        fun endLine() {
            lineIds.add(add(RichTextElement(RichTextTag.P, childIds = line)))
            line = ArrayList()
        }

        fun addText(part: String) {
            // Each newline closes the current paragraph, so "a\nb" gives text a, a paragraph, then
            // text b. Empty pieces add no element, so "\n\n" still closes two empty paragraphs.
            part.split('\n').forEachIndexed { i, piece ->
                if (i > 0) endLine()
                if (piece.isNotEmpty()) line.add(add(TextSpan(piece, 0).transformToRichTextElement()))
            }
        }

        var position = 0
        for (span in (atSpans + emotionSpans).sortedBy { it.start }) {
            // A span that starts inside an earlier one, or runs past the text, is skipped. With
            // spans at 0 (length 3) and at 2, the second is dropped.
            if (span.start < position || span.start + span.length > text.length) continue
            addText(text.substring(position, span.start))
            val id = add(span.transformToRichTextElement())
            if (span is AtSpan) atIds.add(id)
            line.add(id)
            position = span.start + span.length
        }
        addText(text.substring(position))
        // The last line is always closed, so an empty text still yields one empty paragraph.
        endLine()
        return RichText(elements, lineIds, text, atIds)
    }
}
