/*
 * Hosts a month diagram view in a Mavericks fragment and links it to the activity-scoped
 * DaysDiagramModel. The view gets an anonymous fetcher, which turns a page position and the
 * fragment's selected date into a month range and asks the model to load those days. Selecting a
 * date updates both currentDate and the model. Chip data comes back through the model's LiveData.
 */
package com.zalvolia.android.ecp.calendar.impl.ui.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import app.calendar.monthchip.MonthChipLiveData
import app.calendar.monthdiagram.MonthDiagramViewModel
import calendar.util.CalendarUtils
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.zalvolia.android.ecp.calendar.impl.model.IMonthDiagramContract.OperationType
import com.zalvolia.android.ecp.calendar.impl.model.IMonthDiagramContract.PagePosition
import com.zalvolia.android.ecp.calendar.impl.util.CalendarDate
import com.zalvolia.android.ecp.calendar.impl.view.month.MonthDiagramView
import com.zalvolia.android.ecp.calendar.impl.vm.DaysDiagramModel

class MonthDiagramFragment : Fragment(), MavericksView {
    private var monthView: MonthDiagramView? = null
    private val daysDiagramModel: DaysDiagramModel by activityViewModel()
    /**
     * The selected date, used as the anchor for every page's month range; it is changed only
     * through setCurrentDate.
     */
    var currentDate = CalendarDate()

    private val monthDateFetcher = object : MonthDiagramViewModel {
        override fun loadPageData(position: PagePosition, operationType: OperationType) {
            // The range is derived from the page position and the selected date, and the load
            // below passes one past its endDay.
            val monthRange = CalendarUtils.getMonthRange(position, getSelectedDate())
            Log.d(
                "MonthAda",
                "loadPageData position=$position, operationType=$operationType, start:${monthRange.startDay} to end:${monthRange.endDay}"
            )
            // 数据加载
            daysDiagramModel.loadDays(
                monthRange.startDay,
                monthRange.endDay + 1
            )
        }

        override fun getSelectedDate(): CalendarDate {
            // 当前选中的日期
            return currentDate
        }

        // Reads the model's state, which can differ from the fragment's own currentDate field.
        override fun fetchCurrentDate(): CalendarDate {
            // 当前日期
            return withState(daysDiagramModel) { it.currentDate }
        }

        override fun setCurrentDate(calendarDate: CalendarDate) {
            // Keeps the local selection and the model's selected day in step.
            currentDate = calendarDate
            daysDiagramModel.selectDay(calendarDate.julianDay)

        }

        override fun getDiagramData(): MutableLiveData<MonthChipLiveData> {
            return daysDiagramModel.dayChipsLiveData()
        }

    }

    override fun invalidate() {
        // The month view observes its data itself; nothing to render from state here.
        withState(daysDiagramModel) { }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view drives loading and selection through the fetcher, and initView runs before
        // getView supplies the root.
        monthView = MonthDiagramView(requireActivity(), monthDateFetcher)
        monthView?.initView()
        return monthView?.getView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Forwards teardown to the month view after the fragment's own.
        monthView?.onDestroyView()
    }
}
