/*
 * Sends the delete request once the user answers the event info dialog, which reports whether
 * attendees should be notified. It builds a DeleteEventReq from the activity's event calendarID
 * and eventID plus that flag. It then wraps a DeleteEventCallback in a DeleteEventResultCallback
 * together with the event ID and sends both through the IM account service's deleteEvent. Three
 * nested hotfix proxy checks target this listener, the activity and the view model, and each can
 * cut the path short. The dialog is dismissed unless one of the first two checks returns early.
 */
package app.calendar.eventdetail.callback

import app.calendar.dialog.EventInfoDialogFragment
import app.calendar.callback.DeleteEventCallback as DeleteEventResultCallback
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.calendar.impl.ui.activity.DayEventDetailActivity
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.model.DeleteEventReq

class DeleteEventListener(private val activity: DayEventDetailActivity) :
    EventInfoDialogFragment.OnResultListener {
    override fun onResult(sendNotification: Boolean) {
        // The Boolean goes to the proxy as a byte: 1 for true, 0 for false.
        if (PatchProxy.proxy(
                arrayOf<Any?>(if (sendNotification) 1.toByte() else 0.toByte()),
                this,
                null,
                false,
                2083
            ).isSupported
        ) {
            return
        }
        // Hotfix hook of the activity's delete step
        if (PatchProxy.proxy(
                arrayOf<Any?>(if (sendNotification) 1.toByte() else 0.toByte()),
                activity,
                null,
                false,
                2092
            ).isSupported
        ) {
            return
        }
        val event = activity.event
        val viewModel = activity.getViewModel()
        val calendarID = event.calendarID
        val eventID = event.eventID
        val callback = DeleteEventCallback(activity)
        // If this view-model-level hook reports the call handled, no request is built, but the
        // dialog is still dismissed below.
        if (!PatchProxy.proxy(
                arrayOf<Any?>(
                    calendarID,
                    eventID,
                    if (sendNotification) 1.toByte() else 0.toByte(),
                    callback
                ),
                viewModel,
                null,
                false,
                3208
            ).isSupported
        ) {
            val req = DeleteEventReq()
            req.calendarID = calendarID
            req.eventID = eventID
            req.sendNotification = sendNotification
            // Results reach DeleteEventCallback only through this wrapper, which also receives the
            // event ID.
            val resultCallback = DeleteEventResultCallback(callback, eventID)
            // The delete request goes through the IM service
            if (!PatchProxy.proxy(
                    arrayOf<Any?>(req, resultCallback),
                    null,
                    null,
                    true,
                    13744
                ).isSupported
            ) {
                IMApi.IMApiHelper.getAccountService().deleteEvent(req, resultCallback)
            }
        }
        // This runs right after the request is sent, not when it completes;
        // DeleteEventCallback.onSuccess dismisses eventDialog again later.
        activity.eventDialog?.dismiss()
    }
}
