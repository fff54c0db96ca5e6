/*
 * Draws a white, filled triangle that spans the view's full width and height. The triangle points
 * up to the top edge when mIsBelow is set, and down to the bottom edge otherwise.
 */
package com.zalvolia.android.ecp.calendar.impl.view.month.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/**
 * desc   : 选中指示器 三角形
 */
class SelectedIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    val mPaint = Paint()
    val mPath = Path()
    /**
     * True puts the apex at the top centre and the base along the bottom edge. False puts the base
     * along the top edge and the apex at the bottom centre.
     */
    var mIsBelow: Boolean = false

    init {
        mPaint.style = Paint.Style.FILL
        mPaint.isAntiAlias = true
        mPaint.color = Color.parseColor("#FFFFFF")
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        mPath.reset()
        if (mIsBelow) {
            mPath.moveTo(width / 2f, 0f)
            mPath.lineTo(width.toFloat(), height.toFloat())
            mPath.lineTo(0f, height.toFloat())
            mPath.close()
            canvas?.drawPath(mPath, mPaint)
        } else {
            mPath.moveTo(0f, 0f)
            mPath.lineTo(width.toFloat(), 0f)
            mPath.lineTo(width / 2f, height.toFloat())
            mPath.close()
            canvas?.drawPath(mPath, mPaint)
        }
    }

    /**
     * Only stores the flag and does not invalidate, so the new direction appears on the next draw.
     */
    fun setOrientation(isBelow: Boolean) {
        mIsBelow = isBelow
    }
}
