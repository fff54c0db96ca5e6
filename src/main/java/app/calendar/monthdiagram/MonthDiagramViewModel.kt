/*
 * Declares what a month diagram view model provides: getting and setting the current date, reading
 * the selected date, exposing chip data as observable MutableLiveData, and loading a page for a
 * given position and operation type.
 */
package app.calendar.monthdiagram

import androidx.lifecycle.MutableLiveData
import app.calendar.monthchip.MonthChipLiveData
import com.zalvolia.android.ecp.calendar.impl.model.IMonthDiagramContract.OperationType
import com.zalvolia.android.ecp.calendar.impl.model.IMonthDiagramContract.PagePosition
import com.zalvolia.android.ecp.calendar.impl.util.CalendarDate

interface MonthDiagramViewModel {
    fun fetchCurrentDate(): CalendarDate
    fun setCurrentDate(current: CalendarDate)
    fun getSelectedDate(): CalendarDate
    fun getDiagramData(): MutableLiveData<MonthChipLiveData>
    fun loadPageData(position: PagePosition, operationType: OperationType)
}
