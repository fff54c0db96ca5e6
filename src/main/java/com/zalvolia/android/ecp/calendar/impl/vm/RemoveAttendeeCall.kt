/*
 * Wraps a delete-attendee request as a zero-argument function returning DeleteAttendeeResp. invoke
 * asks PatchProxy for a replacement result; otherwise it fills a DeleteAttendeeReq with the event
 * id, attendee list and notification flag from the constructor. It then asks PatchProxy again with
 * that request, and if neither check is supported it returns the account service's deleteAttendee
 * response directly. A null attendee list is passed on as it is.
 */
package com.zalvolia.android.ecp.calendar.impl.vm

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.model.Attendee
import com.zalvolia.android.ecp.model.DeleteAttendeeReq
import com.zalvolia.android.ecp.model.DeleteAttendeeResp

class RemoveAttendeeCall(
    val `$eventId`: Long,
    val `$attendees`: List<Attendee>?,
    val `$sendNotification`: Boolean
) : () -> DeleteAttendeeResp {
    override fun invoke(): DeleteAttendeeResp {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            3172
        )
        return if (result.isSupported) {
            result.result as DeleteAttendeeResp
        } else {
            val req = DeleteAttendeeReq()
            req.eventID = `$eventId`
            req.attendees = `$attendees`
            req.sendNotification = `$sendNotification`
            val requestResult: PatchProxyResult = PatchProxy.proxy(
                arrayOf<Any?>(req),
                null,
                null,
                true,
                13798
            )
            if (requestResult.isSupported) {
                requestResult.result as DeleteAttendeeResp
            } else {
                IMApi.IMApiHelper.getAccountService().deleteAttendee(req)
            }
        }
    }

    companion object {
        /**
         * Starts null and is handed to the first PatchProxy.proxy call in invoke.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
