/*
 * Handles the reply to an announcement-delete RPC. A failure or a non-zero status shows an error
 * toast. Status 0 shows a success toast, posts the announcement ID on EVENT_ANNOUNCEMENT_DELETE
 * and passes FinishActivityRunnable to MainThread.postDelayed with 200L.
 */
package app.webview.announcement

import androidx.fragment.app.FragmentActivity
import app.mainthread.MainThread
import app.rpc.invoke.callback.RpcCallback
import com.bytedance.hotfix.PatchProxy
import com.bytedance.rpc.RpcException
import com.zalvolia.android.ecp.model.AnnouncementDeleteResp
import com.zalvolia.android.ecp.ui.toast.CenterToast
import com.zalvolia.android.webview.api.AnnouncementExtra
import com.zalvolia.android.webview.api.WebItemData
import com.jeremyliao.liveeventbus.LiveEventBus

class AnnouncementDeleteCallback(private val itemData: WebItemData, private val activity: FragmentActivity) : RpcCallback<AnnouncementDeleteResp?> {
    override fun onFailure(error: RpcException) {
        // A supported PatchProxy result replaces the body.
        if (PatchProxy.proxy(arrayOf(error), this, null, false, 16700).isSupported) {
            return
        }

        error.printStackTrace()
        CenterToast.showTopToast("撤回失败，网络异常")
    }

    override fun onSuccess(resp: AnnouncementDeleteResp?) {
        if (PatchProxy.proxy(arrayOf(resp), this, null, false, 16699).isSupported) {
            return
        }

        val baseResp = resp?.baseResp
        // A null reply, a null baseResp or any non-zero code counts as failure.
        if (resp != null && baseResp != null && baseResp.statusCode == 0) {
            CenterToast.showTopToast("撤回成功")
            // The as-cast throws if itemData.extra is not an AnnouncementExtra.
            LiveEventBus.get<Any>("EVENT_ANNOUNCEMENT_DELETE").post((itemData.extra as AnnouncementExtra).announcementID)
            MainThread.postDelayed(200L, FinishActivityRunnable(activity))
        } else {
            val statusCode = resp?.baseResp?.statusCode
            CenterToast.showTopToast("撤回失败，$statusCode")
        }
    }
}
