/*
 * Assembles a multi-day calendar view. One snap-scrolling view hosts layout managers for the hour
 * lines, the timed event chips, the all-day chips and a date/week header, and all of them share
 * one DaysLayoutParam built from the number of visible days. The current and selected days are
 * read live from the diagram model's state. Picking a date in the header writes back through
 * diagramModel.selectDay. Tapping a chip opens the event detail screen, and tapping an empty time
 * slot opens a create-event dialog prefilled with the tapped range.
 */
package com.zalvolia.android.ecp.calendar.impl.view.day

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.calendar.allday.animation.AllDayChipsLayoutManager
import app.calendar.allday.animation.DateWeekLayoutManager
import app.calendar.allday.animation.DayLayoutManager
import app.calendar.allday.animation.TimeLinesLayoutManager
import app.calendar.dayevent.DayEventChipState
import app.calendar.days.DaysScroller
import app.calendar.days.DaysSizeListener
import app.calendar.days.HeightChangeListener
import app.calendar.days.ScrollToTimeListener
import app.calendar.days.SnapListener
import calendar.util.CalendarUtils
import app.animation.toJsonSafe
import com.airbnb.mvrx.withState
import app.timeline.gesture.anim.PageSnapHandler
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.calendar.impl.event.entity.AllDayEventChipViewData
import com.zalvolia.android.ecp.calendar.impl.util.CalendarDate
import com.zalvolia.android.ecp.calendar.impl.view.day.layers.AllDayChipsLayer.AllDayChipsListener
import com.zalvolia.android.ecp.calendar.impl.view.day.layers.DayChipsLayer.DayChipsListener
import com.zalvolia.android.ecp.calendar.impl.view.day.layers.TimeLinesLayer
import com.zalvolia.android.ecp.calendar.impl.vm.DaysDiagramModel
import com.zalvolia.android.ecp.calendar.impl.widget.CreateEventDialogFragment
import com.zalvolia.android.ecp.model.CalendarType
import com.zalvolia.android.ecp.model.Event

/**
 * selectDays is the number of day columns shown; a value of 1 switches gesture handling from free
 * scrolling to page snapping.
 */
class DaysViewProvider(
    private val activity: FragmentActivity,
    val diagramModel: DaysDiagramModel,
    selectDays: Int
) {
    val scrollView = SnapScrollView(activity)

    /**
     * Kept so that repeated blank taps do not stack a second create-event dialog on top of one
     * that is still showing.
     */
    private var createEventDialog: CreateEventDialogFragment? = null

    val scrollAnimApi = scrollView.scrollAnimApi
    val coordinateApi = scrollView.coordinateApi

    val layoutParam: DaysLayoutParam = DaysLayoutParam(selectDays)

    /**
     * currentDay and selectDay are getter-only properties declared further down, so they can be
     * read here even though they appear later; each read queries the model state.
     */
    val dayChipsLayoutManager = DayLayoutManager(
        scrollView, currentDay,
        selectDay, layoutParam,
        object : DayChipsListener {
            override fun onChipClick(chip: DayEventChipState) {
                onEventClick(chip.data.event)
            }

            override fun onBlankClick(startTime: Long, endTime: Long) {
                // A new dialog is built only when none was ever created or the previous fragment
                // no longer holds a dialog; otherwise the tap is ignored.
                if (createEventDialog == null || createEventDialog?.dialog == null) {
                    createEventDialog = CreateEventDialogFragment().apply {
                        val args = Bundle()
                        args.putString(
                            "enter_from",
                            "CalendarShellViewFragment"
                        )
                        args.putLong("startTimes", startTime)
                        args.putLong("endTimes", endTime)
                        // Marks the dialog as opened from an empty-slot tap rather than from some
                        // other entry point.
                        args.putBoolean("blankClick", true)
                        arguments = args
                        show(
                            this@DaysViewProvider.activity.supportFragmentManager,
                            "CreateEventDialogFragment"
                        )
                    }
                }
            }
        }
    )

    val allDayChipsLayoutManager = AllDayChipsLayoutManager(
        scrollView, currentDay,
        selectDay, layoutParam,
        object : AllDayChipsListener {
            override fun onChipClick(data: AllDayEventChipViewData) {
                onEventClick(data.event)
            }
        }
    )

    val timeLinesLayer = TimeLinesLayer(activity).apply {
        setDaysLayoutParam(layoutParam)
    }

    var dayWeekIndicator: DayWeekIndicator? = null

    init {
        scrollView.setBackgroundColor(Color.parseColor("#FFFFFF"))
        // With one visible day, PageSnapHandler is used; any other count, e.g. 3 or 7, uses
        // DaysScroller, and both drive the same coordinateApi.
        val motionHandler = if (selectDays == 1) {
            PageSnapHandler(activity, coordinateApi)
        } else {
            DaysScroller(activity, coordinateApi)
        }
        scrollView.setMotionHandler(motionHandler)
        val timeLinesLayoutManager = TimeLinesLayoutManager(scrollView, layoutParam)
        // The time lines sit in a container that does not clip its children
        timeLinesLayoutManager.container = FrameLayout(timeLinesLayer.context).apply {
            clipChildren = false
        }
        // Padding clipping is turned off as well, so the time lines may draw past the container's
        // padding too.
        timeLinesLayoutManager.container?.clipToPadding = false
        timeLinesLayoutManager.container?.addView(timeLinesLayer)
        scrollView.addChildView(timeLinesLayoutManager.container)
        timeLinesLayoutManager.timeLinesLayer = timeLinesLayer
        scrollView.addLayoutManager(timeLinesLayoutManager)
        // Each timed chip layer gets the shared time lines layer before the day chip manager is
        // registered with the scroll view.
        for (layer in dayChipsLayoutManager.layers) {
            layer.bindTimeLineLayer(timeLinesLayer)
        }
        scrollView.addLayoutManager(dayChipsLayoutManager)
        scrollView.addLayoutManager(allDayChipsLayoutManager)
        dayWeekIndicator = DayWeekIndicator(activity).apply {
            // Every header date change is logged and forwarded to the model; fromClick is only
            // logged and does not change the handling.
            setDateChangeListener { afterDay, fromClick ->
                LogDelegator.d(
                    TAG, "onMoveToPage afterDay=$afterDay， fromClick=$fromClick"
                )
                diagramModel.selectDay(afterDay)
            }
        }
        val dateWeekLayoutManager = DateWeekLayoutManager(
            scrollView,
            layoutParam
        )
        dayWeekIndicator?.let {
            dateWeekLayoutManager.dateWeekView = it
            scrollView.addChildView(it)
        }
        dayWeekIndicator?.setBackgroundColor(CalendarUtils.getColor2(R.color.bg_body))
        scrollView.addLayoutManager(dateWeekLayoutManager)
        // Set after all managers are registered, taking the all-day manager's offset as the shared
        // scroll offset.
        layoutParam.scrollOffset = allDayChipsLayoutManager.offset
        initListeners()
    }

    private fun initListeners() {
        // Each listener is handed this provider, and they are attached last, once every layout
        // manager and child view is in place.
        scrollView.setScrollListener(DaysSizeListener(this))
        allDayChipsLayoutManager.heightChangeListener =
            HeightChangeListener(this)
        scrollView.setDayLayerListener(SnapListener(this))
        allDayChipsLayoutManager.scrollToTimeListener =
            ScrollToTimeListener(this)
    }

    /**
     * Not cached: every read takes a fresh snapshot of the diagram model state, so it follows
     * later model updates.
     */
    val currentDay: CalendarDate get() = withState(diagramModel) { it.currentDate }

    private fun onEventClick(event: Event) {
        Log.i(TAG, "onEventClick event=" + event.toJsonSafe())
        val calendar = CalendarUtils.findEventCalendar(event)
        // When no calendar matches the event, the detail screen opens with color 1, the Contact
        // calendar type and an empty summary.
        val color = calendar?.subscribeInfo?.color ?: 1
        val calendarType = calendar?.calendarType ?: CalendarType.Contact.value
        val calendarSummary = calendar?.summary ?: ""
        CalendarUtils.openEventDetail(
            activity,
            event,
            calendarSummary,
            color,
            calendarType
        )
    }

    val selectDay: CalendarDate
        get() = withState(diagramModel) { it.selectedDate }

    val verticalScroller get() = scrollView.verticalScroller

    val snapScroller get() = scrollView.snapScroller

    companion object {
        private const val TAG = "DaysViewProvider"

        /**
         * Reads the selected day from the model state at the time of the call.
         */
        fun selectDayOf(provider: DaysViewProvider): CalendarDate = provider.selectDay
    }

}
