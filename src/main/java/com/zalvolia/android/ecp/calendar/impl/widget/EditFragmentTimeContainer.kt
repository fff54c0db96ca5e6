package com.zalvolia.android.ecp.calendar.impl.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import app.animation.UiUtils
import app.calendar.toggle.EdgeTouchListener
import app.calendar.toggle.ToggleCallback
import calendar.util.CalendarUtils
import com.zalvolia.android.ecp.calendar.impl.util.CalendarDate
import java.util.TimeZone

/**
 * The start and end of the time being edited, side by side with a slanted divider between them. A
 * tap on either side selects that end (the listener's onShow for the start, onHide for the end);
 * the selected side is highlighted, and the end turns red while it lies before the start.
 */
class EditFragmentTimeContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    @JvmField
    var mIsEditable = true
    @JvmField
    var mViewHeight = 0
    @JvmField
    var mDivideViewWidth = 0
    @JvmField
    var mDivideTopLocation = 0f
    @JvmField
    var mDivideBottomLocation = 0f
    @JvmField
    var mDividerCenterLocation = 0f

    private var timeChosenListener: ToggleCallback? = null
    private val startTime = TextView(context)
    private val startDate = TextView(context)
    private val endTime = TextView(context)
    private val endDate = TextView(context)
    private var endInvalid = false
    private var startSelected = true

    init {
        orientation = HORIZONTAL
        addView(column(startTime, startDate), LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(column(endTime, endDate), LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        setOnTouchListener(DividerTouchListener(this))
        refreshColors()
    }

    private fun column(time: TextView, date: TextView): LinearLayout = LinearLayout(context).apply {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        time.textSize = 20f
        date.textSize = 12f
        addView(time)
        addView(date)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The divider is a slant h / 4 wide around the middle.
        mViewHeight = h
        mDivideViewWidth = maxOf(h / 4, 1)
        mDividerCenterLocation = w / 2f
        mDivideTopLocation = w / 2f + mDivideViewWidth / 2f
        mDivideBottomLocation = w / 2f - mDivideViewWidth / 2f
    }

    fun setOnTimeChosenListener(listener: ToggleCallback?) {
        timeChosenListener = listener
    }

    fun startTimeViewClick() {
        setStartTimeViewSelected()
        timeChosenListener?.onShow()
    }

    fun endTimeViewClick() {
        setEndTimeViewSelected()
        timeChosenListener?.onHide()
    }

    fun setStartTimeViewSelected() {
        startSelected = true
        refreshColors()
    }

    fun setEndTimeViewSelected() {
        startSelected = false
        refreshColors()
    }

    fun showErrorBackground() {
        setBackgroundColor(Color.parseColor("#1AF54A45"))
        showEndTimeErrorTextColor()
    }

    fun showNormalBackground() {
        setBackgroundColor(Color.TRANSPARENT)
        showEndTimeCorrectTextColor()
    }

    fun showEndTimeErrorTextColor() {
        endInvalid = true
        refreshColors()
    }

    fun showEndTimeCorrectTextColor() {
        endInvalid = false
        refreshColors()
    }

    /**
     * Shows [start] and [end] in [timeZone]: the date alone for an all-day range, else the time over
     * the date and weekday.
     */
    fun refreshTimeData(allDay: Boolean, start: CalendarDate, end: CalendarDate, timeZone: TimeZone) {
        show(allDay, start, timeZone, startTime, startDate)
        show(allDay, end, timeZone, endTime, endDate)
    }

    private fun show(allDay: Boolean, date: CalendarDate, timeZone: TimeZone, time: TextView, day: TextView) {
        val weekday = CalendarUtils.formatWeekday(date.timeInMilliSeconds, timeZone)
        if (allDay) {
            time.text = UiUtils.formatCalendarDate(date, timeZone, true)
            day.text = weekday
        } else {
            time.text = CalendarUtils.formatTime(date.timeInMilliSeconds, timeZone, true)
            day.text = UiUtils.formatCalendarDate(date, timeZone, false) + " " + weekday
        }
    }

    private fun refreshColors() {
        val selected = Color.parseColor("#FF3370FF")
        val normal = Color.parseColor("#FF1F2329")
        val danger = Color.parseColor("#FFF54A45")
        startTime.setTextColor(if (startSelected) selected else normal)
        endTime.setTextColor(if (endInvalid) danger else if (startSelected) normal else selected)
    }

    /** Tells a tap on the start side from one on the end side. */
    class DividerTouchListener(@JvmField val container: EditFragmentTimeContainer) : EdgeTouchListener()
}
