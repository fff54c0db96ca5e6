/*
 * Draws a span's text over a rounded rectangle in its own background colour, widened by horizontal
 * padding on each side. getSize reports that padded width and copies the paint's font metrics.
 * draw fills the rectangle from the line's top to its bottom, then draws the text shifted right by
 * the padding.
 */
package com.zalvolia.android.ecp.im.impl.richtext

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import androidx.annotation.ColorInt
import androidx.annotation.Px

class RoundBackgroundColorSpan(
    private @ColorInt val bgColor: Int,
    private @ColorInt val textColor: Int,
    private @Px val radius: Int,
    private @Px val horizontalPadding: Int
) : ReplacementSpan() {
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
    // The paint's colour is saved here and restored at the end, so later drawing with this Paint
    // keeps its original colour.
    val backgroundColor = paint.color
    paint.color = bgColor
    val rectF = RectF(x, top.toFloat(),
        x + paint.measureText(text, start, end) + horizontalPadding * 2,
        bottom.toFloat())
    canvas.drawRoundRect(rectF, radius.toFloat(), radius.toFloat(), paint)
    paint.color = textColor
    text?.let {
      canvas.drawText(it, start, end, x + horizontalPadding, y.toFloat(), paint)
    }
    paint.color = backgroundColor
  }

  override fun getSize(
      paint: Paint,
      text: CharSequence?,
      start: Int,
      end: Int,
      fm: Paint.FontMetricsInt?
  ): Int {
    val textWidth = paint.measureText(text, start, end).toInt()
    // For example, 40px of text with 8px of padding reports a width of 56px.
    val totalWidth = textWidth + horizontalPadding * 2
    fm?.let {
      val metricsInt = paint.fontMetricsInt
      it.top = metricsInt.top
      it.ascent = metricsInt.ascent
      it.descent = metricsInt.descent
      it.bottom = metricsInt.bottom
    }
    return totalWidth
  }
}
