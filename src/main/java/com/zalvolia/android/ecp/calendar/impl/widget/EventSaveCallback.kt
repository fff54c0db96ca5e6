/*
 * Receives the view model's result of saving an event. Success signals a calendar update, closes
 * the dialog, opens the event's detail screen if an activity is still attached, and stores the
 * notify-switch state. Error and failure only show warning toasts.
 */
package com.zalvolia.android.ecp.calendar.impl.widget

import calendar.util.CalendarUtils
import com.bytedance.hotfix.PatchProxy
import com.bytedance.news.common.service.manager.ext.impl
import com.zalvolia.android.ecp.calendar.impl.CalendarDataApi
import com.zalvolia.android.ecp.calendar.impl.vm.CreateEventViewModel
import com.zalvolia.android.ecp.model.CalendarType
import com.zalvolia.android.ecp.model.Event
import com.zalvolia.android.ecp.ui.toast.CenterToast
import com.zalvolia.android.ecp.ui.toast.ToastDrawable

/**
 * Callback for event save operations.
 */
internal class EventSaveCallback(private val fragment: CreateEventDialogFragment) :
    CreateEventViewModel.EventCallback {

    override fun onSuccess(event: Event?) {
        if (PatchProxy.proxy(arrayOf(event), this, null, false, 3477).isSupported) {
            return
        }
        impl<CalendarDataApi>()?.onCalendarEventUpdate()
        fragment.dismiss()

        val activity = fragment.activity
        if (activity != null) {
            event?.let {
                val findECalendar = CalendarUtils.findEventCalendar(it)
                // When no calendar is found, the values fall back to color 1, the Contact calendar
                // type and an empty name.
                val calendarAlpha = findECalendar?.subscribeInfo?.color ?: 1
                val calendarType = findECalendar?.calendarType ?: CalendarType.Contact.value
                val calendarName = findECalendar?.summary ?: ""
                CalendarUtils.openEventDetail(activity, it, calendarName, calendarAlpha, calendarType)
            }
        }

        // The switch state is stored under the event ID, which AttendeesLoadedHandler reads when
        // entered from the day detail screen. A null event gives the key "null". commit writes
        // synchronously.
        val sharedPreferences = fragment.sharedPreferences.edit()
        sharedPreferences.putBoolean(event?.eventID.toString(), fragment.isSaving)
        sharedPreferences.commit()
    }

    override fun onError(errorMsg: String?) {
        if (PatchProxy.proxy(arrayOf(errorMsg), this, null, false, 3475).isSupported) {
            return
        }
        CenterToast.showTopToast("网络异常，请重试", ToastDrawable.TYPE_WARNING)
    }

    override fun onFail(code: Int, errorMsg: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(code, errorMsg), this, null, false, 3476).isSupported) {
            return
        }
        // A null message falls back to a generic service warning, and any other message is shown
        // as given.
        if (errorMsg == null) {
            CenterToast.showTopToast("服务异常，请重试", ToastDrawable.TYPE_WARNING)
        } else {
            CenterToast.showTopToast(errorMsg, ToastDrawable.TYPE_WARNING)
        }
    }
}
