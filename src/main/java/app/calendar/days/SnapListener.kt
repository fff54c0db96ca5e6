/*
 * Each reported snap moves the selected day one julian day forward or back from the day currently
 * selected.
 */
package app.calendar.days

import com.zalvolia.android.ecp.calendar.impl.view.day.DaysViewProvider
import com.zalvolia.android.ecp.calendar.impl.view.day.SnapScrollView

class SnapListener(val provider: DaysViewProvider) : SnapScrollView.OnSnapListener {
    override fun onSnapChanged(next: Boolean) {
        val oldDay = DaysViewProvider.selectDayOf(provider)
        provider.diagramModel.selectDay(if (next) oldDay.julianDay + 1 else oldDay.julianDay - 1)
    }

}
