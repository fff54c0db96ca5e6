/*
 * Draws a small rounded rectangle in one color, either filled or outlined, used as the event
 * marker in a day-dialog row. The paint, rectangle and radius are set up once. setStroke switches
 * the paint style and invalidates. onDraw then picks the rectangle's bounds from the current
 * style, insetting by half the stroke width when the rectangle is outlined.
 */
package com.zalvolia.android.ecp.calendar.impl.view.month.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.zalvolia.android.ecp.ui.getScale

class ItemInvitedIcon @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    val mPaint = Paint()
    val mRect = RectF()
    /**
     * One dp, multiplied by getScale and rounded to whole pixels. The paint below gets the same
     * value, and onDraw insets by half of it.
     */
    var strokeWidth = (1f * AppConfigDelegate.getContext().resources.displayMetrics.density * getScale() + 0.5f)
        .toInt().toFloat()
    var mRadius = 0

    init {

        mPaint.isAntiAlias = true
        mPaint.strokeWidth =
            (1f * AppConfigDelegate.getContext().resources.displayMetrics.density * getScale() + 0.5f)
                .toInt().toFloat()
        mPaint.style = Paint.Style.FILL
        mPaint.color = Color.RED
        // A 2dp corner radius in whole pixels; for example, density 3 and scale 1 give 6.5, which
        // becomes 6.
        mRadius = (2f * AppConfigDelegate.getContext().resources.displayMetrics.density * getScale() + 0.5f)
            .toInt()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // Nothing is drawn until the view has a non-zero width and height.
        if (width > 0 && height > 0) {
            if (mPaint.style == Paint.Style.STROKE) {
                // Inset by half the stroke so the outline stays inside the view
                mRect.left = 0f + strokeWidth / 2 + paddingLeft
                mRect.top = 0f + strokeWidth / 2 + paddingTop
                mRect.right = width - strokeWidth / 2 - paddingRight
                mRect.bottom = height - strokeWidth / 2 - paddingBottom
            } else {
                mRect.left = 0f + paddingLeft
                mRect.top = 0f + paddingTop
                mRect.right = width.toFloat() - paddingRight
                mRect.bottom = height.toFloat() - paddingBottom
            }
            canvas?.drawRoundRect(mRect, mRadius.toFloat(), mRadius.toFloat(), mPaint)
        }
    }

    /**
     * Does not invalidate. The new color appears on the next redraw, such as the one setStroke
     * requests.
     */
    fun setColor(color: Int) {
        mPaint.color = color
    }

    fun setStroke(stroke: Boolean) {
        if (stroke) {
            mPaint.style = Paint.Style.STROKE
        } else {
            mPaint.style = Paint.Style.FILL
        }
        invalidate()
    }

}
