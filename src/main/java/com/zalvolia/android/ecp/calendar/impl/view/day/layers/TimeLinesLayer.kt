/*
 * Draws the hour axis at the left of a day view and, in work-time mode, a merged list of hour
 * marks and work-time marks, with a popup for grouped marks. Callers must call setDaysLayoutParam
 * first, because measuring, drawing, touch handling and bindData all read mLayoutParam. bindData
 * builds a minute-keyed TreeMap of WorkTimeLine entries, merges marks that sit too close, computes
 * each mark's text box and line position, then swaps the map into workTimeHandler on the main
 * thread. onDraw draws either the fixed 25 hour labels or that map, depending on setDrawWorkTime.
 * A touch on an expandable mark toggles it and opens the TimeLinePopup, whose dismiss callback
 * toggles it back.
 */
package com.zalvolia.android.ecp.calendar.impl.view.day.layers

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Toast

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.calendar.impl.util.CalendarDate
import app.calendar.helper.ColorResolver
import app.calendar.helper.ResourceUtil
import app.calendar.helper.MainThreadPoster
import com.zalvolia.android.ecp.calendar.impl.view.day.DaysLayoutParam
import app.timeline.gesture.OffsetProvider
import app.timeline.data.WorkTimeLineData
import calendar.month.chip.render.TextWidthMeasurer
import app.calendar.timeline.TimeLineLayout
import app.calendar.timeline.TimeLineManager
import app.calendar.timeline.TimeLinePopup
import app.calendar.timeline.TouchCallback
import app.calendar.timeline.TouchHandler
import app.calendar.timeline.Touchable
import app.calendar.timeline.WorkTimeLine
import com.zalvolia.android.ecp.calendar.impl.view.widget.TimeLineTextListView
import com.zalvolia.android.ecp.ui.getScale

import com.zalvolia.android.ecp.ui.extension.getColor

import java.util.LinkedList
import java.util.TreeMap

import kotlin.math.abs
import kotlin.math.max

/**
 * Custom View that paints the time axis and reacts to taps on expandable work-time marks.
 */
class TimeLinesLayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr), TimeLinePopup.DismissListener {
    private lateinit var mLayoutParam: DaysLayoutParam
    private val HOUR_TEXTS = arrayOfNulls<String>(25)
    private var mColumnWidth: Int = 0
    private var mViewWidth: Int = 0
    /**
     * Sizes are density * dp / getScale() rounded half up, e.g. density 3 and scale 1 give 3 * 8 +
     * 0.5 = 24.5, so 24 px.
     */
    private val mTriangleWidth: Int =
        (AppConfigDelegate.getContext().resources.displayMetrics.density * 8 / getScale() + 0.5f).toInt()
    private val mTriangleHeight: Int =
        (AppConfigDelegate.getContext().resources.displayMetrics.density * 4 / getScale() + 0.5f).toInt()
    private val mTriangleLeftMaigin: Int =
        (AppConfigDelegate.getContext().resources.displayMetrics.density * 3 / getScale() + 0.5f).toInt()
    private var mLinePaint = Paint()
    private var mTextPaint = Paint()
    private val mTrianglePaint = Paint()
    private var mChooseTimePaint = Paint()
    private val mTrianglePath = Path()
    /**
     * Selected time in minutes from midnight; -1 means nothing is marked, and draw code only
     * paints it when it is above zero.
     */
    private var mChooseMin = -1
    private val workTimeHandler = TimeLineManager()
    /**
     * Popup reused for every tap; dialogHandler re-parents its views on each open.
     */
    private val workTimeDialogHandler = TimeLinePopup(this)
    private lateinit var mCoordinateApi: OffsetProvider
    /**
     * 日 绘制上下有留白
     */
    private var mMarginTop = 0

    /**
     * 每小时高度
     */
    private var mRowHeight = 0

    private var mLineMarginLeft = 0

    private var mLineSize = 0

    private var mHourTextSize = 0f

    private var mHourTextHeight = 0f

    private var mViewHeight = 0

    private var mTextBaseLY = 0f

    /**
     * Colors here are resolved once, when the class is first loaded, and are used to reset paints
     * for non-work entries.
     */
    companion object {
        private const val TAG = "TimeLinesLayer"
        /**
         * 10 px dash and 10 px gap, used for work-time lines.
         */
        private val DASH_PATH_EFFECT =
            DashPathEffect(floatArrayOf(10f, 10f), 0f)

        private val NORMAL_TEXT_COLOR = R.color.calendar_time_text_color.getColor()
        private val NORMAL_LINE_COLOR = R.color.calendar_time_line_color.getColor()
    }

    /**
     * Builds the 25 labels "00:00" through "24:00", so index i is hour i and the last one marks
     * the end of the day.
     */
    init {
        // 初始化固定时间文案
        val stringBuilder = StringBuilder()
        for (i in HOUR_TEXTS.indices) {
            // The builder is emptied on each pass because it is reused for every label.
            stringBuilder.delete(0, stringBuilder.length)
            HOUR_TEXTS[i] = stringBuilder.append(
                if (i < 10) {
                    "0$i"
                } else {
                    "$i"
                }
            )
                .append(":00").toString()
        }
        mMarginTop = ResourceUtil.dpToPx(7f)
        mRowHeight = ResourceUtil.dpToPx(50f)
        mLineMarginLeft = ResourceUtil.dpToPx(2.5f)
        mLineSize = ResourceUtil.dpToPx(0.5f)
        mHourTextSize = ResourceUtil.dpToPx(12f).toFloat()
        mHourTextHeight = ResourceUtil.dpToPx(14f).toFloat()
        // Two margins plus 24 rows, e.g. 7 dp + 7 dp + 24 * 50 dp = 1214 dp.
        mViewHeight = mMarginTop * 2 + mRowHeight * 24

        mLinePaint.color = R.color.calendar_time_line_color.getColor()
        mLinePaint.strokeWidth = mLineSize.toFloat()

        mTextPaint.color = R.color.calendar_time_text_color.getColor()
        mTextPaint.textSize = mHourTextSize
        mTextPaint.style = Paint.Style.FILL
        mTextPaint.textAlign = Paint.Align.CENTER
        mTextPaint.isAntiAlias = true

        val fontMetrics = mTextPaint.fontMetrics
        // fontMetrics.top is negative and bottom positive, so this baseline puts the text's
        // vertical middle on mMarginTop; with top -14 and bottom 4 it is 7 + 7 - 2 = 12.
        mTextBaseLY = mMarginTop - fontMetrics.top / 2 - fontMetrics.bottom / 2

        mChooseTimePaint.color = R.color.calendar_light_red.getColor()
        mChooseTimePaint.textSize = mHourTextSize
        mChooseTimePaint.style = Paint.Style.FILL
        mChooseTimePaint.textAlign = Paint.Align.CENTER
        mChooseTimePaint.isAntiAlias = true

        mTrianglePaint.color = R.color.calendar_time_text_color.getColor()
        mTrianglePaint.style = Paint.Style.FILL
        mTrianglePaint.strokeWidth = 1f
    }

    /**
     * Only repaints when the flag changes; the flag both hides the hour closest to now and enables
     * the selected-time label.
     */
    fun showCurrentDay(isShowCurrent: Boolean) {
        if (mIsShowCurrentDay != isShowCurrent) {
            mIsShowCurrentDay = isShowCurrent
            invalidate()
        }
    }

    /**
     * Repaints only on change; chooseTime is minutes since midnight.
     */
    fun showChooseTimeMin(chooseTime: Int) {
        if (mChooseMin != chooseTime) {
            mChooseMin = chooseTime
            invalidate()
        }
    }

    /**
     * Walks workTimeHandler.timeLines in ascending minute order; every entry sets its paint colors
     * first, since the paints are shared and keep the last entry's values.
     */
    @Suppress("DRAW_TEXT_METHOD", "DIVISION_ALLOWED")
    private fun drawWorkTimeLine(canvas: Canvas) {
        // 文案间距 详见：DaysLayoutParam
        val baseX = mLayoutParam.DAY_COLUMN_LEFT_SPACING
        mTextPaint.textAlign = Paint.Align.RIGHT
        mTextPaint.pathEffect = DASH_PATH_EFFECT
        // Stored for the view's use; the drawing below reads widths from mLayoutParam and each
        // layout.
        mColumnWidth = mViewWidth - mLayoutParam.DAY_COLUMN_LEFT_SPACING
        workTimeHandler.timeLines.entries.forEach { timeline ->
            val line = timeline.value
            val point = line.layoutInstance
            // Work-time marks use their own color and a dashed line, others fall back to the
            // shared normal colors and a solid line.
            if (timeline.value.isWorkTime) {
                mTextPaint.color = line.color
                mLinePaint.color = line.color
                mLinePaint.pathEffect = DASH_PATH_EFFECT
                mTrianglePaint.color = line.color
            } else {
                mTextPaint.color = NORMAL_TEXT_COLOR
                mLinePaint.color = NORMAL_LINE_COLOR
                mLinePaint.pathEffect = null
                mTrianglePaint.color = NORMAL_TEXT_COLOR
            }

            // Three cases: a mark with merged followers gets an expand or collapse icon and
            // right-aligned text; a merged follower draws no text; a plain mark draws text unless
            // it is the hidden hour.
            if (point.canExpand) {
                val triX = point.textOffsetX - mTriangleWidth
                // The icon box is square, mTriangleWidth on each side, centered on the line's y
                // and ending at textOffsetX.
                val triY = point.lineY + mLayoutParam.topOffset - mTriangleWidth / 2

                // 绘制 Backgroud
                val drawableId = if (point.isExpand) {
                    R.drawable.ic_svg_timeline_expand
                } else {
                    R.drawable.ic_svg_timeline_unexpand
                }
                val expandBg = VectorDrawableCompat.create(resources, drawableId, context.theme)
                expandBg?.setTint(mTrianglePaint.color)
                expandBg?.let {
                    // The vector icon is rasterised at its intrinsic size into a bitmap, then
                    // scaled into the icon box.
                    val canvasBg = Bitmap.createBitmap(
                        it.intrinsicWidth, it.intrinsicHeight,
                        Bitmap.Config.ARGB_8888
                    )
                    val canvasTmp = Canvas(canvasBg)
                    it.setBounds(0, 0, canvasTmp.width, canvasTmp.height)
                    it.draw(canvasTmp)
                    canvas.drawBitmap(
                        canvasBg,
                        Rect(0, 0, canvasBg.width, canvasBg.height),
                        Rect(
                            triX.toInt(),
                            triY.toInt(),
                            (triX + mTriangleWidth).toInt(),
                            (triY + mTriangleWidth).toInt()
                        ),
                        null
                    )
                }
                // Text ends one icon width plus a gap left of textOffsetX, so it never overlaps
                // the icon.
                canvas.drawText(
                    point.timeText,
                    (point.textOffsetX - mTriangleWidth - mTriangleLeftMaigin).toFloat(),
                    (point.textOffsetY + mLayoutParam.topOffset).toFloat(),
                    mTextPaint
                )
            } else if (point.beIncluded) {
                // DO NOTHING
            } else {
                // 需要隐藏最接近当前时间的整点 时间轴
                if (!(mIsShowCurrentDay &&
                        !timeline.value.isWorkTime &&
                        getHideHourNum() == timeline.key / 60)
                ) {
                    canvas.drawText(
                        point.timeText,
                        point.textOffsetX.toFloat(),
                        (point.textOffsetY + mLayoutParam.topOffset).toFloat(),
                        mTextPaint
                    )
                }
            }
            LogDelegator.d(TAG, "timeText=${point.timeText} textOffsetY=${point.textOffsetY}, y=${point.textOffsetY.toFloat() + mLayoutParam.topOffset}")
            // The line runs from the right edge of the label area to the full layout width, and is
            // drawn for every entry, including merged ones.
            canvas.drawLine(
                point.right.toFloat(),
                point.lineY + mLayoutParam.topOffset.toFloat(),
                mLayoutParam.width.toFloat(),
                point.lineY + mLayoutParam.topOffset.toFloat(),
                mLinePaint
            )
        }

        // 标识选中时间
        if (mIsShowCurrentDay) {
            if (mChooseMin > 0) {
                mChooseTimePaint.textAlign = Paint.Align.RIGHT

                // 615 minutes gives 615 / 60 % 24 = 10 and 615 % 60 = 15, so "10:15"; y is the
                // same baseline shifted by minutes times row height per minute.
                val timeText = getPaddingStrByNum(mChooseMin / 60 % 24) + ":" + getPaddingStrByNum(mChooseMin % 60)
                val chooseTextMargin =
                    (AppConfigDelegate.getContext().resources.displayMetrics.density * 13f / getScale() + 0.5f).toInt()
                canvas.drawText(
                    timeText,
                    baseX.toFloat() - chooseTextMargin,
                    mChooseMin * mRowHeight / 60f + mTextBaseLY + mLayoutParam.topOffset,
                    mChooseTimePaint
                )
            }
        }
    }

    /**
     * Fixed layout: label i is centered at half of the left spacing on the baseline plus i rows,
     * and its grid line starts at the left spacing.
     */
    @Suppress("DRAW_TEXT_METHOD", "DIVISION_ALLOWED")
    private fun drawNormalTimeLine(canvas: Canvas) {
        // 文案间距 详见：DaysLayoutParam
        LogDelegator.d(TAG, "drawNormalTimeLine")
        val baseX = mLayoutParam.DAY_COLUMN_LEFT_SPACING.toFloat()
        val baseShortSpaceX = baseX / 2f
        mTextPaint.textAlign = Paint.Align.CENTER
        mTextPaint.pathEffect = null
        mColumnWidth = mViewWidth - mLayoutParam.DAY_COLUMN_LEFT_SPACING
        HOUR_TEXTS.forEachIndexed { index, s ->
            if (s != null) {
                var hourText = s
                // 需要把00:00特殊处理一下
                if (index == 0) {
                    // Index 0 shows a time-zone label instead of "00:00".
                    hourText = "GMT+8"
                }
                LogDelegator.d(TAG, "drawNormalTimeLine i=$index, text=$hourText, mTextBaseLY=$mTextBaseLY, mRowHeight=$mRowHeight")
                // The hidden hour keeps its grid line and only loses its label; both branches draw
                // the same line.
                if (!(mIsShowCurrentDay && getHideHourNum() == index)) {
                    canvas.drawText(
                        hourText,
                        baseShortSpaceX,
                        mTextBaseLY + mRowHeight * index + mLayoutParam.topOffset,
                        mTextPaint
                    )
                    canvas.drawLine(
                        baseX,
                        (mMarginTop + mRowHeight * index + mLayoutParam.topOffset).toFloat(),
                        mLayoutParam.width.toFloat(),
                        (mMarginTop + mRowHeight * index + mLayoutParam.topOffset).toFloat(),
                        mLinePaint
                    )
                } else {
                    canvas.drawLine(
                        baseX,
                        (mMarginTop + mRowHeight * index + mLayoutParam.topOffset).toFloat(),
                        mLayoutParam.width.toFloat(),
                        (mMarginTop + mRowHeight * index + mLayoutParam.topOffset).toFloat(),
                        mLinePaint
                    )
                }
            }
        }
        // 标识选中时间
        if (mIsShowCurrentDay) {
            if (mChooseMin > 0) {
                mChooseTimePaint.textAlign = Paint.Align.RIGHT

                val timeText = getPaddingStrByNum(mChooseMin / 60 % 24) + ":" + getPaddingStrByNum(mChooseMin % 60)
                val chooseTextMargin =
                    (AppConfigDelegate.getContext().resources.displayMetrics.density * 13f / getScale() + 0.5f).toInt()
                canvas.drawText(
                    timeText,
                    baseX - chooseTextMargin,
                    mChooseMin * mRowHeight / 60f + mTextBaseLY + mLayoutParam.topOffset,
                    mChooseTimePaint
                )
            }
        }
    }

    /**
     * 获取需要隐藏的周期时间
     */
    private fun getHideHourNum(): Int {
        val current = CalendarDate()
        current.timeInMilliSeconds = System.currentTimeMillis()
        val currentMin = current.minute
        return when {
            currentMin <= 9 -> {
                current.hour
            }
            currentMin >= 51 -> {
                current.hour + 1
            }
            else -> {
                -1
            }
        }
    }

    /**
     * 不足两位时补 0
     */
    private fun getPaddingStrByNum(num: Int): String {
        // Pads with one zero, e.g. 7 gives "07"; negatives are not padded.
        return if (num < 10) "0$num" else num.toString()
    }

    private var mDrawWorkTimeLine = false

    private var mIsShowCurrentDay = false

    /**
     * Chooses between the work-time drawing and the fixed hour drawing, repainting only on change.
     */
    fun setDrawWorkTime(showWork: Boolean) {
        LogDelegator.d(TAG, "setDrawWorkTime showWork=$showWork, mDrawWorkTimeLine=$mDrawWorkTimeLine")
        if (showWork != mDrawWorkTimeLine) {
            mDrawWorkTimeLine = showWork
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        LogDelegator.d(TAG, "onDraw width=$width, mDrawWorkTimeLine=$mDrawWorkTimeLine")
        // Nothing is drawn before the view has a width.
        if (width > 0) {
            canvas?.let {
                if (mDrawWorkTimeLine) {
                    drawWorkTimeLine(it)
                } else {
                    drawNormalTimeLine(it)
                }
            }
        }
    }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        // Width follows the parent's spec; height comes from mLayoutParam, so setDaysLayoutParam
        // must run before the first measure.
        val width = View.getDefaultSize(
            this.suggestedMinimumWidth,
            widthMeasureSpec
        )
        setMeasuredDimension(
            width,
            (mLayoutParam.topOffset + mLayoutParam.totalHeight).toInt()
        )
        LogDelegator.d(TAG,
            "onMeasure ${View.getDefaultSize(
                    this.suggestedMinimumWidth,
                    widthMeasureSpec
                )}, $measuredWidth, ${mLayoutParam.topOffset + mLayoutParam.totalHeight}"
        )
    }

    fun setDaysLayoutParam(daysLayoutParam: DaysLayoutParam) {
        this.mLayoutParam = daysLayoutParam
    }

    /**
     * Builds a fresh map on the calling thread and hands it to the main thread at the end, so
     * drawing never sees a half-built map.
     */
    fun bindData(workTimeLineData: WorkTimeLineData) {
        // init mock data
        val mockWorkTimeData = TreeMap<Int, WorkTimeLine>()
        val stringBuilder = StringBuilder()
        // Seeds an entry at every full hour, minutes 0 to 1440, all marked as non-work time; the
        // zero entry gets its own label.
        for (i in 0 until 25) {
            stringBuilder.delete(0, stringBuilder.length)
            val timeText = if (i == 0) {
                "\u4f5c\u606f\u65f6\u95f4 GMT+8"
            } else {
                stringBuilder.append(
                    if (i < 10) {
                        "0$i"
                    } else {
                        "$i"
                    }
                ).append(":00").toString()
            }
            val minute = i * 60
            val layout = TimeLineLayout(timeText, 0, 0, 0, 0, 0, 0, 0, false, false, false, null, null)
            mockWorkTimeData[minute] = WorkTimeLine(minute, layout, R.color.ecp_common_text_3.getColor(), false)
        }
        // color; work time begin end;
        workTimeLineData.lineData.entries.forEach { mapLine ->
            val events = mapLine.value.second
            val originColor = ColorResolver.getEventTextColor(mapLine.value.first)
            for (timeline in events) {
                // "HH:mm" 转为分钟数, 解析失败为 -1
                val startMin = try {
                    val parts = timeline.startTime.split(":")
                    parts[0].toInt() * 60 + parts[1].toInt()
                } catch (e: Throwable) {
                    LogDelegator.e("WorkTimeLineHandler", "stringToMin ${timeline.startTime}")
                    -1
                }
                // Only times above zero are kept, so a failed parse and a work time of exactly
                // 00:00 both add no mark.
                if (startMin > 0) {
                    val layout = TimeLineLayout(
                        "${timeline.summary} ${timeline.startTime}",
                        0, 0, 0, 0, 0, 0, 0, false, false, false, null, null
                    )
                    val workLine = WorkTimeLine(startMin, layout, originColor, true)
                    val existing = mockWorkTimeData[startMin]
                    // A second work time at the same minute is attached to the first one's
                    // sameTimeLine list instead of replacing it; a work time on a full hour
                    // replaces that hour's non-work entry, since that entry is not work time.
                    if (existing != null && existing.isWorkTime) {
                        // 同一时间的作息归到已有的时间线下
                        if (existing.layoutInstance.sameTimeLine == null) {
                            existing.layoutInstance.sameTimeLine = LinkedList()
                        }
                        existing.layoutInstance.sameTimeLine?.add(workLine)
                        continue
                    }
                    mockWorkTimeData[startMin] = workLine
                }
            }
        }

        // 计算各时间线的坐标, 相距过近的时间线合并到前一条下
        val minuteHeight = mLayoutParam.hourHeight / 60f
        val textRight = DaysLayoutParam.timeLineWidth - DaysLayoutParam.timeLineTextMarginRight
        val textBaseY = mTextBaseLY.toInt()
        val textHeight = mHourTextHeight.toInt()
        var previous: WorkTimeLine? = null
        // Merging pass in minute order: an entry within 20 minutes of the current anchor, or in
        // the last 19 minutes of its hour, joins the anchor's followTimeLine and is marked
        // beIncluded, and the anchor becomes expandable. A merged entry never becomes the anchor,
        // so 480, 495 and 530 all group under 480 (15 <= 20, and 530 % 60 = 50 > 40).
        for (value in mockWorkTimeData.values) {
            if (previous == null) {
                // The first entry can never be a follower.
                value.layoutInstance.canExpand = false
                value.layoutInstance.beIncluded = false
            } else {
                if (abs(previous.timeMin - value.timeMin) <= 20 || value.timeMin % 60 > 40) {
                    if (previous.layoutInstance.followTimeLine == null) {
                        previous.layoutInstance.followTimeLine = LinkedList()
                    }
                    previous.layoutInstance.followTimeLine?.add(value)
                    previous.layoutInstance.canExpand = true
                    value.layoutInstance.canExpand = false
                    value.layoutInstance.beIncluded = true
                    continue
                }
                value.layoutInstance.canExpand = false
                value.layoutInstance.beIncluded = false
            }
            previous = value
        }
        // Every entry, merged or not, gets coordinates; minute 540 at 2.5 px per minute gives
        // offsetY 1350 and lineY 1350 + mMarginTop.
        for ((minute, value) in mockWorkTimeData) {
            val offsetY = minute * minuteHeight
            val textY = textBaseY + offsetY
            // left is textRight minus what TextWidthMeasurer.countFittingChars returns for the
            // label within textRight; an absent label counts as empty.
            val left = textRight - TextWidthMeasurer.countFittingChars(mTextPaint, value.layoutInstance.timeText ?: "", textRight)
            val halfTextHeight = (textHeight / 2).toFloat()
            val layout = value.layoutInstance
            layout.left = left
            // The tap box is the text height centered on the text baseline y.
            layout.top = (textY - halfTextHeight).toInt()
            layout.right = DaysLayoutParam.timeLineWidth
            layout.bottom = (halfTextHeight + textY).toInt()
            // Stored y values exclude topOffset; draw and touch code add or subtract it.
            layout.lineY = (offsetY + mMarginTop).toInt()
            layout.textOffsetX = textRight
            layout.textOffsetY = textY.toInt()
        }

        // Clear-then-fill plus invalidate runs as one posted task, replacing any earlier data.
        MainThreadPoster.post {
            workTimeHandler.timeLines.clear()
            workTimeHandler.timeLines.putAll(mockWorkTimeData)
            invalidate()
        }
    }

    /**
     * 作息时间弹框消失的回调, 在这将 碰撞时间线 收起
     */
    override fun onDismiss(timeLine: WorkTimeLine?) {
        if (timeLine != null) {
            workTimeHandler.toggleExpand(timeLine)
        }
        invalidate()
    }

    /** 触摸事件  START */
    private val piecesClickTrigger = TouchHandler(object : TouchCallback {
        override fun onTouchStart(g: Touchable) {
        }

        override fun onTouchMove(g: Touchable, x: Float, y: Float) {
            if (g is WorkTimeLine) {
                dialogHandler(g, x, y)
            }
        }
    })

    /**
     * Expands the tapped group, then builds the popup inside the hosting Activity's content
     * FrameLayout; context must be an Activity, because it is cast directly.
     */
    private fun dialogHandler(k: WorkTimeLine, x: Float, y: Float) {
        workTimeHandler.toggleExpand(k)
        invalidate()
        if (AppConfigDelegate.isDebug()) {
            Toast.makeText(
                context,
                k.layoutInstance.timeText,
                Toast.LENGTH_SHORT
            ).show()
        }
        val popup = workTimeDialogHandler
        val activity = context as Activity

        // 绑定当前 Activity 的内容容器
        if (popup.activity == activity) {
            if (popup.rootLayout == null) {
                popup.rootLayout =
                    popup.activity?.window?.decorView?.findViewById<View>(android.R.id.content) as? FrameLayout
            }
        } else {
            popup.activity = activity
            popup.rootLayout =
                activity.window?.decorView?.findViewById<View>(android.R.id.content) as? FrameLayout
        }

        // 先从原父布局移除, 再复用或新建各层视图
        (popup.popupLayout?.parent as? ViewGroup)?.removeView(popup.popupLayout)
        if (popup.popupLayout == null) {
            popup.popupLayout = FrameLayout(activity)
        }
        popup.popupLayout?.setOnClickListener(popup)

        (popup.scrollView?.parent as? ViewGroup)?.removeView(popup.scrollView)
        if (popup.scrollView == null) {
            popup.scrollView = ScrollView(activity)
        }
        popup.scrollView?.setOnClickListener(popup)
        popup.scrollView?.elevation = popup.smallPadding.toFloat()
        popup.scrollView?.setBackgroundResource(R.drawable.calendar_bg_timeline_dialog)

        (popup.contentLayout?.parent as? ViewGroup)?.removeView(popup.contentLayout)
        if (popup.contentLayout == null) {
            popup.contentLayout = LinearLayout(activity)
        }
        popup.contentLayout?.setOnClickListener(popup)

        (popup.textListView?.parent as? ViewGroup)?.removeView(popup.textListView)
        if (popup.textListView == null) {
            popup.textListView = TimeLineTextListView(activity)
        }
        popup.textListView?.setOnClickListener(popup)

        // A null content height counts as 0 below.
        val contentHeight = popup.textListView?.bindData(k)
        val point = Point()
        activity.windowManager.defaultDisplay.getRealSize(point)
        val dialogWidth = point.x - popup.largePadding * 2
        // 弹框最高为屏幕的三分之一
        val maxHeight = point.y / 3
        // Height is the content height capped at a third of the real screen height, e.g. screen
        // height 2400 gives at most 800, so content of 1200 shows 800 and scrolls.
        val dialogHeight = if ((contentHeight ?: 0) < maxHeight) {
            contentHeight ?: 0
        } else {
            maxHeight
        }
        // 点击位置在屏幕下半部分时弹框显示在上方
        val dialogTop = if (y > point.y / 2) {
            y - popup.mediumPadding - dialogHeight
        } else {
            popup.mediumPadding + y
        }
        val params = FrameLayout.LayoutParams(dialogWidth, dialogHeight)
        params.topMargin = dialogTop.toInt()
        params.leftMargin = popup.largePadding
        // Final tree: root, then popupLayout, then scrollView at the computed size and margins,
        // then contentLayout, then textListView; every layer sends clicks to the popup.
        popup.scrollView?.addView(
            popup.contentLayout,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        popup.contentLayout?.addView(
            popup.textListView,
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
        popup.popupLayout?.addView(popup.scrollView, params)
        popup.rootLayout?.addView(popup.popupLayout)
        // Stored last so the popup can report which line it showed when it dismisses.
        popup.selectedLine = k
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) {
            return super.onTouchEvent(event)
        }
        var handled = false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                Log.e(TAG, "ACTION_DOWN event.x:${event.x} event.y:${event.y}")
                val x = event.x
                // topOffset is removed so y matches the layout boxes stored by bindData.
                val y = event.y - mLayoutParam.topOffset
                var line: WorkTimeLine? = null
                // 查找点击到的可展开时间线
                for (entry in workTimeHandler.timeLines.entries) {
                    if (entry.value.layoutInstance.canExpand) {
                        val layout = entry.value.layoutInstance
                        var left = layout.left
                        if (layout.canExpand) {
                            val expandMargin =
                                (AppConfigDelegate.getContext().resources.displayMetrics.density * 11 / getScale() + 0.5f).toInt()
                            // The box is widened to the left by density * 11 / getScale(), clamped
                            // at 0, so the icon drawn left of the text is also a hit.
                            left = max(0, left - expandMargin)
                        }
                        if (x >= left && x <= layout.right && y >= layout.top && y <= layout.bottom) {
                            line = entry.value
                            break
                        }
                    }
                }
                // A miss still goes to the handler, with a null target.
                piecesClickTrigger.press(event, line)
                handled = (line != null)
            }
            MotionEvent.ACTION_MOVE -> {
                piecesClickTrigger.move(event)
            }
            MotionEvent.ACTION_UP -> {
                Log.e(TAG, "ACTION_UP event.x:${event.x} event.y:${event.y}")
                // The handler decides whether the gesture was a tap it consumed.
                handled = piecesClickTrigger.handleTouch(event)
            }
            MotionEvent.ACTION_CANCEL -> {
                // Cancel clears the handler's pressed state without opening anything.
                piecesClickTrigger.release()
            }
            else -> {
            }
        }

        return handled
    }
}
