/*
 * Copies each emitted label into the week-first-day row of the settings screen's binding. The cast
 * fails on non-String values.
 */
package app.calendar.settings.observer

import androidx.lifecycle.Observer
import com.zalvolia.android.ecp.app.settings.impl.ui.calendar.CalendarSettingsActivity

class WeekFirstDayLabelObserver(private val activity:CalendarSettingsActivity):Observer<Any> {
	override fun onChanged(label:Any) {
		activity.viewBinding.itemWeekFirstDay.label = label as String
	}
}
