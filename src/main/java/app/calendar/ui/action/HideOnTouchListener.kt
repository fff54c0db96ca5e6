/*
 * Hides the keyboard and clears focus in AddAttendeeFragment as soon as a touch begins on the
 * attached view. It returns false unless the hotfix proxy handles the call, so the touch is not
 * consumed here.
 */
package app.calendar.ui.action

import android.view.MotionEvent
import android.view.View
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.calendar.impl.ui.fragment.AddAttendeeFragment

class HideOnTouchListener(private val fragment: AddAttendeeFragment) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent?): Boolean {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(view, event),
            this,
            null,
            false,
            2118
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Move and up events are ignored, so this runs once per gesture; a null event is also
        // ignored.
        if (event?.getAction() == MotionEvent.ACTION_DOWN) {
            AddAttendeeFragment.hideKeyboardAndClearFocus(fragment)
        }
        return false
    }
}
