/*
 * Bridges the RPC result of a user-config update back to the suspended updateNotification call.
 * Each outcome resumes the continuation once: false for an RPC failure or a non-success status
 * code, and true for success. On success, the cached member config also takes the sent
 * NoticeConfig, so local state matches what the server accepted.
 */
package app.settings.notification.viewmodel

import app.rpc.invoke.RpcCallback
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.bytedance.rpc.RpcException
import com.zalvolia.android.ecp.model.ErrCode
import com.zalvolia.android.ecp.model.NoticeConfig
import com.zalvolia.android.ecp.model.UpdateUserConfigResp
import com.zalvolia.android.ecp.userinfo.UserInfoDelegate
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class UpdateNoticeCallback(val continuation: CancellableContinuation<Boolean>, val config: NoticeConfig) :
    RpcCallback<UpdateUserConfigResp> {

    override fun onFailure(error: RpcException) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(error),
                this, null, false, 410
            ).isSupported
        ) return
        LogDelegator.i("NotificationViewModel", "updateNotification fail errorCode ${error.code}, errorMessage ${error.message}")
        // A transport failure is reported as false rather than thrown, so the suspended caller
        // gets a plain result.
        continuation.resume(false)
    }

    override fun onSuccess(output: UpdateUserConfigResp) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(output),
                this, null, false, 409
            ).isSupported
        ) return
        // Success is judged by comparing the status code with ErrCode.Success.value; any other
        // code counts as failure.
        if (output.baseResp.statusCode == ErrCode.Success.value) {
            LogDelegator.i("NotificationViewModel", "updateNotification success")
            continuation.resume(true)
            // Runs after resume. If no member config is cached, the ?. chain skips the assignment
            // and nothing is stored.
            UserInfoDelegate.currentMemberUserConfig()?.noticeConfig = config
        } else {
            LogDelegator.i("NotificationViewModel", "updateNotification fail error code ${output.baseResp.statusCode}, errorMsg ${output.baseResp.statusMessage}")
            continuation.resume(false)
        }
    }

}
