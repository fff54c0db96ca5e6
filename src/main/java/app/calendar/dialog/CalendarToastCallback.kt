/*
 * Shows the outcome of a CalendarListViewModel request as a top toast. A success shows the given
 * message with a success icon. A failure ignores its message and shows a fixed warning. An error
 * shows its message as a warning, or a fixed text when there is none. Each method returns early if
 * PatchProxy reports the call as supported.
 */
package app.calendar.dialog

import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.calendar.impl.epoxy.viewmodel.CalendarListViewModel
import com.zalvolia.android.ecp.ui.toast.CenterToast
import com.zalvolia.android.ecp.ui.toast.ToastDrawable

class CalendarToastCallback: CalendarListViewModel.ResultCallback {
    override fun onSuccess2(msg: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(msg), this, null, false, 3360).isSupported) {
            return
        }
        // A null message becomes an empty string, so a toast is still shown.
        CenterToast.showTopToast(msg ?: "", ToastDrawable.TYPE_SUCCESS)
    }

    override fun onFailure2(msg: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(msg), this, null, false, 3361).isSupported) {
            return
        }
        CenterToast.showTopToast("网络异常，请重试", ToastDrawable.TYPE_WARNING)
    }

    override fun onError(code: Int, msg: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(code, msg), this, null, false, 3362).isSupported) {
            return
        }
        // The code argument plays no part in the toast.
        if (msg == null) {
            CenterToast.showTopToast("服务异常，请重试", ToastDrawable.TYPE_WARNING)
        } else {
            CenterToast.showTopToast(msg, ToastDrawable.TYPE_WARNING)
        }
    }
}
