/*
 * Measures, in whole pixels, how wide the longest prefix of a text is that fits within a maximum
 * width.
 */
package calendar.month.chip.render

import android.graphics.Paint

object TextWidthMeasurer {

    fun countFittingChars(paint: Paint, text: String, maxWidth: Int): Int {
        val measuredWidth = floatArrayOf(0f)
        paint.breakText(text, 0, text.length, true, maxWidth.toFloat(), measuredWidth)
        // The float width is truncated, so 41.7 becomes 41.
        return measuredWidth[0].toInt()
    }
}
