/*
 * Takes the attendee list returned from the add-person flow and stores it as the view model's
 * selected items. It then asks the same view model to build attendees, passing the fragment's
 * onAttendeesChanged callback.
 */
package com.zalvolia.android.ecp.calendar.impl.widget

import app.calendar.dialog.AttendeeOutputItem
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class AddPersonResultHandler internal constructor(private val fragment: CreateEventDialogFragment) :
    (ArrayList<AttendeeOutputItem>?) -> Unit {
    companion object {
        private var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(attendeeList: ArrayList<AttendeeOutputItem>?) {
        // When the proxy reports the call as supported, the list is not stored and buildAttendees
        // is not called.
        if (PatchProxy.proxy(arrayOf(attendeeList), this, changeQuickRedirect, false, 3492)
                .isSupported
        ) {
            return
        }
        CreateEventDialogFragment.getViewModelOf(fragment).setSelectedItems(attendeeList)
        CreateEventDialogFragment.getViewModelOf(fragment)
            .buildAttendees(fragment.onAttendeesChanged)
    }
}
