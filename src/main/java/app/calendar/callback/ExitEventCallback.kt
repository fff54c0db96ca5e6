/*
 * Handles an exit-event RPC. Status 0 calls the listener's onSuccess and then reports eventId to
 * CalendarDataApi's onCalendarEventDelete, the same call a deletion makes. Other responses go to
 * onFail, and transport failures go to onError with the exception message. Nothing is logged on
 * any path.
 */
package app.calendar.callback

import app.rpc.invoke.RpcCallback
import com.bytedance.hotfix.PatchProxy
import com.bytedance.news.common.service.manager.ext.impl
import com.bytedance.rpc.RpcException
import com.zalvolia.android.ecp.calendar.impl.CalendarDataApi
import com.zalvolia.android.ecp.calendar.impl.vm.DayEventDetailViewModel
import com.zalvolia.android.ecp.model.ExitEventResp

class ExitEventCallback(val listener: DayEventDetailViewModel.ActionCallback?,val eventId: Long) : RpcCallback<ExitEventResp> {

    override fun onSuccess(res: ExitEventResp?) {
        if (PatchProxy.proxy(arrayOf(res), this, null, false, 3196).isSupported) {
            return
        }
        val baseResp = res?.baseResp
        if (res != null && baseResp != null && baseResp.statusCode == 0) {
            listener?.onSuccess()
            val api = impl(CalendarDataApi::class)
            api?.onCalendarEventDelete(eventId)
        } else {
            // A null response or base response gives code -1 and a null message.
            listener?.onFail(res?.baseResp?.statusCode ?: -1,
                res?.baseResp?.statusMessage)
        }
    }

    override fun onFailure(error: RpcException) {
        if (PatchProxy.proxy(arrayOf(error), this, null, false, 3197).isSupported) {
            return
        }
        listener?.onError(error.message)
    }
}
