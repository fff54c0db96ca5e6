/*
 * Draws a right-aligned column of time labels for a WorkTimeLine and the timelines grouped under
 * it, each label in its own color. bindData stores the timeline and walks the same tree that
 * onDraw later walks: the root, its sameTimeLine entries, then each followTimeLine entry followed
 * by its own sameTimeLine entries. During that walk it counts lines and picks the longest label,
 * and it returns the height that onMeasure also reports. bindData must run before measuring and
 * drawing; until then maxLine is 0 and onDraw returns early.
 */
package com.zalvolia.android.ecp.calendar.impl.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import calendar.util.CalendarUtils
import com.zalvolia.android.ecp.R
import calendar.month.chip.render.TextWidthMeasurer
import app.calendar.timeline.WorkTimeLine
import com.zalvolia.android.ecp.ui.getScale

class TimeLineTextListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private var mWorkTimeLine: WorkTimeLine? = null
    private var maxLength = 0
    private var maxLine = 0
    private var mTextPaint = Paint()
    /**
     * Pixel sizes are rounded to the nearest whole pixel by adding 0.5 before truncating.
     */
    private var mMarginTop: Int = (2.dp + 0.5f).toInt()
    private var mPaddingTop: Int = (7.dp + 0.5f).toInt()
    private var mPaddingBottom: Int = (12.dp + 0.5f).toInt()
    private var mPaddingLeft: Int = (16.dp + 0.5f).toInt()
    private var mTextVerticalMargin: Int = (4.0f.dp + 0.5f).toInt()
    private var mTextSize: Int = (14.dp + 0.5f).toInt()
    private var maxStr = ""
    private var mTextBaseLY = 0f
    private var mTextHeight = 0f
    private var mTextBottom = 0f

    init {
        mTextPaint.color = CalendarUtils.getColor2(R.color.calendar_time_text_color)
        mTextPaint.textSize = mTextSize.toFloat()
        mTextPaint.style = Paint.Style.FILL
        mTextPaint.textAlign = Paint.Align.RIGHT
        mTextPaint.isAntiAlias = true
        val metric = mTextPaint.fontMetrics
        // Half the distance from the font's top to its bottom metric, measured as an offset from
        // the baseline.
        mTextBaseLY = -metric.top / 2 - metric.bottom / 2
        // Each label gets a 22dp line slot, and its baseline sits mTextBottom above the slot's
        // bottom.
        mTextHeight = (22.dp + 0.5f).toInt().toFloat()
        mTextBottom = (4.dp + 0.5f).toInt().toFloat()
    }

    /**
     * The paint is right-aligned, so strLeft is the right edge of the text and every label ends at
     * the same x. For pos 2, with textHeight 66, paddingTop 21, mTextBottom 12 and marginTop 6 px,
     * the baseline is 66*3 + 21 - 12 + 2*6 = 219.
     */
    private fun drawText(canvas: Canvas, strText: String, maxLength: Int, pos: Int) {
        val strLeft = mPaddingLeft.toFloat() + maxLength
        val strTop = mPaddingTop.toFloat()
        canvas.drawText(
            strText,
            strLeft,
            mTextHeight * (pos + 1) + strTop - mTextBottom + pos * mMarginTop,
            mTextPaint
        )
    }

    /**
     * Counts lines in the order onDraw draws them and skips null entries in the same way. A root
     * with 2 sameTimeLine entries and one followTimeLine entry that has 1 sameTimeLine entry gives
     * maxLine 5. With textHeight 66, paddings 21 and 36 and margin 6, the returned height is 330 +
     * 21 + 36 + 24 = 411.
     */
    fun bindData(timeLine: WorkTimeLine): Int {
        mWorkTimeLine = timeLine
        maxLine = 0
        maxStr = timeLine.layoutInstance.timeText.orEmpty()
        maxLength = maxStr.length - 1

        maxLine += 1
        // A label replaces maxStr only when it is strictly longer, so on ties the earlier label is
        // kept.
        timeLine.layoutInstance.sameTimeLine?.filterNotNull()?.forEach { one ->
            maxLine += 1
            if (one.layoutInstance.timeText.orEmpty().length > maxLength) {
                maxStr = one.layoutInstance.timeText.orEmpty()
                maxLength = maxStr.length
            }
        }
        timeLine.layoutInstance.followTimeLine?.filterNotNull()?.forEach { two ->
            maxLine += 1
            if (two.layoutInstance.timeText.orEmpty().length > maxLength) {
                maxStr = two.layoutInstance.timeText.orEmpty()
                maxLength = maxStr.length
            }
            two.layoutInstance.sameTimeLine?.filterNotNull()?.forEach { three ->
                maxLine += 1
                if (three.layoutInstance.timeText.orEmpty().length > maxLength) {
                    maxStr = three.layoutInstance.timeText.orEmpty()
                    maxLength = maxStr.length
                }
            }
        }
        return (maxLine * mTextHeight + mPaddingTop + mPaddingBottom + (maxLine - 1) * mMarginTop).toInt()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (width <= 0) {
            return
        }

        // The fitting count for the longest label within the width minus left padding is passed to
        // drawText as the right-edge offset for every line.
        val maxWidth =
            TextWidthMeasurer.countFittingChars(mTextPaint, maxStr, width - mPaddingLeft)

        if (mWorkTimeLine == null) {
            return
        }
        if (canvas != null) {
            var pos = 0
            var strText = mWorkTimeLine!!.layoutInstance.timeText.orEmpty()
            // One paint is shared by all labels, so its color is set before each draw.
            mTextPaint.color = mWorkTimeLine!!.color
            drawText(canvas, strText, maxWidth, pos)

            mWorkTimeLine!!.layoutInstance.sameTimeLine?.filterNotNull()?.forEach { layoutItem ->
                strText = layoutItem.layoutInstance.timeText.orEmpty()
                mTextPaint.color = layoutItem.color
                drawText(canvas, strText, maxWidth, ++pos)
            }

            mWorkTimeLine!!.layoutInstance.followTimeLine?.filterNotNull()?.forEach { layoutItem ->
                strText = layoutItem.layoutInstance.timeText.orEmpty()
                mTextPaint.color = layoutItem.color
                drawText(canvas, strText, maxWidth, ++pos)
                layoutItem.layoutInstance.sameTimeLine?.filterNotNull()?.forEach { twoItem ->
                    strText = twoItem.layoutInstance.timeText.orEmpty()
                    mTextPaint.color = twoItem.color
                    drawText(canvas, strText, maxWidth, ++pos)
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height comes from the maxLine left by bindData, so a new binding changes the height
        // only when the view is measured again; the width follows the parent's spec through
        // getDefaultSize.
        val lineHeight =
            (maxLine * mTextHeight + mPaddingTop + mPaddingBottom + (maxLine - 1) * mMarginTop).toInt()
        setMeasuredDimension(
            getDefaultSize(
                suggestedMinimumWidth, widthMeasureSpec
            ), lineHeight
        )
    }

}

// dp to px using the app's display density and the UI scale
private val Number.dp: Float
    get() = AppConfigDelegate.getContext().resources.displayMetrics.density * toFloat() * getScale()
