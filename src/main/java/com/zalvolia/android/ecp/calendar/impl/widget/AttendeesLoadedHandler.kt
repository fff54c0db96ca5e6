/*
 * Merges a loaded batch of attendees into the event dialog's state and redraws the attendee row.
 * It creates the horizontal avatar adapter on first use and appends the batch to both the full
 * list and the added list. It then recounts, passes the list to the view model, and shows either
 * the avatar strip with the notify switch or the empty title. A null batch still runs the refresh
 * with unchanged lists.
 */
package com.zalvolia.android.ecp.calendar.impl.widget

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.calendar.adapter.TeamImageAdapter
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.zalvolia.android.ecp.model.Attendee
import com.zalvolia.android.ecp.model.AttendeeType

/**
 * Handler for attendees loaded event.
 */
internal class AttendeesLoadedHandler(private val fragment: CreateEventDialogFragment) :
    (List<Attendee>?) -> Unit {

    override fun invoke(attendees: List<Attendee>?) {
        if (PatchProxy.proxy(
                arrayOf(attendees),
                this,
                changeQuickRedirect,
                false,
                3468
            ).isSupported
        ) {
            return
        }

        // 1. Initialize Adapter if needed
        if (fragment.teamImageAdapter == null) {
            fragment.teamImageAdapter = TeamImageAdapter()
            val linearLayoutManager = LinearLayoutManager(fragment.activity).apply {
                orientation = RecyclerView.HORIZONTAL
            }
            fragment.binding.attendeeImage.layoutManager = linearLayoutManager
            fragment.binding.attendeeImage.adapter = fragment.teamImageAdapter
        }

        // 2. Merge Data
        val updatedList = fragment.attendees?.toMutableList() ?: mutableListOf()
        val updatedAddedAttendees = fragment.addedAttendees.toMutableList()

        attendees?.let {
            // Coming from the calendar shell, the default attendee is added only once
            if (fragment.enterFrom == "CalendarShellViewFragment") {
                if (fragment.isCreating) {
                    // The default attendee goes only into the added list, never into the list that
                    // feeds the avatars.
                    updatedAddedAttendees.add(fragment.createDefaultAttendee())
                    fragment.isCreating = false
                }
            }
            
            // Add new items
            updatedList.addAll(it)
            updatedAddedAttendees.addAll(it)
        }

        // 3. Update State
        fragment.attendees = updatedList
        fragment.addedAttendees = updatedAddedAttendees

        fragment.countAttendees()
        fragment.viewModelOf.setAttendees(fragment.attendees)

        // 4. Update UI Visibility
        val shouldShowList = !fragment.attendees.isNullOrEmpty() && fragment.attendees?.size != 1
        
        if (shouldShowList) {
            fragment.binding.tellAttendeeLayout.isVisible = true

            val firstEvent = fragment.event
            // The switch is read under the event ID when entered from the day event detail screen,
            // and under "0" otherwise, defaulting to on. EventSaveCallback writes isSaving back
            // under the saved event's ID.
            val key = if (fragment.enterFrom == "DayEventDetailActivity") firstEvent?.eventID.toString() else "0"
            fragment.binding.tellSwitch.isChecked = fragment.sharedPreferences.getBoolean(key, true)
            fragment.isSaving = fragment.binding.tellSwitch.isChecked

            fragment.binding.addAttendee.isVisible = true
            fragment.binding.attendeeTitle.isInvisible = true
            fragment.binding.attendeeImage.isVisible = true

            // Populate Avatars
            fragment.teamImageAdapter?.avatarUrls?.clear()
            
            fragment.attendees?.forEach { item ->
                when {
                    item.type == AttendeeType.Chat.value -> {
                        item.chat.conversationCoreInfo?.let { conversation ->
                            fragment.teamImageAdapter?.avatarUrls?.add(conversation.avatarURL ?: "")
                        }
                    }
                    item.type == AttendeeType.User.value -> {
                        item.user.userInfo?.let { userInfo ->
                            fragment.teamImageAdapter?.avatarUrls?.add(userInfo.avatar ?: "")
                        }
                    }
                }
            }
            fragment.teamImageAdapter?.notifyDataSetChanged()

        } else {
            fragment.binding.addAttendee.isInvisible = true
            fragment.binding.tellAttendeeLayout.isVisible = false
            fragment.binding.attendeeTitle.isVisible = true
            fragment.binding.attendeeImage.isInvisible = true
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
