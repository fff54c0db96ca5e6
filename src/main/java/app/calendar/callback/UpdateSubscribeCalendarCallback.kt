/*
 * Handles an update-subscribed-calendar RPC for the given calendar. The response is logged first.
 * Status 0 calls the listener's onSuccess and then passes only the calendar's color to the local
 * model under its calendarID. Other responses go to onFail with a code and message, and transport
 * failures print a stack trace and go to onError. The local model is touched only after the server
 * returns status 0.
 */
package app.calendar.callback

import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.bytedance.rpc.RpcException
import app.rpc.invoke.RpcCallback
import app.animation.toJsonSafe
import com.zalvolia.android.ecp.calendar.impl.vm.DaysDiagramModel
import com.zalvolia.android.ecp.model.Calendar
import com.zalvolia.android.ecp.model.UpdateSubscribeCalendarResp

class UpdateSubscribeCalendarCallback(
    val listener: DaysDiagramModel.ResultCallback?,
    val model: DaysDiagramModel,
    val calendar: Calendar
) : RpcCallback<UpdateSubscribeCalendarResp> {
    override fun onSuccess(res: UpdateSubscribeCalendarResp?) {
        if (PatchProxy.proxy(arrayOf(res), this, null, false, 3256).isSupported) {
            return
        }
        LogDelegator.d("DaysDiagramModel", "UpdateSubscribeCalendarResp ${res.toJsonSafe()}")
        val baseResp = res?.baseResp
        // A null response or a null base response counts as failure, as does any nonzero status.
        val success = res != null && baseResp != null && baseResp.statusCode == 0
        if (success) {
            listener?.onSuccess()
            //同步本地日历数据
            model.updateCalendarInfo(calendar.calendarID, mutableMapOf(
                    "color" to calendar.color
                )
            )
        } else {
            //提示更新错误
            listener?.onFail(
                res?.baseResp?.statusCode ?: 0,
                res?.baseResp?.statusMessage
            )
        }
    }

    override fun onFailure(error: RpcException) {
        if (PatchProxy.proxy(arrayOf(error), this, null, false, 3257).isSupported) {
            return
        }
        error.printStackTrace()
        listener?.onError()
    }
}
