package com.zalvolia.android.ecp.calendar.impl.view.day.layers

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.widget.FrameLayout
import app.calendar.dayevent.DayEventChipState
import app.calendar.helper.ResourceUtil
import app.calendar.timeline.BitmapPool
import app.view.pool.EventChipPool
import com.zalvolia.android.ecp.calendar.impl.event.DayEventChipViewData
import com.zalvolia.android.ecp.calendar.impl.util.CalendarDate
import com.zalvolia.android.ecp.calendar.impl.view.widget.EventChipView
import com.zalvolia.android.ecp.model.Event
import kotlin.math.max
import kotlin.math.min

/**
 * One day of the days view: the day's timed events as chips, each placed by its start and end time
 * within the day's 24 hours and side by side with the events it overlaps. A tap on a chip or on an
 * empty hour goes to the click listener.
 */
class DayChipsLayer(context: Context) : FrameLayout(context) {

    interface DayChipsListener {
        fun onChipClick(chip: DayEventChipState)

        /**
         * An empty hour was tapped: its start and end, in milliseconds.
         */
        fun onBlankClick(startTime: Long, endTime: Long)
    }

    var chipPool: EventChipPool? = null
    internal var bitmapPool: BitmapPool? = null
    var clickListener: DayChipsListener? = null

    /**
     * The julian day shown, or none.
     */
    var layerDay: Int = NO_DAY
    val isNotLayerDay: Boolean get() = layerDay == NO_DAY
    var isInScreen = false

    private var currentDay: CalendarDate? = null
    private var timeLinesLayer: TimeLinesLayer? = null
    private val chips = ArrayList<DayEventChipState>()
    private var boundFromNetwork = false
    private val marginSize = ResourceUtil.dpToPx(7f)
    private val minChipHeight = ResourceUtil.dpToPx(18f)

    private val hourHeight: Float get() = (height - marginSize * 2) / 24f

    fun bindTimeLineLayer(layer: TimeLinesLayer) {
        timeLinesLayer = layer
    }

    fun setCurrentDay(date: CalendarDate) {
        currentDay = date
        invalidate()
    }

    /**
     * Sizes the layer to one day; a size it already has changes nothing, as a new one lays the
     * parent out again.
     */
    fun setLayoutParams(width: Int, height: Int) {
        val current = layoutParams
        if (current != null && current.width == width && current.height == height) return
        layoutParams = LayoutParams(width, height)
        post { placeChips() }
    }

    /**
     * Drops the chips, before the layer shows another day.
     */
    fun clearView() {
        chips.clear()
        boundFromNetwork = false
        releaseChipViews()
    }

    /**
     * Shows the day's events. Cached events give way to the network's once those are bound.
     */
    fun bindData(events: List<Event>, fromCache: Boolean) {
        if (fromCache && boundFromNetwork) return
        boundFromNetwork = !fromCache
        chips.clear()
        val dayStart = CalendarDate(layerDay).timeInSeconds
        val dayEnd = dayStart + DAY_SECONDS
        events.sortedWith(compareBy({ it.startTime }, { -it.endTime })).forEach { event ->
            val state = DayEventChipState(DayEventChipViewData(event))
            // Minutes of the day, clipped to this day for events that begin or end on another.
            state.startLine = ((max(event.startTime, dayStart) - dayStart) / 60).toInt()
            state.endLine = ((min(event.endTime, dayEnd) - dayStart) / 60).toInt()
            chips.add(state)
        }
        assignColumns()
        placeChips()
    }

    /**
     * Gives each chip a column within its group of overlapping chips; rowIndex holds the group's
     * column count.
     */
    private fun assignColumns() {
        var group = ArrayList<DayEventChipState>()
        var columnEnds = ArrayList<Int>()
        var groupEnd = -1
        fun closeGroup() {
            group.forEach { it.rowIndex = columnEnds.size }
            group = ArrayList()
            columnEnds = ArrayList()
        }
        for (chip in chips) {
            if (chip.startLine >= groupEnd) closeGroup()
            var column = columnEnds.indexOfFirst { it <= chip.startLine }
            if (column < 0) {
                column = columnEnds.size
                columnEnds.add(chip.endLine)
            } else {
                columnEnds[column] = chip.endLine
            }
            chip.columnIndex = column
            group.add(chip)
            groupEnd = max(groupEnd, chip.endLine)
        }
        closeGroup()
    }

    private fun placeChips() {
        releaseChipViews()
        if (width <= 0 || height <= 0) return
        for (chip in chips) {
            val view = chipPool?.obtain(EventChipView.VIEW_TYPE_CHIP) ?: EventChipView(context, EventChipView.VIEW_TYPE_CHIP)
            view.bindDayData(chip)
            val columnWidth = width / max(chip.rowIndex, 1)
            val top = marginSize + (chip.startLine * hourHeight / 60).toInt()
            val chipHeight = max(((chip.endLine - chip.startLine) * hourHeight / 60).toInt(), minChipHeight)
            val params = LayoutParams(columnWidth, chipHeight)
            params.leftMargin = chip.columnIndex * columnWidth
            params.topMargin = top
            view.setOnClickListener { clickListener?.onChipClick(chip) }
            addView(view, params)
        }
    }

    private fun releaseChipViews() {
        for (i in childCount - 1 downTo 0) {
            val view = getChildAt(i) as? EventChipView ?: continue
            removeViewAt(i)
            view.setOnClickListener(null)
            chipPool?.release(EventChipView.VIEW_TYPE_CHIP, view)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP && !isNotLayerDay && hourHeight > 0) {
            // The tapped hour, from its top line to the next.
            val hour = ((event.y - marginSize) / hourHeight).toInt().coerceIn(0, 23)
            val start = (CalendarDate(layerDay).timeInSeconds + hour * 3600L) * 1000
            timeLinesLayer?.showChooseTimeMin(hour * 60)
            clickListener?.onBlankClick(start, start + 3600_000L)
        }
        return true
    }

    override fun toString() = "DayChipsLayer(layerDay=$layerDay, chips=${chips.size})"

    companion object {
        private const val NO_DAY = Int.MIN_VALUE
        private const val DAY_SECONDS = 24 * 3600L
    }
}
