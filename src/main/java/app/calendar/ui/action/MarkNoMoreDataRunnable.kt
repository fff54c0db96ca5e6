/*
 * Sets the no-more-data flag on the attendee list's refresh layout to true. It is a Runnable so
 * the change can be posted to run later, and it returns early when the hotfix proxy handles it.
 */
package app.calendar.ui.action

import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.calendar.impl.ui.fragment.AttendeeListFragment

class MarkNoMoreDataRunnable(private val fragment: AttendeeListFragment) : Runnable {
    override fun run() {
        if (PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                null,
                false,
                2190
            ).isSupported
        ) {
            return
        }
        AttendeeListFragment.getBindingOf(fragment).calendarRefreshLayout.setNoMoreData(true)
    }
}
