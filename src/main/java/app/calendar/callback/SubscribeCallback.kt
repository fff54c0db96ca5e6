/*
 * Handles the RPC reply to one calendar's subscribe or unsubscribe request and reports the outcome
 * through the callback lambda. A zero status code updates the model's calendar info before
 * reporting true. Failures show a top toast and report false.
 */
package app.calendar.callback

import app.rpc.invoke.callback.RpcCallback
import app.animation.toJsonSafe
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.rpc.RpcException
import com.zalvolia.android.ecp.calendar.impl.vm.DaysDiagramModel
import com.zalvolia.android.ecp.model.Calendar
import com.zalvolia.android.ecp.model.UpdatePickedCalendarResp
import com.zalvolia.android.ecp.ui.toast.CenterToast

class SubscribeCallback(
    private val model: DaysDiagramModel, private val calendar: Calendar,
    private val subscribe: Boolean, private val callback: (success: Boolean) -> Unit
) : RpcCallback<UpdatePickedCalendarResp> {
    override fun onFailure(exception: RpcException) {
        exception.printStackTrace()
        // The toast wording changes with the subscribe flag.
        CenterToast.showTopToast("${if (subscribe) "订阅" else "取消订阅"}失败，网络异常")
        callback.invoke(false)
    }

    override fun onSuccess(result: UpdatePickedCalendarResp?) {
        LogDelegator.d("DaysDiagramModel", "updatePickCalendar ${result.toJsonSafe()}")
        // A null result or null baseResp makes this comparison false, so the request counts as
        // failed.
        val success = result?.baseResp?.statusCode == 0
        if (success) {
            // "picked" takes the subscribe value, so an unsubscribe writes false.
            model.updateCalendarInfo(calendar.calendarID, mutableMapOf("picked" to subscribe))
            callback.invoke(true)
        } else {
            CenterToast.showTopToast("${if (subscribe) "订阅" else "取消订阅"}失败，${result?.baseResp?.statusMessage}")
            callback.invoke(false)
        }
    }

}
