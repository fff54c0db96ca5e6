/*
 * Bridges a callback-based frame pull into a suspended coroutine. The continuation passed in is
 * resumed with Success or Fail, depending on which callback fires, after the outcome is logged.
 */
package app.login.viewmodel

import app.chatter.callback.ResultCallback
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.login.viewmodel.PullFrameResultEnum
import com.zalvolia.android.ecp.model.FrameInfo
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class PullFrameCallback constructor(private val continuation: CancellableContinuation<PullFrameResultEnum>) :
    ResultCallback<FrameInfo> {
    override fun onSuccess(result: FrameInfo) {
        result as FrameInfo
        LogDelegator.i("PhoneInputViewModel", "pullMainFrameByVisitor success")
        continuation.resume(PullFrameResultEnum.Success)
    }

    override fun onFail(errorCode: Int, errorMsg: String) {
        LogDelegator.i(
            "PhoneInputViewModel",
            "pullMainFrameByVisitor fail, errorCode $errorCode, errorMsg $errorMsg"
        )
        // The error code and message are only logged; the waiting coroutine receives just Fail.
        continuation.resume(PullFrameResultEnum.Fail)
    }
}
