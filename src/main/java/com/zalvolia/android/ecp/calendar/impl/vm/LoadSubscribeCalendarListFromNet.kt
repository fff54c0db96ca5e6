/*
 * Fetches the subscribed calendar list from the network with a single call to
 * IMApi.IMApiHelper.subscribeCalendarList and returns its response. As a singleton function
 * object, it takes no input and holds no state besides changeQuickRedirect.
 */
package com.zalvolia.android.ecp.calendar.impl.vm

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.model.CalendarTag
import com.zalvolia.android.ecp.model.SubscribeCalendarListReq
import com.zalvolia.android.ecp.model.SubscribeCalendarListResp

object LoadSubscribeCalendarListFromNet : () -> SubscribeCalendarListResp {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(): SubscribeCalendarListResp {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 3240)
        if (result.isSupported) {
            return result.result as SubscribeCalendarListResp;
        }
        // Only page 1 is requested, with size 300 and the All calendar tag. This call asks for
        // nothing beyond the first 300 calendars.
        val req = SubscribeCalendarListReq().apply {
            page = 1
            size = 300
            calendarTag = CalendarTag.All.value
        }
        return IMApi.IMApiHelper.subscribeCalendarList(req)
    }
}
