/*
 * Draws a rounded-rectangle checkbox whose checked state is tied to the paint style.
 * setStroke(true) switches to an outlined, unchecked box, and setStroke(false) switches to a
 * filled, checked box with a check bitmap drawn over it. onDraw reads the shared mPaint style to
 * choose the rectangle inset and whether to draw the bitmap, and setStroke invalidates so the
 * change is shown. setColor only changes the paint color and does not invalidate, so a new color
 * appears on the next redraw.
 */
package com.zalvolia.android.ecp.calendar.impl.view.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.ui.getScale

class MultiCheckBoxIcon @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Used only to inset the rectangle in stroke mode; the paint's own stroke width is set
     * separately in mPaint, so the two must change together to keep the outline inside the bounds.
     */
    var strokeWidth = 1.6.dp + 0.5f
    private var checked = false


    /**
     * Starts in FILL style while checked starts false, so until setStroke is first called the box
     * draws as checked but getchecked returns false.
     */
    val mPaint = Paint().apply {
        isAntiAlias = true
        strokeWidth = 1.6.dp + 0.5f
        style = Paint.Style.FILL
        color = Color.RED
    }
    var mRadius = (4.dp + 0.5f).toInt()
    val mRect = RectF()

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (width > 0 && height > 0) {
            if (mPaint.style == Paint.Style.STROKE) {
                // A stroke is centred on its path, so the rect is inset by half the stroke width:
                // with width 40px, stroke 4px and no padding, left is 2 and right is 38, putting
                // the outline's outer edges at 0 and 40.
                mRect.left = 0f + strokeWidth / 2 + paddingLeft
                mRect.top = 0f + strokeWidth / 2 + paddingTop
                mRect.right = width - strokeWidth / 2 - paddingRight
                mRect.bottom = height - strokeWidth / 2 - paddingBottom
            } else {
                mRect.left = 0f + paddingLeft
                mRect.top = 0f + paddingTop
                mRect.right = width - paddingRight.toFloat()
                mRect.bottom = height - paddingBottom.toFloat()
            }
            canvas?.drawRoundRect(mRect, mRadius.toFloat(), mRadius.toFloat(), mPaint)
            if (mPaint.style == Paint.Style.FILL) {
                val bitmap: Bitmap =
                    BitmapFactory.decodeResource(resources, R.drawable.checked_icon)
                // A null source rect scales the whole bitmap into the same rect that was filled.
                canvas?.drawBitmap(bitmap, null, mRect, mPaint)
            }

        }

    }

    fun setColor(color: Int) {
        mPaint.color = color
    }

    fun setStroke(stroke: Boolean) {
        if (stroke) {
            mPaint.style = Paint.Style.STROKE
            checked = false
        } else {
            mPaint.style = Paint.Style.FILL
            checked = true
        }
        invalidate()

    }

    fun getchecked(): Boolean {
        return checked
    }
}

// dp to px using the app's display density and the UI scale
private val Number.dp: Float
    get() = AppConfigDelegate.getContext().resources.displayMetrics.density * toFloat() * getScale()
