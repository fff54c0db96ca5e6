/*
 * Copies a switch's checked state into the create-event dialog's isSaving flag and saves it in
 * that dialog's shared preferences.
 */
package app.calendar.dialog

import android.widget.CompoundButton
import com.zalvolia.android.ecp.calendar.impl.widget.CreateEventDialogFragment

class CreateEventCheckedListener(private val dialog: CreateEventDialogFragment): CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        dialog.isSaving = isChecked
        dialog.sharedPreferences.edit().apply {
            // The key is the event ID when the dialog was entered from DayEventDetailActivity, and
            // "0" otherwise. A null event yields the key "null". commit writes synchronously.
            putBoolean(if (dialog.enterFrom == "DayEventDetailActivity") dialog.event?.eventID.toString() else "0", isChecked)
            commit()
        }
    }
}
