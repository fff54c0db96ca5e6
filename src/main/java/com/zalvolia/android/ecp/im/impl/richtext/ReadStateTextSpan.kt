package com.zalvolia.android.ecp.im.impl.richtext

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import androidx.annotation.ColorInt

/**
 * An @-mention drawn in textColor, followed by a small dot telling whether that user has read the
 * message: readColor when read, unreadColor when not.
 */
class ReadStateTextSpan(
    @ColorInt private val textColor: Int,
    @ColorInt private val readColor: Int,
    @ColorInt private val unreadColor: Int,
    private val isRead: Boolean
) : ReplacementSpan() {

    private fun dotRadius(paint: Paint) = paint.textSize / 6

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        // The paint is shared with the surrounding text, so its colour is restored at the end.
        val color = paint.color
        paint.color = textColor
        val textWidth = paint.measureText(text, start, end)
        text?.let { canvas.drawText(it, start, end, x, y.toFloat(), paint) }
        val radius = dotRadius(paint)
        paint.color = if (isRead) readColor else unreadColor
        canvas.drawCircle(x + textWidth + radius * 2, (top + bottom) / 2f, radius, paint)
        paint.color = color
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        fm?.let {
            val metricsInt = paint.fontMetricsInt
            it.top = metricsInt.top
            it.ascent = metricsInt.ascent
            it.descent = metricsInt.descent
            it.bottom = metricsInt.bottom
        }
        return (paint.measureText(text, start, end) + dotRadius(paint) * 3).toInt()
    }
}
