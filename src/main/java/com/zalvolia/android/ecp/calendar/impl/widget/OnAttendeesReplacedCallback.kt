/*
 * Replaces the create-event screen's attendees with a new list and refreshes everything that
 * depends on them. The fragment's attendee list and added-attendee list both become separate
 * copies of the new list. The avatar strip is then rebuilt, the count is redone and the final list
 * is handed to the view model.
 */
package com.zalvolia.android.ecp.calendar.impl.widget

import android.view.View
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.zalvolia.android.ecp.model.Attendee
import com.zalvolia.android.ecp.model.AttendeeType

class OnAttendeesReplacedCallback(private val fragment: CreateEventDialogFragment) : (List<Attendee>?) -> Unit {
    override fun invoke(new: List<Attendee>?) {
        if (PatchProxy.proxy(arrayOf<Any?>(new), this, changeQuickRedirect, false, 3494).isSupported) {
            return
        }

        val attendees = fragment.attendees?.toMutableList() ?: mutableListOf()

        val toAdded = fragment.addedAttendees.toMutableList()

        // Clearing the fresh copies means only the contents of new remain. For new = [A, B] both
        // lists become [A, B], and for null both become empty.
        attendees.clear()
        toAdded.clear()

        new?.let {
            attendees.addAll(new)
            toAdded.addAll(new)
        }

        fragment.attendees = attendees
        fragment.addedAttendees = toAdded

        fragment.teamImageAdapter?.avatarUrls?.clear()

        // With exactly one attendee, the notify row and add button are hidden, the switch is
        // unchecked and the avatar list stays empty.
        if (fragment.attendees?.size == 1) {
            fragment.binding.tellAttendeeLayout.visibility = View.GONE
            fragment.binding.attendeeTitle.visibility = View.VISIBLE
            fragment.binding.tellSwitch.isChecked = false
            fragment.isSaving = false
            fragment.binding.addAttendee.visibility = View.GONE
        } else {
            // Only Chat and User types add an avatar, using an empty string when the URL is
            // missing. The avatar list can therefore be shorter than the attendee list.
            fragment.attendees?.forEachIndexed { index, attendee ->
                if (attendee.type == AttendeeType.Chat.value) {
                    fragment.teamImageAdapter?.apply {
                        avatarUrls?.add(attendee.chat?.conversationCoreInfo?.avatarURL ?: "")
                    }
                } else if (attendee.type == AttendeeType.User.value) {
                    fragment.teamImageAdapter?.apply {
                        avatarUrls?.add(attendee.user?.userInfo?.avatar ?: "")
                    }
                }
            }
        }
        fragment.teamImageAdapter?.notifyDataSetChanged()

        fragment.countAttendees()
        fragment.viewModelOf.setAttendees(fragment.attendees)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
