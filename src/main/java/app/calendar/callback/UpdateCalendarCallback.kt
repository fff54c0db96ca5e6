/*
 * Handles an update-calendar RPC for the given calendar. The response is logged first. Status 0
 * calls the listener's onSuccess and then copies the calendar's color and description into the
 * local model under its calendarID. Other responses go to onFail with a code and message, and
 * transport failures go to onError after a stack trace. The local model is changed only after the
 * server returns status 0, so this class leaves local data as it was on failure.
 */
package app.calendar.callback

import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.bytedance.rpc.RpcException
import app.rpc.invoke.RpcCallback
import app.animation.toJsonSafe
import com.zalvolia.android.ecp.calendar.impl.vm.DaysDiagramModel
import com.zalvolia.android.ecp.model.Calendar
import com.zalvolia.android.ecp.model.UpdateCalendarResp

class UpdateCalendarCallback(
    val listener: DaysDiagramModel.ResultCallback?,
    val model: DaysDiagramModel,
    val calendar: Calendar
) : RpcCallback<UpdateCalendarResp> {
    override fun onSuccess(res: UpdateCalendarResp?) {
        if (PatchProxy.proxy(arrayOf(res), this, null, false, 3253).isSupported) {
            return
        }
        LogDelegator.d("DaysDiagramModel", "updateCalendarSync ${res.toJsonSafe()}")
        val baseResp = res?.baseResp
        // A null response or a null base response counts as failure, as does any nonzero status.
        val success = res != null && baseResp != null && baseResp.statusCode == 0
        if (success) {
            listener?.onSuccess()
            //同步本地日历数据
            model.updateCalendarInfo(calendar.calendarID, mutableMapOf(
                    "color" to calendar.color,
                    "description" to calendar.description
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
        if (PatchProxy.proxy(arrayOf(error), this, null, false, 3254).isSupported) {
            return
        }
        error.printStackTrace()
        listener?.onError()
    }
}
