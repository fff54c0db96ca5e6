/*
 * Turns rich-text JSON into a RichText with Gson and exposes its plain text, a matrix of spans
 * with one row per line, and the mentioned user ids. Null, empty or unparsable input falls back to
 * an empty RichText, and every other property is derived from it during construction.
 */
package com.zalvolia.android.ecp.im.impl.richtext

import app.task.GsonUtils

class RichTextParser(
  json: String?
) {
    private val richText: RichText = when {
        json.isNullOrEmpty() -> null
        else -> try {
            GsonUtils.GSON.fromJson(json, RichText::class.java)
        } catch (e: Exception) {
            null
        }
    } ?: RichText()

    private val lineNumber = richText.elementIds?.size ?: 0

    val text = richText.innerText ?: ""

    private val atIds = richText.atIds ?: emptyList()

    /**
     * Row i resolves elementIds[i] to a line element and turns each child id found in elements
     * into a span. A missing line still adds an empty row, so the rows stay aligned with
     * elementIds.
     */
    val spanMatrix: List<List<Span>> = ArrayList<List<Span>>(lineNumber).apply {
        for (i in 0 until lineNumber) {
            val row = ArrayList<Span>()
            richText.elementIds?.get(i)?.let {
                richText.elements?.get(it)
            }?.let { line ->
                line.childIds?.forEach { key ->
                    richText.elements?.get(key)?.let { spanElement ->
                        val span = findSpan(spanElement)
                        row.add(span)
                    }
                }
            }
            add(row)
        }
    }

    private fun findSpan(element: RichTextElement): Span {
        return when (element.tag) {
            RichTextTag.TEXT -> TextSpan(element)
            RichTextTag.AT -> AtSpan(element)
            RichTextTag.EMOTION -> EmotionSpan(element)
            else -> UnknownSpan()
        }
    }

    /**
     * A missing or non-numeric user id becomes 0L, so the list keeps one entry per at id.
     */
    fun getAtUserIds() = atIds.map { key ->
        richText.elements?.get(key)?.property?.at?.userId?.toLongOrNull() ?: 0L
    }
}
