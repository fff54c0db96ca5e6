/*
 * Writes each emitted label into the part-time reminder row of the settings screen's binding. A
 * non-String value throws ClassCastException.
 */
package app.calendar.settings.observer

import androidx.lifecycle.Observer
import com.zalvolia.android.ecp.app.settings.impl.ui.calendar.CalendarSettingsActivity

class PartTimeReminderLabelObserver(private val activity:CalendarSettingsActivity):Observer<Any> {
	override fun onChanged(label:Any) {
		activity.viewBinding.itemPartTimeReminder.label = label as String
	}
}
