/*
 * On each touch-down on the view it is attached to, removes focus from the createTitle and
 * locationText fields of the event dialog. It also hides the soft keyboard for whichever field had
 * focus. It returns false, so the touch still reaches the view's normal handling.
 */
package app.calendar.dialog

import android.view.MotionEvent
import android.view.View
import app.statusbar.KeyboardUtils
import com.zalvolia.android.ecp.calendar.impl.widget.CreateEventDialogFragment

class FocusClearTouchListener(val fragment: CreateEventDialogFragment) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (event != null) {
            // Only ACTION_DOWN acts, so a tap or drag clears focus once, at its start.
            if (event.action == MotionEvent.ACTION_DOWN) {
                // Drop the focus of the inputs and hide the soft keyboard
                if (CreateEventDialogFragment.getBindingOf(fragment).createTitle.hasFocus()) {
                    CreateEventDialogFragment.getBindingOf(fragment).createTitle.clearFocus()
                    // The keyboard is hidden with the field's own window token; each field is
                    // checked on its own, so both are handled if both report focus.
                    KeyboardUtils.hideKeyboard(fragment.activity, CreateEventDialogFragment.getBindingOf(fragment).createTitle.windowToken)
                }
                if (CreateEventDialogFragment.getBindingOf(fragment).locationText.hasFocus()) {
                    CreateEventDialogFragment.getBindingOf(fragment).locationText.clearFocus()
                    KeyboardUtils.hideKeyboard(fragment.activity, CreateEventDialogFragment.getBindingOf(fragment).locationText.windowToken)
                }
            }
        }
        return false
    }
}
