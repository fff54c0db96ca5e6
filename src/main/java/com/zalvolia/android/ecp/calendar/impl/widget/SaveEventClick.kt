/*
 * Handles the save tap of the event dialog by reading the title and location from the binding and
 * normalizing all-day times. Depending on enterFrom, it then either creates a new event or edits
 * an existing one. Creation sends one CreateEventReq through the account service. A participant
 * edit sends only the reminder. Any other edit can start up to three independent requests (an
 * event update, an attendee add and an attendee removal), and each one is counted in the
 * fragment's expectedRequestCount and reports back through its own callback. The results then flow
 * into the fragment's state, UI refresh and toasts.
 */
package com.zalvolia.android.ecp.calendar.impl.widget

import android.view.View
import app.animation.UiUtils
import app.calendar.callback.AddAttendeeCallback
import app.calendar.callback.DeleteAttendeeCallback
import app.calendar.callback.UpdateEventAltCallback
import app.calendar.callback.UpdateEventCallback
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.news.common.service.manager.ext.impl
import com.zalvolia.android.ecp.calendar.impl.CalendarDataApi
import com.zalvolia.android.ecp.calendar.impl.vm.AddAttendeeCall
import com.zalvolia.android.ecp.calendar.impl.vm.CreateEventLoadingReducer
import com.zalvolia.android.ecp.calendar.impl.vm.CreateEventCallback
import com.zalvolia.android.ecp.calendar.impl.vm.CreateEventViewModel
import com.zalvolia.android.ecp.calendar.impl.vm.RemoveAttendeeCall
import com.zalvolia.android.ecp.calendar.impl.vm.UpdateEventLoadingReducer
import com.zalvolia.android.ecp.calendar.impl.vm.UpdateReminderLoadingReducer
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.model.CreateEventReq
import com.zalvolia.android.ecp.model.Event
import com.zalvolia.android.ecp.model.EventRoleType
import com.zalvolia.android.ecp.model.UpdateEventReq
import com.zalvolia.android.ecp.ui.toast.CenterToast
import com.zalvolia.android.ecp.ui.toast.ToastDrawable

/**
 * Holds only the fragment, and every value sent is read from that fragment at tap time, so the
 * fragment's fields must be current before the click.
 */
class SaveEventClick internal constructor(private val fragment: CreateEventDialogFragment) :
    (View) -> Unit {
    companion object {
        private var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(view: View) {
        // If PatchProxy.proxy reports the call as supported, nothing below runs: no request is
        // sent and the dialog stays open. The same guard pattern wraps every view-model step and
        // callback method in this file.
        if (PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 3486).isSupported) {
            return
        }
        // Both fields are trimmed, so input made only of whitespace counts as empty.
        val location = CreateEventDialogFragment.getBindingOf(fragment).locationText.text.toString().trim()
        var title = CreateEventDialogFragment.getBindingOf(fragment).createTitle.text.toString().trim()
        // An empty title is replaced with a fixed placeholder, so every request and Event built
        // below carries a non-empty summary.
        if (title.isEmpty()) {
            title = "(无主题)"
        }
        // For all-day events, the dates are replaced by the moveToDayStart and moveToDayEnd
        // results, and the second fields are recomputed from them. Every request and Event below
        // reads startTimeSeconds and endTimeSeconds, so this step must come first.
        if (fragment.isAllDay) {
            fragment.startDate = fragment.startDate.moveToDayStart()
            fragment.endDate = fragment.endDate.moveToDayEnd()
            fragment.startTimeSeconds = fragment.startDate.timeInSeconds
            fragment.endTimeSeconds = fragment.endDate.timeInSeconds
        }
        // Only this exact enterFrom value creates a new event. Any other value, including null,
        // goes to the edit branch, which needs an existing event.
        if (fragment.enterFrom == "CalendarShellViewFragment") {
            val vm = CreateEventDialogFragment.getViewModelOf(fragment)
            val calendarId = fragment.calendarId
            val startTime = fragment.startTimeSeconds
            val endTime = fragment.endTimeSeconds
            val attendees = fragment.attendees
            // The request's sendNotification flag is taken from the fragment's isSaving.
            val sendNotification = fragment.isSaving
            val uiPickAllDay = fragment.isAllDay
            val reminder = fragment.reminderKey
            val callback = EventSaveCallback(
                fragment
            )
            // Booleans go into the proxy argument array as bytes 1 or 0, while the request itself
            // receives the plain booleans. With vm as the target, a supported result skips both
            // the loading state and the network call.
            if (!PatchProxy.proxy(
                    arrayOf<Any?>(
                        calendarId,
                        startTime,
                        endTime,
                        location,
                        attendees,
                        (if (sendNotification) 1 else 0).toByte(),
                        (if (uiPickAllDay) 1 else 0).toByte(),
                        title,
                        reminder,
                        callback
                    ),
                    vm,
                    null,
                    false,
                    3185
                ).isSupported
            ) {
                // The loading reducer is applied to the view model's state before the request is
                // built and sent.
                vm.withModelState(CreateEventLoadingReducer)
                // attendees takes the fragment's full attendee list here, whereas the edit branch
                // sends attendee changes through separate add and remove calls.
                val req = CreateEventReq()
                req.calendarID = calendarId
                req.summary = title
                req.startTime = startTime
                req.endTime = endTime
                req.reminder = reminder
                req.location = location
                req.attendees = attendees
                req.uiPickAllDay = uiPickAllDay
                req.sendNotification = sendNotification
                // The create response reaches the save callback through CreateEventCallback, which
                // also holds vm.
                val v3Callback = CreateEventCallback(callback, vm)
                // This second guard, with a null target and the static flag set, can still skip
                // the createEvent call after the loading state has already been applied.
                if (!PatchProxy.proxy(arrayOf<Any?>(req, v3Callback), null, null, true, 13859).isSupported) {
                    IMApi.IMApiHelper.getAccountService().createEvent(req, v3Callback)
                }
            }
        } else {
            // When event is null, nothing happens: no request is sent and the dialog is not
            // dismissed.
            val event = fragment.event
            if (event != null) {
                // For a participant, the request below sets onlyUpdateReminder and carries no
                // title, times, location or attendees.
                if (event.eventRoleType == EventRoleType.Participant.value) {
                    // neonEvent mirrors the whole local edit, not just the reminder, and it is
                    // what onEventUpdated receives after success.
                    val neonEvent = Event()
                    neonEvent.summary = title
                    neonEvent.startTime = fragment.startTimeSeconds
                    neonEvent.endTime = fragment.endTimeSeconds
                    neonEvent.location = location
                    neonEvent.reminder = fragment.reminderKey
                    neonEvent.uiPickAllDay = fragment.isAllDay
                    // With hasChanged false, the dialog closes at once and no request is sent.
                    if (!fragment.hasChanged) {
                        fragment.dismiss()
                        return
                    }
                    val vm2 = CreateEventDialogFragment.getViewModelOf(fragment)
                    val calendarId2 = fragment.calendarId
                    val eventId = event.eventID
                    val reminderKey = fragment.reminderKey
                    // Callbacks for the reminder-only update. Only onSuccess dismisses the dialog,
                    // so after onFail or onError the dialog stays open.
                    val myCallback = object : CreateEventViewModel.SimpleCallback {
                        override fun onSuccess() {
                            if (PatchProxy.proxy(arrayOf<Any>(), this, null, false, 3478).isSupported) {
                                return
                            }
                            // hasChanged is cleared first, so a later save without new edits takes
                            // the no-request path above.
                            fragment.hasChanged = false
                            // impl() may yield no implementation, in which case the safe call
                            // skips the notification.
                            CalendarDataApi::class.impl()?.onCalendarEventUpdate()
                            val onEventUpdated = fragment.onEventUpdated
                            if (onEventUpdated != null) {
                                // Called only when the fragment has set onEventUpdated, and it
                                // receives the locally built neonEvent together with
                                // fragment.eventId.
                                onEventUpdated(
                                    neonEvent,
                                    fragment.eventId
                                )
                            }
                            CreateEventDialogFragment.refreshUi(fragment)
                            CenterToast.showTopToast("日程已更新", ToastDrawable.TYPE_SUCCESS)
                            // Dismissal is the last step, after the listener, the UI refresh and
                            // the toast have run.
                            fragment.dismiss()
                        }

                        override fun onFail(code: Int, errorMsg: String?) {
                            if (PatchProxy.proxy(arrayOf<Any?>(code, errorMsg), this, null, false, 3480).isSupported) {
                                return
                            }
                            CreateEventDialogFragment.refreshUi(fragment)
                            // A null errorMsg falls back to a fixed service warning; otherwise the
                            // server's message is shown as is.
                            if (errorMsg == null) {
                                CenterToast.showTopToast("服务异常，请重试", ToastDrawable.TYPE_WARNING)
                            } else {
                                CenterToast.showTopToast(errorMsg, ToastDrawable.TYPE_WARNING)
                            }
                        }

                        // Shows a fixed network warning and, unlike onFail, does not call
                        // refreshUi.
                        override fun onError(errorMsg: String?) {
                            if (PatchProxy.proxy(arrayOf<Any?>(errorMsg), this, null, false, 3479).isSupported) {
                                return
                            }
                            CenterToast.showTopToast("网络异常，请重试", ToastDrawable.TYPE_WARNING)
                        }
                    }
                    if (!PatchProxy.proxy(
                            arrayOf<Any?>(calendarId2, eventId, reminderKey, myCallback),
                            vm2,
                            null,
                            false,
                            3182
                        ).isSupported
                    ) {
                        // A separate loading reducer is applied for the reminder-only update
                        // before its request is sent.
                        vm2.withModelState(UpdateReminderLoadingReducer)
                        val req2 = UpdateEventReq()
                        req2.calendarID = calendarId2
                        req2.eventID = eventId
                        req2.reminder = reminderKey
                        req2.onlyUpdateReminder = true
                        // Here UpdateEventAltCallback wraps myCallback, while the full update
                        // below uses UpdateEventCallback.
                        IMApi.IMApiHelper.updateEvent(req2, UpdateEventAltCallback(myCallback))
                    }
                } else {
                    // Both counters are reset on every save, so counts from an earlier tap do not
                    // carry over.
                    fragment.expectedRequestCount = 0
                    fragment.requestCount = 0
                    val neonEvent2 = Event()
                    neonEvent2.summary = title
                    neonEvent2.startTime = fragment.startTimeSeconds
                    neonEvent2.endTime = fragment.endTimeSeconds
                    neonEvent2.location = location
                    neonEvent2.reminder = fragment.reminderKey
                    neonEvent2.uiPickAllDay = fragment.isAllDay
                    // One pending request per kind of change; the dialog closes when none is needed
                    if (fragment.hasChanged) {
                        fragment.expectedRequestCount++
                    }
                    // Example: hasChanged true, two added attendees and an empty pendingAttendees
                    // give an expectedRequestCount of 2. A null or empty list adds nothing, and
                    // each check matches a dispatch condition below.
                    if (!fragment.addedAttendees.isNullOrEmpty()) {
                        fragment.expectedRequestCount++
                    }
                    if (!fragment.pendingAttendees.isNullOrEmpty()) {
                        fragment.expectedRequestCount++
                    }
                    // This is the same condition as the first count above, so a counted update is
                    // also the one that gets dispatched.
                    if (fragment.hasChanged) {
                        val vm3 = CreateEventDialogFragment.getViewModelOf(fragment)
                        val calendarId3 = fragment.calendarId
                        val eventId2 = event.eventID
                        val startTimeSeconds = fragment.startTimeSeconds
                        val endTimeSeconds = fragment.endTimeSeconds
                        // On success this path does not dismiss. Instead it clears hasChanged,
                        // notifies CalendarDataApi, then calls incrementRequestCount and
                        // handleEventUpdated with neonEvent2, the same Event the attendee handlers
                        // receive.
                        val myCallback2 = object : CreateEventViewModel.SimpleCallback {
                            override fun onSuccess() {
                                if (PatchProxy.proxy(arrayOf<Any>(), this, null, false, 3481).isSupported) {
                                    return
                                }
                                fragment.hasChanged = false
                                CalendarDataApi::class.impl()?.onCalendarEventUpdate()
                                CreateEventDialogFragment.incrementRequestCount(fragment)
                                CreateEventDialogFragment.handleEventUpdated(
                                    fragment,
                                    neonEvent2,
                                    fragment.eventId
                                )
                            }

                            // Neither onFail nor onError calls incrementRequestCount, so a failed
                            // update is never counted as done for this save.
                            override fun onFail(code: Int, errorMsg: String?) {
                                if (PatchProxy.proxy(arrayOf<Any?>(code, errorMsg), this, null, false, 3483).isSupported) {
                                    return
                                }
                                CreateEventDialogFragment.refreshUi(fragment)
                                if (errorMsg == null) {
                                    CenterToast.showTopToast("服务异常，请重试", ToastDrawable.TYPE_WARNING)
                                } else {
                                    CenterToast.showTopToast(errorMsg, ToastDrawable.TYPE_WARNING)
                                }
                            }

                            override fun onError(errorMsg: String?) {
                                if (PatchProxy.proxy(arrayOf<Any?>(errorMsg), this, null, false, 3482).isSupported) {
                                    return
                                }
                                CenterToast.showTopToast("网络异常，请重试", ToastDrawable.TYPE_WARNING)
                            }
                        }
                        // As in the create path, sendNotification follows isSaving.
                        val sendNotification2 = fragment.isSaving
                        val uiPickAllDay2 = fragment.isAllDay
                        val reminderKey2 = fragment.reminderKey

                        // The proxy argument list holds null in the attendee position, matching
                        // req3.attendees = null. Attendee changes travel only through the separate
                        // add and remove calls.
                        if (!PatchProxy.proxy(
                                arrayOf<Any?>(
                                    calendarId3,
                                    eventId2,
                                    startTimeSeconds,
                                    endTimeSeconds,
                                    location,
                                    null,
                                    (if (sendNotification2) 1 else 0).toByte(),
                                    (if (uiPickAllDay2) 1 else 0).toByte(),
                                    title,
                                    reminderKey2,
                                    myCallback2
                                ),
                                vm3,
                                null,
                                false,
                                3180
                            ).isSupported
                        ) {
                            vm3.withModelState(UpdateEventLoadingReducer)
                            val req3 = UpdateEventReq()
                            req3.calendarID = calendarId3
                            req3.eventID = eventId2
                            req3.summary = title
                            req3.startTime = startTimeSeconds
                            req3.endTime = endTimeSeconds
                            req3.location = location
                            req3.attendees = null
                            req3.uiPickAllDay = uiPickAllDay2
                            req3.reminder = reminderKey2
                            req3.sendNotification = sendNotification2
                            // onlyUpdateReminder is false here, the opposite of the participant
                            // request.
                            req3.onlyUpdateReminder = false
                            IMApi.IMApiHelper.updateEvent(req3, UpdateEventCallback(myCallback2))
                        }
                    }
                    if (!fragment.addedAttendees.isNullOrEmpty()) {
                        val vm4 = CreateEventDialogFragment.getViewModelOf(fragment)
                        val eventId3 = event.eventID
                        // addedAttendees is read once and passed unchanged to both the proxy and
                        // AddAttendeeCall.
                        val addedAttendees = fragment.addedAttendees
                        val sendNotification3 = fragment.isSaving
                        val myCallback3 = AddAttendeeResultHandler(fragment, neonEvent2)
                        // No loading reducer is applied for the attendee calls, unlike the create
                        // and update paths.
                        if (!PatchProxy.proxy(
                                arrayOf<Any?>(
                                    eventId3,
                                    addedAttendees,
                                    (if (sendNotification3) 1 else 0).toByte(),
                                    myCallback3
                                ),
                                vm4,
                                null,
                                false,
                                3177
                            ).isSupported
                        ) {
                            // Runs AddAttendeeCall in vm4.viewModelScope. The result goes to
                            // AddAttendeeResultHandler, which also holds neonEvent2.
                            UiUtils.launchRpc(
                                vm4.viewModelScope,
                                AddAttendeeCall(eventId3, addedAttendees, sendNotification3),
                                AddAttendeeCallback(myCallback3)
                            )
                        }
                    }
                    // The removal uses pendingAttendees, the list counted above, and is launched
                    // independently of the add and update calls, so their callbacks can return in
                    // any order.
                    if (!fragment.pendingAttendees.isNullOrEmpty()) {
                        val vm5 = CreateEventDialogFragment.getViewModelOf(fragment)
                        val eventId4 = event.eventID
                        val pendingAttendees = fragment.pendingAttendees
                        val sendNotification4 = fragment.isSaving
                        val myCallback4 = RemoveAttendeeResultHandler(fragment, neonEvent2)
                        if (!PatchProxy.proxy(
                                arrayOf<Any?>(
                                    eventId4,
                                    pendingAttendees,
                                    (if (sendNotification4) 1 else 0).toByte(),
                                    myCallback4
                                ),
                                vm5,
                                null,
                                false,
                                3184
                            ).isSupported
                        ) {
                            // Runs RemoveAttendeeCall in vm5.viewModelScope for pendingAttendees. The
                            // result goes to RemoveAttendeeResultHandler with neonEvent2.
                            UiUtils.launchRpc(
                                vm5.viewModelScope,
                                RemoveAttendeeCall(eventId4, pendingAttendees, sendNotification4),
                                DeleteAttendeeCallback(myCallback4)
                            )
                        }
                    }
                    // The count is zero only when hasChanged was false and both attendee lists
                    // were null or empty. In every other case the dialog is not dismissed here.
                    if (fragment.expectedRequestCount == 0) {
                        fragment.dismiss()
                    }
                }
            }
        }
    }
}
