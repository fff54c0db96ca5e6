/*
 * Writes each emitted label into the default-duration row of the settings screen's binding. A
 * non-String value throws ClassCastException.
 */
package app.calendar.settings.observer

import androidx.lifecycle.Observer
import com.zalvolia.android.ecp.app.settings.impl.ui.calendar.CalendarSettingsActivity

class DefaultDurationLabelObserver(private val activity:CalendarSettingsActivity):Observer<Any> {
	override fun onChanged(label:Any) {
		activity.viewBinding.itemDefaultDuration.label = label as String
	}
}
