/*
 * Forwards a date chosen through a date selection listener to the month view's page listener, with
 * the flag saying it did not come from the picker.
 */
package app.calendar.month.binding

import app.calendar.datepicker.DateSelectListener
import com.zalvolia.android.ecp.calendar.impl.util.CalendarDate
import com.zalvolia.android.ecp.calendar.impl.view.month.MonthDiagramView

class MonthDateSelectionListener(private val monthDiagramView: MonthDiagramView) :
    DateSelectListener {

    override fun onDateSelected(date: CalendarDate) {
        monthDiagramView.pageListener.onDateSelected(date, false)
    }
}
