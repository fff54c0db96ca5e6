package com.zalvolia.android.ecp.calendar.impl.view.day.layers

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import app.calendar.helper.ResourceUtil
import com.zalvolia.android.ecp.calendar.impl.event.entity.AllDayEventChipViewData
import com.zalvolia.android.ecp.calendar.impl.event.entity.SemesterChipViewData
import com.zalvolia.android.ecp.calendar.impl.view.widget.EventChipView
import com.zalvolia.android.ecp.model.Event

/**
 * The all-day band of one day: its semester tags and all-day events as chips, one row each. Rows
 * past the visible count are hidden; a tap on an event chip goes to the click listener.
 */
class AllDayChipsLayer(context: Context) : FrameLayout(context) {

    interface AllDayChipsListener {
        fun onChipClick(data: AllDayEventChipViewData)
    }

    var clickListener: AllDayChipsListener? = null

    /**
     * Told when the rows change with new data.
     */
    var rowsChangedListener: (() -> Unit)? = null

    /**
     * The julian day shown, or none.
     */
    var layerStartDay: Int = NO_DAY
    val isNotLayerDay: Boolean get() = layerStartDay == NO_DAY

    private val chips = ArrayList<AllDayEventChipViewData>()
    private var boundFromNetwork = false
    private var visibleRows = Int.MAX_VALUE

    val rowCount: Int get() = chips.size

    fun clearView() {
        chips.clear()
        boundFromNetwork = false
        removeAllViews()
    }

    /**
     * Shows the day's semester tags, then its all-day events. Cached events give way to the
     * network's once those are bound.
     */
    fun bindData(events: List<Event>, fromCache: Boolean, semesters: List<SemesterChipViewData>?, selectedDay: Int) {
        if (fromCache && boundFromNetwork) return
        boundFromNetwork = !fromCache
        chips.clear()
        semesters?.forEach {
            chips.add(AllDayEventChipViewData(it.event).apply { isSemesterTag = true })
        }
        events.forEach { chips.add(AllDayEventChipViewData(it)) }
        chips.forEachIndexed { index, chip -> chip.row = index }
        removeAllViews()
        for (chip in chips) {
            val type = if (chip.isSemesterTag) EventChipView.VIEW_TYPE_SEMESTER_TAG else EventChipView.VIEW_TYPE_ALL_DAY_CHIP
            val view = EventChipView(context, type)
            view.bindData(chip)
            if (!chip.isSemesterTag) {
                view.setOnClickListener { clickListener?.onChipClick(chip) }
            }
            val params = LayoutParams(LayoutParams.MATCH_PARENT, ROW_HEIGHT - ROW_GAP)
            params.topMargin = chip.row * ROW_HEIGHT
            addView(view, params)
        }
        updateChipVisibility(height, visibleRows)
        rowsChangedListener?.invoke()
    }

    /**
     * Shows the rows that fit in [height], at most [rows] of them.
     */
    fun updateChipVisibility(height: Int, rows: Int) {
        visibleRows = rows
        for (i in 0 until childCount) {
            val row = chips.getOrNull(i)?.row ?: continue
            val shown = row < rows && (row + 1) * ROW_HEIGHT <= height + ROW_GAP
            getChildAt(i).visibility = if (shown) View.VISIBLE else View.INVISIBLE
        }
    }

    override fun toString() = "AllDayChipsLayer(layerStartDay=$layerStartDay, chips=${chips.size})"

    companion object {
        private const val NO_DAY = Int.MIN_VALUE
        val ROW_HEIGHT = ResourceUtil.dpToPx(24f)
        val ROW_GAP = ResourceUtil.dpToPx(2f)
    }
}
