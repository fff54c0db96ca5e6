/*
 * A touch listener that calls searchFragment's onCalendarChanged, if one is set, on each
 * ACTION_DOWN. It always returns false, so the touched view still handles the event itself.
 */
package app.calendar.dialog

import android.view.MotionEvent
import android.view.View
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.zalvolia.android.ecp.calendar.impl.widget.CalendarSearchFragment

class SearchTouchListener(
    private val searchFragment: CalendarSearchFragment
): View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(v, event), this, null, false, 3367)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // A null event counts as not being a press.
        val flag = when (event)  {
            null -> false
            else -> event.action == MotionEvent.ACTION_DOWN
        }
        if (flag) {
            searchFragment.onCalendarChanged?.invoke()
        }
        return false
    }
}
