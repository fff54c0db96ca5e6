/*
 * Sets the no-more-data flag on the attendee list's refresh layout to false. As a Runnable it can
 * be posted to run later, and it returns early if the hotfix proxy handles it.
 */
package app.calendar.ui.action

import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.calendar.impl.ui.fragment.AttendeeListFragment

class ClearNoMoreDataRunnable(private val fragment: AttendeeListFragment) : Runnable {
    override fun run() {
        if (PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                null,
                false,
                2191
            ).isSupported
        ) {
            return
        }
        AttendeeListFragment.getBindingOf(fragment).calendarRefreshLayout.setNoMoreData(false)
    }
}
