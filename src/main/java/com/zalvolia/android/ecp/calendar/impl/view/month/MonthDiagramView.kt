package com.zalvolia.android.ecp.calendar.impl.view.month

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import app.calendar.adapter.MonthPagerAdapter
import app.calendar.month.binding.MonthChipsObserver
import app.calendar.month.binding.MonthDateSelectionListener
import app.calendar.month.binding.MonthDiagramHolder
import app.calendar.month.binding.MonthDiagramRefreshObserver
import app.calendar.monthdiagram.MonthDiagramViewModel
import calendar.month.callback.MonthPageListener
import com.zalvolia.android.ecp.calendar.api.CalendarSettingDelegator
import com.zalvolia.android.ecp.calendar.impl.model.IMonthDiagramContract.OperationType
import com.zalvolia.android.ecp.calendar.impl.model.IMonthDiagramContract.PagePosition
import com.zalvolia.android.ecp.calendar.impl.util.CalendarDate

/**
 * The month view: three month pages in a pager, the previous month, the selected one and the next.
 * Settling on a side page moves the selected month by one and centres the pager again, so paging
 * never ends. Each page's chips come from the diagram data as the model loads them.
 */
class MonthDiagramView(
    private val activity: FragmentActivity,
    private val viewModel: MonthDiagramViewModel
) {
    private var viewPager: ViewPager? = null

    @JvmField
    var adapter: MonthPagerAdapter? = null

    @JvmField
    val monthWorkManager = MonthWorkManager()

    private val positions = listOf(PagePosition.LEFT, PagePosition.CENTER, PagePosition.RIGHT)
    private val chipsObserver = MonthChipsObserver(this, positions)
    private val weekStartObserver = MonthDiagramRefreshObserver(this)

    val pageListener: MonthPageListener = object : MonthPageListener {
        override fun onPrevPage() = moveMonth(-1)

        override fun onNextPage() = moveMonth(1)

        override fun onDateSelected(date: CalendarDate, isFromPicker: Boolean) {
            val shown = viewModel.getSelectedDate()
            viewModel.setCurrentDate(date)
            // A date in another month, or one chosen in the picker, shows that month anew.
            if (isFromPicker || shown.year != date.year || shown.month != date.month) {
                onRefresh()
            }
        }

        override fun onRefresh() {
            bindPages()
            monthWorkManager.loadPages(OperationType.INIT)
        }
    }

    /**
     * Loads each page's data once the pages exist.
     */
    inner class MonthWorkManager {
        fun onPagesReady() = loadPages(OperationType.INIT)

        fun loadPages(operationType: OperationType) {
            positions.forEach { viewModel.loadPageData(it, operationType) }
        }
    }

    fun initView() {
        val pagerAdapter = MonthPagerAdapter(activity, viewModel).apply {
            selectionHelper = MonthDateSelectionListener(this@MonthDiagramView)
            monthViewHolder = MonthDiagramHolder(this@MonthDiagramView)
        }
        adapter = pagerAdapter
        viewPager = ViewPager(activity).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            offscreenPageLimit = 2
            adapter = pagerAdapter
            currentItem = 1
            addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageScrollStateChanged(state: Int) {
                    if (state != ViewPager.SCROLL_STATE_IDLE) return
                    when (currentItem) {
                        0 -> pageListener.onPrevPage()
                        2 -> pageListener.onNextPage()
                    }
                }
            })
        }
        viewModel.getDiagramData().observe(activity, chipsObserver)
        CalendarSettingDelegator.weekStartDayLiveData.observe(activity, weekStartObserver)
    }

    fun getView(): View? = viewPager

    fun onDestroyView() {
        viewModel.getDiagramData().removeObserver(chipsObserver)
        CalendarSettingDelegator.weekStartDayLiveData.removeObserver(weekStartObserver)
        viewPager = null
    }

    /**
     * Selects the first day of the month [offset] months from the shown one and shows it on the
     * middle page.
     */
    fun moveMonth(offset: Int) {
        val date = viewModel.getSelectedDate().modifyMonth(offset)
        date.monthDay = 1
        viewModel.setCurrentDate(date)
        bindPages()
        monthWorkManager.loadPages(OperationType.SCROLL)
    }

    private fun bindPages() {
        adapter?.let {
            it.bindPage(0)
            it.bindPage(1)
            it.bindPage(2)
        }
        viewPager?.setCurrentItem(1, false)
    }
}
