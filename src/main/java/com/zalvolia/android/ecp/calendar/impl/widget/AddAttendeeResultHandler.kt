/*
 * Handles the outcome of adding attendees to an event. On success it clears the fragment's
 * added-attendee list, signals a calendar update, raises the request count and finishes the event
 * update for the captured event. On failure it removes the loading view and shows a warning toast.
 */
package com.zalvolia.android.ecp.calendar.impl.widget

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.news.common.service.manager.ext.impl
import com.zalvolia.android.ecp.calendar.impl.CalendarDataApi
import com.zalvolia.android.ecp.model.Event
import com.zalvolia.android.ecp.ui.toast.CenterToast
import com.zalvolia.android.ecp.ui.toast.ToastDrawable

/**
 * Handler for add attendee result.
 */
internal class AddAttendeeResultHandler(
    private val fragment: CreateEventDialogFragment,
    private val callbackEvent: Event
) : (Boolean) -> Unit {

    override fun invoke(isSucc: Boolean) {
        // The Boolean is packed as a byte, 1 for true and 0 for false, so it can pass through the
        // patch proxy's argument array.
        val os = arrayOf<Any?>((if (isSucc) 1 else 0).toByte())
        if (PatchProxy.proxy(os, this, changeQuickRedirect, false, 3484).isSupported) {
            return
        }
        if (isSucc) {
            fragment.addedAttendees = emptyList()
            impl<CalendarDataApi>()?.onCalendarEventUpdate()
            fragment.increaseRequestCount()
            fragment.finishEventUpdate(callbackEvent, fragment.eventId)
        } else {
            fragment.removeLoadingView()
            CenterToast.showTopToast("添加参与者失败", ToastDrawable.TYPE_WARNING)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
