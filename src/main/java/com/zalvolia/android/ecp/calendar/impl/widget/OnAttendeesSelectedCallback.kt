/*
 * Applies the result of an attendee picker to the create-event screen. The updated list becomes
 * the full attendee list, and the added and pending lists replace the fragment's own only when
 * they are not null. The avatar strip, attendee count and view model are then refreshed from the
 * new list.
 */
package com.zalvolia.android.ecp.calendar.impl.widget

import android.view.View
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.zalvolia.android.ecp.model.Attendee
import com.zalvolia.android.ecp.model.AttendeeType

class OnAttendeesSelectedCallback(private val fragment: CreateEventDialogFragment) :
    (List<Attendee>?, List<Attendee>?, List<Attendee>?) -> Unit {

    override fun invoke(added: List<Attendee>?, pending: List<Attendee>?, updated: List<Attendee>?) {
        if (PatchProxy.proxy(arrayOf<Any?>(added, pending, updated), this, changeQuickRedirect, false, 3493).isSupported) {
            return
        }

        // A null updated list is stored as it is. The size check then fails and no avatars are
        // added, which leaves the strip empty.
        fragment.attendees = updated

        added?.let { fragment.addedAttendees = added }

        pending?.let { fragment.pendingAttendees = pending }

        fragment.teamImageAdapter?.avatarUrls?.clear()

        // With exactly one attendee, the notify switch is unchecked, its row and the add button
        // are hidden, and no avatars are shown.
        if (fragment.attendees?.size == 1) {
            fragment.binding.tellAttendeeLayout.visibility = View.GONE
            fragment.binding.attendeeTitle.visibility = View.VISIBLE
            fragment.binding.tellSwitch.isChecked = false
            fragment.isSaving = false
            fragment.binding.addAttendee.visibility = View.GONE
        } else {
            // Chat attendees use the conversation avatar URL and User attendees use the user
            // avatar, falling back to an empty string. Any other type adds nothing.
            fragment.attendees?.forEach { attendee ->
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
        // The view model receives the same list the fragment now holds.
        fragment.viewModelOf.setAttendees(fragment.attendees)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
