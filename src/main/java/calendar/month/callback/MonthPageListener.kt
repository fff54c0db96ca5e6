/*
 * Receives month paging, date selection with a flag for its source, and refresh requests.
 */
package calendar.month.callback

import com.zalvolia.android.ecp.calendar.impl.util.CalendarDate

interface MonthPageListener {
  fun onPrevPage()
  fun onNextPage()
  fun onDateSelected(date: CalendarDate, isFromPicker: Boolean)
  fun onRefresh()
}
