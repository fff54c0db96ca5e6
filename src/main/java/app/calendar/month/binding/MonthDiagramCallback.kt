/*
 * Maps date picker callbacks onto the month view's page listener. Reset goes to the previous page,
 * confirm goes to the next page, and a changed date is selected with the picker flag set to true.
 */
package app.calendar.month.binding

import app.calendar.datepicker.DatePickerCallback
import com.zalvolia.android.ecp.calendar.impl.util.CalendarDate
import com.zalvolia.android.ecp.calendar.impl.view.month.MonthDiagramView

class MonthDiagramCallback(private val monthDiagramView: MonthDiagramView) :
    DatePickerCallback {

    override fun onReset() {
        monthDiagramView.pageListener.onPrevPage()
    }

    override fun onConfirm() {
        monthDiagramView.pageListener.onNextPage()
    }

    override fun onDateChanged(date: CalendarDate) {
        monthDiagramView.pageListener.onDateSelected(date, true)
    }
}
