/*
 * Renders the attendee section of the event dialog after an attendee request succeeds, and does
 * nothing for any other request state. The first successful call builds a horizontal avatar row
 * and sets visibility from the attendee count. Later calls only refresh the stored attendees and
 * the view model. Once no more pages remain, the attendee IDs are recorded in existMap and both
 * add controls open their real flows; while pages remain, the same controls only show a warning
 * toast.
 */
package com.zalvolia.android.ecp.calendar.impl.widget

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.animation.setDebouncedClick
import app.calendar.adapter.TeamImageAdapter
import app.calendar.dialog.AttendeeInputItem
import com.zalvolia.android.ecp.calendar.impl.ui.fragment.AddAttendeeFragment
import com.zalvolia.android.ecp.model.Attendee
import com.zalvolia.android.ecp.model.AttendeeListResp
import com.zalvolia.android.ecp.model.AttendeeType
import com.zalvolia.android.ecp.model.EventRoleType
import com.zalvolia.android.ecp.ui.toast.CenterToast
import com.zalvolia.android.ecp.ui.toast.ToastDrawable
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Success
import com.zalvolia.android.ecp.calendar.impl.widget.CreateEventDialogFragment.Companion.getBindingOf
import com.zalvolia.android.ecp.calendar.impl.widget.CreateEventDialogFragment.Companion.getViewModelOf

suspend fun CreateEventDialogFragment.loadAttendees(attendeesRequest: Async<AttendeeListResp>?, attendeesProperty: List<Attendee>?, total: Long, hasMore: Boolean) {
    if (attendeesRequest is Success<*>) {
        this.attendees = attendeesProperty
        getViewModelOf(this).setAttendees(this.attendees)
        // A null adapter marks the first successful load, so attendeeNum, the layout manager and
        // the avatars are set only once; later pages skip straight to the hasMore branch.
        if (teamImageAdapter == null) {
            this.attendeeNum = total
            teamImageAdapter = TeamImageAdapter()
            val linearLayoutManager = LinearLayoutManager(activity)
            linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
            getBindingOf(this).attendeeImage.layoutManager = linearLayoutManager
            getBindingOf(this).attendeeImage.adapter = teamImageAdapter
            // Zero or one attendee hides the avatar row and the add button and shows the title;
            // two attendees or more show avatars and the add button instead.
            if (attendees.isNullOrEmpty() || attendees?.size == 1) {
                getBindingOf(this).addAttendee.visibility = View.INVISIBLE
                getBindingOf(this).attendeeTitle.visibility = View.VISIBLE
                getBindingOf(this).attendeeImage.visibility = View.INVISIBLE
            } else {
                getBindingOf(this).addAttendee.visibility = View.VISIBLE
                getBindingOf(this).attendeeTitle.visibility = View.INVISIBLE
                getBindingOf(this).attendeeImage.visibility = View.VISIBLE

                val isCreatorOrEditor = event?.let {
                    it.eventRoleType == EventRoleType.Creator.value ||
                        it.eventRoleType == EventRoleType.Editor.value
                } ?: false
                if (isCreatorOrEditor) {
                    getBindingOf(this).tellAttendeeLayout.visibility = View.VISIBLE
                    // The switch state is stored per event under the event ID as a string key and
                    // defaults to true; a null event gives the key "null". isSaving copies the
                    // restored value.
                    getBindingOf(this).tellSwitch.isChecked = sharedPreferences.getBoolean("${event?.eventID}", true)
                    isSaving = getBindingOf(this).tellSwitch.isChecked
                }

                // Each Chat or User attendee appends one URL, or an empty string when its avatar
                // is missing, so the avatar count matches those attendees; any other type appends
                // nothing.
                teamImageAdapter?.let { adapter ->
                    adapter.avatarUrls?.clear()
                    attendees?.forEach {
                        when {
                            it.type == AttendeeType.Chat.value -> {
                                adapter.avatarUrls?.add(it.chat?.conversationCoreInfo?.avatarURL ?: "")
                            }
                            it.type == AttendeeType.User.value -> {
                                adapter.avatarUrls?.add(it.user?.userInfo?.avatar ?: "")
                            }
                        }
                    }
                    adapter.notifyDataSetChanged()
                }
            }
        }

        if (hasMore.not()) {
            // A copy of existMap is filled and then reassigned, marking every user ID and chat ID
            // as present; a duplicate ID simply overwrites its entry with true.
            existMap = existMap.toMutableMap().also { map ->
                attendees?.forEach {
                    when {
                        it.type == AttendeeType.User.value -> {
                            map[it.user.userID] = true
                        }
                        it.type == AttendeeType.Chat.value -> {
                            map[it.chat.chatID] = true
                        }
                    }
                }
            }
            applyRoleRestrictions()
            getBindingOf(this).addPersonLayout.setDebouncedClick {
                onClickAddPerson()
            }
            getBindingOf(this).addAttendee.setDebouncedClick {
                activity?.let {
                    // The cast requires getSelectedItemModels to return an ArrayList, which is
                    // passed as the Serializable "selectedList" argument; any other list type
                    // throws ClassCastException on click.
                    val list = getViewModelOf(this).getSelectedItemModels() as ArrayList<AttendeeInputItem>
                    AddAttendeeFragment().apply {
                        arguments = Bundle().apply {
                            putSerializable(
                                "selectedList",
                                list
                            )
                        }
                        // After confirming, the new selection goes to the view model, whose rebuilt
                        // attendees reach the change callback.
                        onSelectionConfirmed = AddAttendeeSelectionHandler(this@loadAttendees)
                        show(this@loadAttendees.parentFragmentManager, "AddAttendeeFragment")
                    }
                }
            }
        } else {
            // While more pages remain, both controls only show a warning toast and replace any
            // click handler set earlier. A later call with hasMore false restores the real
            // handlers.
            getBindingOf(this).addPersonLayout.setDebouncedClick {
                CenterToast.showTopToast("日程参与人信息加载中", ToastDrawable.TYPE_WARNING)
            }
            getBindingOf(this).addAttendee.setDebouncedClick {
                CenterToast.showTopToast("日程参与人信息加载中", ToastDrawable.TYPE_WARNING)
            }
        }
    }

}
