/*
 * Wraps an add-attendee request as a zero-argument function returning AddAttendeeResp. invoke
 * first asks PatchProxy for a replacement result. Otherwise it builds an AddAttendeeReq from the
 * three constructor values and asks PatchProxy again with that request. Only if neither check is
 * supported does it call the account service's addAttendee and return that response directly to
 * the caller.
 */
package com.zalvolia.android.ecp.calendar.impl.vm

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.model.AddAttendeeReq
import com.zalvolia.android.ecp.model.AddAttendeeResp
import com.zalvolia.android.ecp.model.Attendee

class AddAttendeeCall(
    val `$eventId`: Long,
    val `$attendees`: List<Attendee>?,
    val `$sendNotification`: Boolean
) : () -> AddAttendeeResp {
    override fun invoke(): AddAttendeeResp {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            3147
        )
        return if (result.isSupported) {
            result.result as AddAttendeeResp
        } else {
            val req = AddAttendeeReq()
            req.eventID = `$eventId`
            req.attendees = `$attendees`
            req.sendNotification = `$sendNotification`
            val requestResult: PatchProxyResult = PatchProxy.proxy(
                arrayOf<Any?>(req),
                null,
                null,
                true,
                13813
            )
            if (requestResult.isSupported) {
                requestResult.result as AddAttendeeResp
            } else {
                IMApi.IMApiHelper.getAccountService().addAttendee(req)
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
