/*
 * Routes a delete-event RPC outcome to an optional ActionCallback. Status 0 calls onSuccess and
 * then, if CalendarDataApi resolves, reports eventId to onCalendarEventDelete. Any other response
 * goes to onFail with its code and message, and transport failures go to onError with the
 * exception message, both with a debug log.
 */
package app.calendar.callback

import android.util.Log
import app.rpc.invoke.RpcCallback
import com.bytedance.hotfix.PatchProxy
import com.bytedance.news.common.service.manager.ext.impl
import com.bytedance.rpc.RpcException
import com.zalvolia.android.ecp.calendar.impl.CalendarDataApi
import com.zalvolia.android.ecp.calendar.impl.vm.DayEventDetailViewModel
import com.zalvolia.android.ecp.model.DeleteEventResp

class DeleteEventCallback(val listener: DayEventDetailViewModel.ActionCallback?,val eventId:Long) : RpcCallback<DeleteEventResp> {

    override fun onSuccess(res: DeleteEventResp?) {
        if (PatchProxy.proxy(arrayOf(res), this, null, false, 3193).isSupported) {
            return
        }
        val baseResp = res?.baseResp
        if (res != null && baseResp != null && baseResp.statusCode == 0) {
            listener?.onSuccess()
            // This runs after onSuccess, so the listener is told before CalendarDataApi hears of
            // the deletion.
            val api = impl(CalendarDataApi::class)
            api?.onCalendarEventDelete(eventId)
        } else {
            Log.d(
                "DayEventDetailViewModel",
                "deleteEvent fail, error code: ${res?.baseResp?.statusCode} " +
                        "error message: ${res?.baseResp?.statusMessage}"
            )
            // A null response or base response gives code -1 and a null message.
            listener?.onFail(res?.baseResp?.statusCode ?: -1,
                res?.baseResp?.statusMessage)
        }
    }

    override fun onFailure(error: RpcException) {
        if (PatchProxy.proxy(arrayOf(error), this, null, false, 3194).isSupported) {
            return
        }
        Log.d("DayEventDetailViewModel", "deleteEvent fail: ${error.message}")
        listener?.onError(error.message)
    }
}
