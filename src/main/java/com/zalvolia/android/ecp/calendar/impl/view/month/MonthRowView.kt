/*
 * Draws one week of a month calendar as a custom FrameLayout. It draws seven day cells with their
 * day numbers, optional lunar or semester labels, event chips placed by row and column, a per-day
 * overflow count and a selection highlight with an icon. rowSizeChanged must run first, because it
 * fixes the cell width and how many event rows fit, and it reads the lunar flag when it does so.
 * onDraw draws nothing until refreshView has supplied all four dates. Chips, semester labels and
 * overflow data come in through setters and are read on every draw, in this order: day numbers,
 * lunar labels, overflow labels, chips, selection.
 */
package com.zalvolia.android.ecp.calendar.impl.view.month

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.util.Log
import android.util.SparseArray
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import calendar.util.CalendarUtils
import app.support.utils.AppUtils
import app.calendar.helper.ColorResolver
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.calendar.impl.event.MonthEventChipViewData
import com.zalvolia.android.ecp.calendar.impl.event.entity.SemesterChipViewData
import com.zalvolia.android.ecp.calendar.impl.util.CalendarDate
import com.zalvolia.android.ecp.ui.getScale
import kotlin.ranges.coerceAtMost
import kotlin.Pair

/**
 * All pixel sizes are fixed once at construction. Any size-dependent layout value stays zero until
 * rowSizeChanged is called.
 */
class MonthRowView(private val mContext: Context) : FrameLayout(mContext) {
    private var mMonthDayTextSize = 0

    private var mMaxRowTextSize = 0

    private var mLeftRightPadding = 0

    private var mEventLeftRightPadding = 0

    private var maskLeftRightPadding = 0
    private var maskTopPadding = 0

    private var mTextTopMargin = 0

    private var mCircleRadius = 0

    private var mLunaDayTextSize = 0

    private var mLunarDayTextTopMargin = 0

    private val mMaxRowTextPaint = TextPaint()
    private val mCellPaint = Paint()

    private val mCurrentCirclePaint = Paint()
    private val mCurrentBgPaint = Paint()

    private val mMonthDateTextPaint = TextPaint()
    private val mNotMonthDateTextPaint = TextPaint()

    private val mCurrentDateTextPaint = TextPaint()
    private val mLunarDateTextPaint = TextPaint()
    private val mSemesterTextPaint = TextPaint()
    private val mNotMonthLunarDateTextPaint = TextPaint()

    private var mEventTopMarginDate = 0

    private var mEventMarginEventTop = 0
    private var mEventHeight = 0

    private var mBgCorner = 0

    private var mRoundCorner = 0

    /* 选中态ICON宽高 */
    private var mSelectIconWidthHeight = 0

    /* 事件标题字号 */
    private var mChipTitleTextSize = 0

    /* 事件标题左边距 */
    private var mChipTitleTextMarginLeft = 0

    /* 描边宽度 */
    private var mStrokeWidth = 0

    /* 事件标题内部绘制的baseline距离top */
    private var mChipTitleBaseLineMarginTop = 0

    private var mTextPaint: TextPaint? = null

    private var mStrokePaint: Paint? = null

    private var mBackgroundPaint: Paint? = null

    private var mMaskdPaint: Paint? = null

    private var mStripPaint: Paint? = null

    private var mSelectedIcon: Drawable? = null

    private var mRowWidth = 0

    private var mCellWidth = 0
    private var mCellHeight = 0
    /**
     * Day-of-month strings for the seven columns, rebuilt on every onDraw from firstDateOfTheRow
     * before the drawing helpers read them.
     */
    private val mDays = arrayOfNulls<String>(7)
    /**
     * Column index of the selected day, or -1 when nothing is selected. drawSelectState treats -1
     * as nothing to draw.
     */
    private var mSelectIndex = -1
    private var mCurrentDateHasBgCircle = true

    private var mCurrentDate: CalendarDate? = null

    private var mSelectDate: CalendarDate? = null
    private var firstDateOfTheRow: CalendarDate? = null
    private var mFirstDayOfMonth: CalendarDate? = null
    private var mIsShowLunarCalendar = false

    /* 事件日程列表 */
    private var mEventDataList: List<MonthEventChipViewData>? = null

    /* 最多显示行 */
    private var mMaxEventNum = 0

    /* 学期事件列表 */
    private var mSemesterDataList: SparseArray<SemesterChipViewData>? = null

    /* 各天超出范围的事件数量列表 */
    private var mMaxRowArray: Array<Pair<Int, Int>?>? = null

    /* 事件宽度 */
    private var mEventWidth = 0

    /**
     * Sizes must be assigned before generateConf, because it derives the chip baseline from
     * mEventHeight and the chip title size.
     */
    init {
        mMonthDayTextSize = 14.vpScale()
        mMaxRowTextSize = 11.vpScale()
        mLeftRightPadding = 6.vpScale()
        mEventLeftRightPadding = 3.vpScale()
        maskLeftRightPadding = 1.vpScale()
        maskTopPadding = 2.vpScale()
        mTextTopMargin = 6.vpScale()
        mCircleRadius = 11.vpScale()
        mLunaDayTextSize = 11.vpScale()
        mLunarDayTextTopMargin = 8.vpScale()
        mEventTopMarginDate = 7.vpScale()
        mEventMarginEventTop = 3.vpScale()
        mEventHeight = 16.vpScale()
        mBgCorner = 4.vpScale()
        mRoundCorner = 3.vpScale()
        mSelectIconWidthHeight = 24.vpScale()
        mChipTitleTextSize = 11.vpScale()
        mChipTitleTextMarginLeft = 5.vpScale()
        // The result is truncated to an Int by vpScale, so the stroke width is a whole number of
        // pixels.
        mStrokeWidth = 0.5.vpScale()
        generateConf(mContext)
    }

    /* 按缩放比例和屏幕密度换算像素值 */
    private fun Number.vpScale(): Int {
        // Converts the value to pixels with AppUtils.multiplyAddFloat, using the display density
        // and the getScale factor, then truncates with toInt. It reads both values again on every
        // call.
        val scale = getScale()
        val density = AppUtils.getDisplayMetrics(AppConfigDelegate).density
        return AppUtils.multiplyAddFloat(density, toFloat(), scale, 0.5f).toInt()
    }

    private fun generateConf(context: Context) {
        setBackgroundResource(R.color.bg_body)
        //日
        val plexNumberRegularTf = ResourcesCompat.getFont(context, R.font.bytenumber_bold)
        mCellPaint.style = Paint.Style.FILL
        mCellPaint.color = context.resources.getColor(R.color.bg_body)

        mMonthDateTextPaint.textSize = mMonthDayTextSize.toFloat()
        mMonthDateTextPaint.textAlign = Paint.Align.CENTER
        mMonthDateTextPaint.color = CalendarUtils.getColor2(R.color.ecp_common_text_1)
        mMonthDateTextPaint.isAntiAlias = true
        mMonthDateTextPaint.typeface = plexNumberRegularTf

        //非本月
        mNotMonthDateTextPaint.textSize = mMonthDayTextSize.toFloat()
        mNotMonthDateTextPaint.textAlign = Paint.Align.CENTER
        mNotMonthDateTextPaint.color = CalendarUtils.getColor2(R.color.ecp_common_text_4)
        mNotMonthDateTextPaint.isAntiAlias = true
        mNotMonthDateTextPaint.typeface = plexNumberRegularTf

        // 当前日期
        mCurrentDateTextPaint.textSize = mMonthDayTextSize.toFloat()
        mCurrentDateTextPaint.textAlign = Paint.Align.CENTER
        mCurrentDateTextPaint.color = CalendarUtils.getColor2(R.color.white)
        mCurrentDateTextPaint.isAntiAlias = true
        mCurrentDateTextPaint.typeface = plexNumberRegularTf


        // 绘制当前日期背景
        mCurrentCirclePaint.style = Paint.Style.FILL
        mCurrentCirclePaint.color = context.resources.getColor(R.color.calendar_light_red)
        mCurrentCirclePaint.isAntiAlias = true

        mCurrentBgPaint.style = Paint.Style.FILL
        mCurrentBgPaint.isAntiAlias = true

        //超出事件提示
        mMaxRowTextPaint.textSize = mMaxRowTextSize.toFloat()
        mMaxRowTextPaint.textAlign = Paint.Align.LEFT
        mMaxRowTextPaint.color = CalendarUtils.getColor2(R.color.ecp_common_border_4)
        mMaxRowTextPaint.isAntiAlias = true

        mLunarDateTextPaint.textSize = mLunaDayTextSize.toFloat()
        mLunarDateTextPaint.color = CalendarUtils.getColor2(R.color.ecp_common_text_3)
        mLunarDateTextPaint.isAntiAlias = true
        mLunarDateTextPaint.textAlign = Paint.Align.CENTER

        mSemesterTextPaint.textSize = mLunaDayTextSize.toFloat()
        mSemesterTextPaint.color = CalendarUtils.getColor2(R.color.ecp_common_text_3)
        mSemesterTextPaint.isAntiAlias = true
        mSemesterTextPaint.textAlign = Paint.Align.CENTER

        mNotMonthLunarDateTextPaint.textSize = mLunaDayTextSize.toFloat()
        mNotMonthLunarDateTextPaint.color = CalendarUtils.getColor2(R.color.ecp_common_text_4)
        mNotMonthLunarDateTextPaint.isAntiAlias = true
        mNotMonthLunarDateTextPaint.textAlign = Paint.Align.CENTER


        /* 事件标题画笔 */
        mTextPaint = TextPaint()
        mTextPaint!!.textSize = mChipTitleTextSize.toFloat()
        mTextPaint!!.isAntiAlias = true
        mTextPaint!!.typeface = Typeface.DEFAULT_BOLD //标题会常年加粗
        /* 事件标题basline距离top的值 */
        val fontMetrics = mTextPaint!!.fontMetrics
        // Centers the title vertically in a chip. fontMetrics.top is negative, so subtracting it
        // moves from the text top down to the baseline. For example, with a height of 48, top -30
        // and bottom 8, the text is 38 high, (48-38)/2 = 5, and 5+30 gives a baseline 35 px below
        // the chip top.
        mChipTitleBaseLineMarginTop = ((mEventHeight - (fontMetrics.run {
            bottom - top
        })) / 2 -
                fontMetrics.top).toInt()

        mStrokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = mStrokeWidth.toFloat()
        }
        mBackgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mMaskdPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mMaskdPaint?.apply {
            style = Paint.Style.FILL
            color = CalendarUtils.applyAlpha(CalendarUtils.getColor2(R.color.white), 0.5)
        }
        mStripPaint = Paint(Paint.ANTI_ALIAS_FLAG)

        mSelectedIcon = resources.getDrawable(R.drawable.calendar_off_one)

    }

    fun rowSizeChanged(w: Int, h: Int) {
        mRowWidth = w
        // Integer division drops any remainder to the right edge. For example, w=1080 with 18 px
        // padding gives (1080-36)/7 = 149.
        mCellWidth = (w - (2 * mLeftRightPadding)) / 7
        mCellHeight = h
        mEventWidth = mCellWidth - (2 * mEventLeftRightPadding)
        // Counts how many chip rows fit below the day number, and below the lunar label when it is
        // shown, capped at 4. For example, with h=300, a top margin of 18, text 42, a gap of 21
        // and a chip pitch of 48+9 = 57, (300-18-42-21)/57 = 3 rows.
        mMaxEventNum = if (mIsShowLunarCalendar) {
            ((h - mTextTopMargin - mMonthDayTextSize - mEventTopMarginDate - mLunarDayTextTopMargin - mLunaDayTextSize) /
                    (mEventHeight + mEventMarginEventTop)).coerceAtMost(4)
        } else {
            ((h - mTextTopMargin - mMonthDayTextSize - mEventTopMarginDate) /
                    (mEventHeight + mEventMarginEventTop)).coerceAtMost(4)
        }
    }

    /**
     * 根据横坐标获取所在的列
     */
    fun getColumnByLocation(x: Float): Int {
        // Maps an x coordinate to a column and clamps it to 0..6. For example, x=400 with padding
        // 18 and cells of 149 gives 382/149 = 2.
        val index = ((x - mLeftRightPadding) / mCellWidth).toInt()
        if (index > 6) {
            return 6
        }
        return if (index < 0) {
            0
        } else index
    }

    /**
     * Only clears the index. The highlight disappears at the next draw, because this method does
     * not invalidate.
     */
    fun hideSelectImage() {
        mSelectIndex = -1
    }

    fun setSelectState(index: Int) {
        mSelectIndex = index
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // All four dates must be set, because the drawing helpers dereference them with !!.
        if (mCurrentDate != null && mSelectDate != null && mFirstDayOfMonth != null && firstDateOfTheRow != null) {
            for (i in 0..6) {
                val date = firstDateOfTheRow!!.addDay(i)
                mDays[i] = date.monthDay.toString()
            }
            drawMonthDays(canvas)
            if (mIsShowLunarCalendar) {
                drawLunarMonthDays(canvas)
            }
            // When any column shows an overflow label, that label takes the last row slot, so
            // chips get one row fewer.
            if (mMaxEventNum > 0) {
                val isDrawLeftSide = drawLeftEvent(canvas)
                if (isDrawLeftSide) {
                    drawEvents(canvas, mMaxEventNum - 1)
                } else {
                    drawEvents(canvas, mMaxEventNum)
                }
            } else {
                // A row too short for any chip skips both chips and overflow labels, but still
                // draws day numbers and the selection.
                LogDelegator.e(TAG, "onDraw mMaxEventNum:$mMaxEventNum")
            }
            drawSelectState(canvas)
        }
    }

    /**
     * Drawn last, so the selection background and icon cover chips and labels in that cell.
     */
    private fun drawSelectState(canvas: Canvas) {
        if (mSelectIndex == -1) {
            return
        }
        mCurrentBgPaint.color = COLOR_SELECT_BG
        // The background is inset by maskLeftRightPadding on both sides, and it runs from
        // maskTopPadding to the full row height.
        val left = mSelectIndex * mCellWidth + mLeftRightPadding + maskLeftRightPadding
        val top = maskTopPadding
        val right = ((mSelectIndex + 1) * mCellWidth + mLeftRightPadding) - maskLeftRightPadding
        canvas.drawRoundRect(
                left.toFloat(),
                top.toFloat(),
                right.toFloat(),
                mCellHeight.toFloat(),
                mBgCorner.toFloat(),
                mBgCorner.toFloat(),
                mCurrentBgPaint
        )
        val startX = mSelectIndex * mCellWidth + mLeftRightPadding
        // The icon is centered both horizontally and vertically within the selected cell.
        val iconLeft = startX + (mCellWidth - mSelectIconWidthHeight) / 2
        val iconRight = iconLeft + mSelectIconWidthHeight
        val iconTop = (mCellHeight - mSelectIconWidthHeight) / 2
        val iconBottom = iconTop + mSelectIconWidthHeight
        val drawable = mSelectedIcon
        if (null != drawable) {
            drawable.setBounds(iconLeft, iconTop, iconRight, iconBottom)
            drawable.draw(canvas)
        }
    }

    // 绘制事件
    private fun drawEvents(canvas: Canvas, maxLine: Int) {
        // maxLine is the number of chip rows allowed. Items whose row index is maxLine or higher
        // are skipped, which leaves room for the overflow label.
        if (null == mEventDataList || maxLine < 1) {
            return
        }
        for (item in mEventDataList ?: return) {
            if (item.row >= maxLine) {
                continue
            }

            // Columns of 7 or more fall outside the week and are logged rather than drawn.
            if (item.col >= 7) {
                LogDelegator.e(TAG, item.eventTitle + " " + item.eventTimeSummary)
                continue
            }
            /* 事件view attr */
            val attr = item.attribute
            // A multi-day chip keeps only the outer insets and stretches across the following
            // cells. For example, cell 149 and inset 9 give 131, and span 3 gives 131 + 2*149 =
            // 429.
            val viewWidth = mEventWidth + (mCellWidth * (item.span - 1))
            val startX = mLeftRightPadding + mEventLeftRightPadding + item.col * mCellWidth
            // Chip rows stack below the day number at a pitch of chip height plus gap. When lunar
            // labels are shown, they move down further by the label size and margin.
            val startY = mEventTopMarginDate + (mTextTopMargin + mMonthDayTextSize) +
                    (mEventHeight + mEventMarginEventTop) * item.row
            val top = if (mIsShowLunarCalendar) {
                startY + mLunaDayTextSize + mLunarDayTextTopMargin
            } else {
                startY
            }

            /* 绘制左侧条 */
            attr.getStripBgDrawable(mRoundCorner, mStrokeWidth)?.let { drawItem ->
                drawItem.setBounds(startX, top, startX + viewWidth, top + mEventHeight)
                // Drawing errors are logged and swallowed, so one bad drawable does not stop the
                // rest of the row from drawing.
                try {
                    drawItem.draw(canvas)
                } catch (err: Exception) {
                    Log.i(TAG, "[colorBg]" + err.message)
                }

            }

            /* 绘制填充 圆角描边矩形 */
            attr.getColorBgWithBorderDrawable(mRoundCorner, mStrokeWidth, false)?.let { drawItem ->
                drawItem.setBounds(startX, top, startX + viewWidth, top + mEventHeight)
                try {
                    drawItem.draw(canvas)
                } catch (err: Exception) {
                    Log.i(TAG, "[colorBg]" + err.message)
                }

            }
            /* 绘制事件标题 */
            mTextPaint!!.color = item.attribute.textColor
            mTextPaint!!.isStrikeThruText = attr.textSTRIKE()
            val title = item.eventTitle
            // Counts how many leading characters fit in the chip width minus the left margin. The
            // title is clipped there with no ellipsis.
            val txtWidth = mTextPaint!!.breakText(title, 0, title.length, true,
                    (viewWidth - mChipTitleTextMarginLeft).toFloat(), null)
            canvas.drawText(title,
                    0,
                    txtWidth,
                    (startX + mChipTitleTextMarginLeft).toFloat(),
                    (top + mChipTitleBaseLineMarginTop).toFloat(),
                    mTextPaint!!)

            // Finished events get a half-transparent white rounded overlay over the whole chip,
            // which fades it.
            if (item.needDrawEventFinishedMask()) {
                val color = CalendarUtils.applyAlpha(CalendarUtils.getColor2(R.color.white), 0.5)
                @Suppress("MagicNumber")
                CalendarUtils.createRoundedDrawable(color, floatArrayOf(mRoundCorner.toFloat(), mRoundCorner.toFloat(), mRoundCorner.toFloat(), mRoundCorner.toFloat()), 0, 0).apply {
                    setBounds(startX, top, startX + viewWidth, top + mEventHeight)
                    try {
                        draw(canvas)
                    } catch (err: Exception) {
                        Log.i(TAG, "[colorBg]" + err.message)
                    }
                }
            }
        }
    }

    /**
     * The stored array is read by drawLeftEvent. Nothing is redrawn until the next invalidate.
     */
    fun setMaxRowList(maxRowList: Array<Pair<Int, Int>?>?) {
        mMaxRowArray = maxRowList
    }

    /**
     * x is the cell center, because the date paints are CENTER-aligned. The baseline sits at the
     * top margin plus the text size.
     */
    private fun drawMonthDays(canvas: Canvas) {
        for (i in mDays.indices) {
            val date = firstDateOfTheRow!!.addDay(i)
            val left = (i * mCellWidth + mLeftRightPadding) + (mCellWidth / 2)

            // Today gets a rounded cell background. It also gets a filled circle with white
            // digits, or plain month-colored digits when the circle is turned off.
            if (date.sameDay(mCurrentDate)) {
                // 当前日期
                mCurrentBgPaint.color = COLOR_CURRENT_BG;
                val mCurrentBgLeft = (i * mCellWidth + mLeftRightPadding) + maskLeftRightPadding
                val mCurrentBgTop = maskTopPadding
                val mCurrentBgRight = ((i + 1) * mCellWidth + mLeftRightPadding) - maskLeftRightPadding
                canvas.drawRoundRect(
                        mCurrentBgLeft.toFloat(),
                        mCurrentBgTop.toFloat(),
                        mCurrentBgRight.toFloat(),
                        mCellHeight.toFloat(),
                        mBgCorner.toFloat(),
                        mBgCorner.toFloat(),
                        mCurrentBgPaint)

                // 绘制圆形背景
                if (mCurrentDateHasBgCircle) {
                    // The circle is centered two-thirds of the text size below the top margin,
                    // which puts it over the digits above the baseline. Integer division applies,
                    // so 42/3*2 = 28.
                    canvas.drawCircle(left.toFloat(), (mTextTopMargin + mMonthDayTextSize / 3 * 2).toFloat(), mCircleRadius.toFloat(), mCurrentCirclePaint)
                }
                canvas.drawText(mDays[i]!!, left.toFloat(), (mTextTopMargin + mMonthDayTextSize).toFloat(),
                        if (mCurrentDateHasBgCircle) mCurrentDateTextPaint else mMonthDateTextPaint)
            } else if (!isSameMonth(date, mFirstDayOfMonth)) {
                canvas.drawText(mDays[i]!!, left.toFloat(), (mTextTopMargin + mMonthDayTextSize).toFloat(), mNotMonthDateTextPaint)
            } else {
                canvas.drawText(mDays[i]!!, left.toFloat(), (mTextTopMargin + mMonthDayTextSize).toFloat(), mMonthDateTextPaint)
            }
        }
    }

    /**
     * The label baseline sits one lunar line below the day number. A semester title for that
     * column replaces the lunar text.
     */
    private fun drawLunarMonthDays(canvas: Canvas) {
        for (i in mDays.indices) {
            val date = firstDateOfTheRow!!.addDay(i)
            val lunarDate = CalendarUtils.formatCalendarDate(date)
            val left = (i * mCellWidth + mLeftRightPadding) + (mCellWidth / 2)
            val top = mTextTopMargin + mMonthDayTextSize + mLunarDayTextTopMargin + mLunaDayTextSize
            //有学期事件时显示事件标题，不显示农历
            val semesterData = mSemesterDataList?.get(i)
            if (semesterData != null) {
                mSemesterTextPaint.color = ColorResolver.getEventTextColor(semesterData.colorType)
                canvas.drawText(semesterData.eventTitle, left.toFloat(), top.toFloat(), mSemesterTextPaint)
            } else if (!isSameMonth(date, mFirstDayOfMonth)) {
                canvas.drawText(lunarDate, left.toFloat(), top.toFloat(), mNotMonthLunarDateTextPaint)
            } else {
                canvas.drawText(lunarDate, left.toFloat(), top.toFloat(), mLunarDateTextPaint)
            }
        }
    }

    /**
     * Draws a "more events" label per day in the last chip row. It returns true if at least one
     * column drew one, and onDraw then gives chips one row fewer.
     */
    private fun drawLeftEvent(canvas: Canvas): Boolean {
        var result = false
        val startY = mTextTopMargin + mMonthDayTextSize + mEventTopMarginDate +
                (mEventHeight + mEventMarginEventTop) * (mMaxEventNum - 1)
        var top = if (mIsShowLunarCalendar) {
            startY + mLunaDayTextSize + mLunarDayTextTopMargin
        } else {
            startY
        }
        // drawText takes a baseline, so the text height is added to place the text inside the
        // reserved row.
        top += mMaxRowTextSize
        for (col in 0..6) {
            // A null array or entry leaves rowCount at 0, so that column is skipped.
            val item = mMaxRowArray?.get(col)
            var rowCount = 0
            var eventCount = 0
            if (item != null) {
                rowCount = item.first
                eventCount = item.second
            }
            // A column with no row bits set gets no label, even when its event count is positive.
            if (rowCount <= 0) {
                continue
            }

            var displaycount = 0
            if (mMaxEventNum - 1 > 0) {
                // 当前行最多能显示的事件范围
                val maxRow = mMaxEventNum - 1
                // Counts set bits in rowCount for the rows that remain visible. For example,
                // mMaxEventNum 3 gives 2 visible rows. With mask 0b101 only bit 0 counts, so
                // displaycount is 1, and 4 events leave 3 hidden.
                for (row in 0 until maxRow) {
                    if ((rowCount and (1 shl row)) == 1 shl row) {
                        displaycount++
                    }
                }
            }

            val leftNum = eventCount - displaycount
            if (leftNum > 0) {
                result = result || true
                val left = col * mCellWidth + mLeftRightPadding + mEventLeftRightPadding
                val str = String.format(CalendarUtils.getString2(R.string.Calendar_Month_EventLeft), leftNum)
                // The formatted label is clipped to the chip width so it stays inside its cell.
                val breakCount = mMaxRowTextPaint.breakText(str, 0, str.length, true, mEventWidth.toFloat(), null)
                mMaxRowTextPaint.color = CalendarUtils.getColor2(R.color.ecp_common_border_4)
                canvas.drawText(str, 0, breakCount, left.toFloat(), top.toFloat(), mMaxRowTextPaint)
            }
        }
        return result
    }

    /**
     * Stores the dates and schedules a redraw. onDraw needs all four dates to be non-null.
     */
    fun refreshView(currentDate: CalendarDate?, selectDate: CalendarDate?, firstDateOfTheRow: CalendarDate?, firstDateOfMonth: CalendarDate?) {
        mCurrentDate = currentDate
        mSelectDate = selectDate
        this.firstDateOfTheRow = firstDateOfTheRow
        mFirstDayOfMonth = firstDateOfMonth
        invalidate()
    }

    /**
     * Unlike setMEventDataList, this setter also schedules a redraw.
     */
    fun addEventChip(eventDataList: List<MonthEventChipViewData>?) {
        mEventDataList = eventDataList
        invalidate()
    }

    /**
     * Stores labels that the next draw reads. It does not schedule a redraw.
     */
    fun addSemesterDate(semesterDataList: SparseArray<SemesterChipViewData>?) {
        mSemesterDataList = semesterDataList
    }

    /**
     * Changes the lunar layout at the next draw. The chip row count changes only at the next
     * rowSizeChanged.
     */
    fun setIsShowLunarCalendar(isShowLunarCalendar: Boolean) {
        mIsShowLunarCalendar = isShowLunarCalendar
    }

    fun getFirstDateOfTheRow() = firstDateOfTheRow

    fun getMEventDataList() = mEventDataList

    fun getMSemesterDataList() = mSemesterDataList

    fun setMEventDataList(mEventDataList: List<MonthEventChipViewData>?){
        this.mEventDataList = mEventDataList
    }

    fun setMSemesterDataList(mSemesterDataList: SparseArray<SemesterChipViewData>?){
        this.mSemesterDataList = mSemesterDataList
    }

    fun setCurrentDateHasBgCircle(currentDateHasBgCircle: Boolean){
        mCurrentDateHasBgCircle = currentDateHasBgCircle
    }

    companion object {
        private const val TAG = "MonthRowView"

        /**
         * Colors are resolved once, when the companion object is first initialized.
         */
        private val COLOR_CURRENT_BG = CalendarUtils.getColor2(R.color.fill_1)
        private val COLOR_SELECT_BG = CalendarUtils.getColor2(R.color.calendar_month_selected_area)

        /**
         * Compares only year and month. firstDayOfMonth must be non-null, which the guard in
         * onDraw ensures.
         */
        private fun isSameMonth(date: CalendarDate, firstDayOfMonth: CalendarDate?): Boolean {
            return date.year == firstDayOfMonth!!.year && date.month == firstDayOfMonth.month
        }
    }
}
