/*
 * On touch-down, asks the host dialog to clear its search focus; it returns false, so the touch
 * still goes on to normal handling.
 */
package app.calendar.dialog

import android.view.MotionEvent
import android.view.View

class TouchDismissListener(val host: CreateCalendarDialogFragment) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (event != null) {
            // Only the first down of a gesture triggers the clearing.
            if (event.action == MotionEvent.ACTION_DOWN) {
                CreateCalendarDialogFragment.clearSearchFocus(host)
            }
        }
        return false
    }
}
