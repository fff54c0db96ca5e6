/*
 * Applies an unsubscribe-calendar RPC result to DaysDiagramModel and tells the user with a top
 * toast. Each response is first logged as JSON. Status 0 marks calendarId as unsubscribed in the
 * model and shows a success toast. Any other response shows a warning, and a transport failure
 * prints the stack trace and shows a network-error warning asking for a retry.
 */
package app.calendar.callback

import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.bytedance.rpc.RpcException
import app.rpc.invoke.RpcCallback
import app.animation.toJsonSafe
import com.zalvolia.android.ecp.calendar.impl.vm.DaysDiagramModel
import com.zalvolia.android.ecp.model.UnsubscribeCalendarResp
import com.zalvolia.android.ecp.ui.toast.CenterToast
import com.zalvolia.android.ecp.ui.toast.ToastDrawable

class UnsubscribeCalendarCallback(val model: DaysDiagramModel, val calendarId: Long) :
    RpcCallback<UnsubscribeCalendarResp> {
    override fun onSuccess(res: UnsubscribeCalendarResp?) {
        if (PatchProxy.proxy(arrayOf(res), this, null, false, 3250).isSupported) {
            return
        }
        LogDelegator.d("DaysDiagramModel", "unSubscribeCalendar ${res.toJsonSafe()}")
        val baseResp = res?.baseResp
        if (res != null && baseResp != null && baseResp.statusCode == 0) {
            //提示移除成功
            model.setSubscribed(false, calendarId)
            CenterToast.showTopToast("移除成功", ToastDrawable.TYPE_SUCCESS)
        } else {
            //提示移除日历错误
            CenterToast.showTopToast(res?.baseResp?.statusMessage?:"移除日历失败", ToastDrawable.TYPE_WARNING)
        }
    }

    override fun onFailure(error: RpcException) {
        if (PatchProxy.proxy(arrayOf(error), this, null, false, 3251).isSupported) {
            return
        }
        error.printStackTrace()
        CenterToast.showTopToast("网络异常，请重试", ToastDrawable.TYPE_WARNING)
    }
}
