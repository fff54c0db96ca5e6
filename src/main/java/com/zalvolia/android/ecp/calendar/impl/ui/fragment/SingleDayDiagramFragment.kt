/*
 * Shows a one-day calendar diagram by building its view through a lazily created DaysViewProvider
 * and returning the provider's scroll view as the fragment root. After the view exists, it
 * subscribes to slices of the activity-scoped DaysDiagramModel state. Each change is pushed into
 * the provider's week indicator, chip layout managers, time line layer or snap scroller. Date
 * changes rebuild chip layers and scroll to the selected day. The subscribed-calendar list decides
 * the hour column width and which work time lines are drawn.
 */
package com.zalvolia.android.ecp.calendar.impl.ui.fragment

import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.activityViewModel
import com.bytedance.edu.log.api.LogDelegator
import app.calendar.helper.ResourceUtil.dpToPx
import com.zalvolia.android.ecp.calendar.impl.view.day.DaysLayoutParam
import com.zalvolia.android.ecp.calendar.impl.view.day.DaysViewProvider
import app.timeline.data.WorkTimeLineData
import com.zalvolia.android.ecp.calendar.impl.vm.DaysDiagramModel
import app.calendar.callback.DaysDiagramState
import app.calendar.ui.action.DayEventsObserver
import com.zalvolia.android.ecp.model.Timeline
import com.zalvolia.android.ecp.model.CalendarType

@Suppress("unused")
class SingleDayDiagramFragment : Fragment(), MavericksView {
    /**
     * Scoped to the activity, so every fragment of that activity reading this model sees the same
     * state.
     */
    private val daysDiagramModel: DaysDiagramModel by activityViewModel()
    /**
     * Created on first access with requireActivity(), which throws if the fragment is not
     * attached. That first access is onCreateView, and all observers below then share this one
     * provider.
     */
    val mViewProvider: DaysViewProvider by lazy {
        DaysViewProvider(requireActivity(), daysDiagramModel, 1)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        LogDelegator.d("SingleDayDiagram", "onViewCreated")
        // Subscriptions are set up here rather than in onCreateView so that viewLifecycleOwner,
        // used for the LiveData observer, is available.
        initViewListener()
    }

    private fun initViewListener() {
        daysDiagramModel.onEach(DaysDiagramState::selectedDate, DaysDiagramState::currentDate) { selectedDate, currentDate ->
            val provider = this@SingleDayDiagramFragment.mViewProvider
            LogDelegator.d("DaysViewProvider", "updateDate selectedDate=${selectedDate.julianDay}")
            provider.dayWeekIndicator?.let { indicator ->
                indicator.setCurrentDay(currentDate.julianDay)
                indicator.setSelectedDay(selectedDate.julianDay)
            }

            val dayLayoutManager = provider.dayChipsLayoutManager
            LogDelegator.d(
                "DayLayoutManager",
                "updateCurrentDate selectedDate=${selectedDate.julianDay}, mSelectedDate=${dayLayoutManager.currentDate.julianDay}, ${Thread.currentThread().name}"
            )
            // Layers are rebuilt only when the anchor day or the selected day actually differs, so
            // repeated emissions of equal dates cost nothing.
            if (dayLayoutManager.anchorDate.julianDay != currentDate.julianDay ||
                selectedDate.julianDay != dayLayoutManager.currentDate.julianDay
            ) {
                dayLayoutManager.anchorDate = currentDate
                dayLayoutManager.currentDate = selectedDate
                for (layer in dayLayoutManager.layers) {
                    layer.setCurrentDay(currentDate)
                }
                dayLayoutManager.rebuildLayers()
                // The current coordinate offsets are passed so the rebuilt layers are laid out at
                // the present scroll position.
                dayLayoutManager.reLayoutChild(
                    provider.coordinateApi.getOffsetX(),
                    provider.coordinateApi.getOffsetY()
                )
            }

            val dayLayoutController = provider.allDayChipsLayoutManager
            // An anchor-only change is stored without a rebuild; only a new selected day triggers
            // rebuild().
            if (dayLayoutController.anchorDate.julianDay != currentDate.julianDay) {
                dayLayoutController.anchorDate = currentDate
            }
            if (selectedDate.julianDay != dayLayoutController.selectedDay.julianDay) {
                dayLayoutController.selectedDay = selectedDate
                dayLayoutController.rebuild()
            }

            // Scroll by the number of days between the selected and the current date.
            val targetSnap = selectedDate.julianDay - currentDate.julianDay
            LogDelegator.d("DaysViewProvider", "smoothToSnap targetSnap=$targetSnap")
            // Example: current day 100 and selected day 103 give targetSnap 3. A selected day
            // before the current day gives a negative count, and the same day gives 0.
            provider.snapScroller.scrollToSnap(targetSnap)
        }

        // The view provider does nothing on a time zone change.
        daysDiagramModel.onEach(DaysDiagramState::timeZone) { }

        daysDiagramModel.onEach(DaysDiagramState::firstDayOfWeek) {
            this@SingleDayDiagramFragment.mViewProvider.dayWeekIndicator?.setFirstDayOfWeek(it)
        }

        daysDiagramModel.onEach(DaysDiagramState::isShowLunarCalendar) { showLunar ->
            val provider = this@SingleDayDiagramFragment.mViewProvider
            provider.dayWeekIndicator?.setShowLunarDay(showLunar)
            val layoutParam = provider.layoutParam
            // A day count of 1 selects DATE_PAGER, whose height becomes 90 dp with lunar days or
            // 59 dp without. Week headers keep their height.
            val headerType = if (layoutParam.dayCount == 1) {
                DaysLayoutParam.HeaderType.DATE_PAGER
            } else {
                DaysLayoutParam.HeaderType.DATE_WEEK
            }
            // Only the date pager header has room for the lunar day.
            if (headerType == DaysLayoutParam.HeaderType.DATE_PAGER) {
                layoutParam.headerHeight = if (showLunar) dpToPx(90.0f) else dpToPx(59.0f)
            }
        }

        daysDiagramModel.onEach(DaysDiagramState::subscribeCalendars) { subscribeCalendars ->
            val showSchoolLine = subscribeCalendars?.firstOrNull {
                it.subscribeInfo != null &&
                    it.subscribeInfo.picked &&
                    it.calendarType == CalendarType.School.value
            } != null

            val provider = this@SingleDayDiagramFragment.mViewProvider
            LogDelegator.d(
                "DaysViewProvider",
                "changeShowSchoolLine show=$showSchoolLine, showWorkTimeLine=${provider.layoutParam.hourTextWidth == DaysLayoutParam.WORK_TIME_HOUR_TEXT_WIDTH}"
            )
            val layoutParam = provider.layoutParam
            val hourTextWidth = layoutParam.hourTextWidth
            // Relayout only when the time line width has to change or was never set.
            if (showSchoolLine != (hourTextWidth == DaysLayoutParam.WORK_TIME_HOUR_TEXT_WIDTH) || hourTextWidth == 0) {
                val newWidth = if (showSchoolLine) {
                    DaysLayoutParam.WORK_TIME_HOUR_TEXT_WIDTH
                } else {
                    DaysLayoutParam.DEFAULT_HOUR_TEXT_WIDTH
                }
                layoutParam.hourTextWidth = newWidth
                // Example: a totalWidth of 1080 with a newWidth of 120 and dayCount 1 gives a
                // dayWidth of 960.
                layoutParam.dayWidth = (layoutParam.totalWidth - newWidth) / layoutParam.dayCount
                LogDelegator.d("DaysLayoutParam", "updateTimeLineWidth hourTextWidth=$newWidth")

                provider.timeLinesLayer.setDrawWorkTime(showSchoolLine)
                // Snap width, layer sizes and the all-day rebuild all follow the new dayWidth, so
                // the scroll is re-snapped to the selected day afterwards.
                provider.scrollView.setSnapWith(provider.layoutParam.dayWidth)
                provider.dayChipsLayoutManager.setLayersLayoutParams(provider.layoutParam.dayWidth, provider.layoutParam.itemHeight)
                provider.allDayChipsLayoutManager.rebuild()
                val targetSnap = provider.selectDay.julianDay - provider.currentDay.julianDay
                provider.snapScroller.scrollToSnap(targetSnap)
            }
            mViewProvider.dayWeekIndicator?.updateSemester()

            // The map is keyed by calendar ID, so a repeated ID keeps the last entry's color and
            // timelines. Unpicked calendars are skipped, and a null list binds an empty map.
            val timelineMap = ArrayMap<Long, Pair<Int, List<Timeline>>>()
            subscribeCalendars?.filter {
                it.subscribeInfo?.picked ?: false
            }?.forEach {
                timelineMap[it.calendarID] = Pair(it.subscribeInfo.color, it.timelines)
            }
            this@SingleDayDiagramFragment.mViewProvider.timeLinesLayer.bindData(WorkTimeLineData(timelineMap))

        }

        // The current-day marker is shown only while the selected date is the same day as the
        // current date.
        daysDiagramModel.onEach(DaysDiagramState::currentDate, DaysDiagramState::selectedDate) { currentDate, selectedDate ->
            mViewProvider.timeLinesLayer.showCurrentDay(currentDate.sameDay(selectedDate))
        }

        // The observer is tied to the view lifecycle, so event updates stop when the view is
        // destroyed.
        daysDiagramModel.daysTimeModeAdapter.eventDataLiveData.observe(viewLifecycleOwner, DayEventsObserver(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        LogDelegator.d("SingleDayDiagram", "onCreateView")
        // The lazy provider returns the same scroll view instance for every call on this fragment.
        return mViewProvider.scrollView
    }

    /**
     * Left empty because rendering is driven by the onEach subscriptions above, not by Mavericks
     * invalidation.
     */
    override fun invalidate() {
    }

}
