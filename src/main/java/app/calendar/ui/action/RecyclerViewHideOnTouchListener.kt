/*
 * Hides the keyboard and clears focus in AddAttendeeFragment when a touch goes down on the
 * attached list view. It returns false unless the hotfix proxy handles the call, so scrolling and
 * item clicks still work.
 */
package app.calendar.ui.action

import android.view.MotionEvent
import android.view.View
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.calendar.impl.ui.fragment.AddAttendeeFragment

class RecyclerViewHideOnTouchListener(private val fragment: AddAttendeeFragment) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent?): Boolean {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(v, event),
            this,
            null,
            false,
            2120
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Only the first touch event of a gesture triggers this; a null event does nothing.
        if (event?.getAction() == MotionEvent.ACTION_DOWN) {
            AddAttendeeFragment.hideKeyboardAndClearFocus(fragment)
        }
        return false
    }
}
