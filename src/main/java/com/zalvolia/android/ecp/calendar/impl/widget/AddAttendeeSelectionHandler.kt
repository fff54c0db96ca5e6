/*
 * Takes the attendee items confirmed in the add-attendee picker, which
 * OpenAddAttendeeClickListener wires in. It stores them in the fragment's view model, then asks
 * the view model to build attendees, which report back through the fragment's onAttendeesChanged
 * callback.
 */
package com.zalvolia.android.ecp.calendar.impl.widget

import app.calendar.dialog.AttendeeOutputItem
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

/**
 * Handler for attendee selection when adding new attendees.
 */
internal class AddAttendeeSelectionHandler(
    private val fragment: CreateEventDialogFragment
) : (ArrayList<AttendeeOutputItem>) -> Unit {

    override fun invoke(selectedItems: ArrayList<AttendeeOutputItem>) {
        // If the patch proxy reports the call as supported, the body is skipped, and so no
        // selection is stored.
        if (PatchProxy.proxy(
                arrayOf(selectedItems),
                this,
                changeQuickRedirect,
                false,
                3469
            ).isSupported
        ) {
            return
        }
        fragment.viewModelOf.setSelectedItems(selectedItems)
        fragment.viewModelOf.buildAttendees(fragment.onAttendeesChanged)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
