/*
 * Abstract rich-text span, sortable by start offset and convertible to an element.
 */
package com.zalvolia.android.ecp.im.impl.richtext

abstract class Span : Comparable<Span> {
    open var start: Int = 0

    abstract val length: Int

    override fun compareTo(other: Span): Int = start - other.start

    /**
     * Inclusive last index: start 3 with length 4 gives 6.
     */
    val end: Int
        get() = start + length - 1


    abstract fun transformToRichTextElement(): RichTextElement
}
