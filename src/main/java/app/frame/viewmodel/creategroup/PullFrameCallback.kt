/*
 * Turns the frame-pull callback into a Boolean for a suspended caller. onSuccess discards the
 * FrameInfo and resumes the continuation with true. onFail logs the code and message and resumes
 * with false, so errors never reach the caller as exceptions.
 */
package app.frame.viewmodel.creategroup

import app.chatter.callback.ResultCallback
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.model.FrameInfo
import kotlin.Result
import kotlinx.coroutines.CancellableContinuation

class PullFrameCallback(
    val continuation: CancellableContinuation<Boolean>
) : ResultCallback<FrameInfo> {

    override fun onFail(errorCode: Int, errorMsg: String) {
        // When the proxy reports support, this call does not resume the continuation.
        if (PatchProxy.proxy(arrayOf<Any?>(errorCode, errorMsg), this, null, false, 12662).isSupported) {
            return
        }
        LogDelegator.i("CreatePersonalVersionViewModel", "pullFrame fail, errorCode $errorCode, errorMsg $errorMsg")
        continuation.resumeWith(Result.success(false))
    }

    override fun onSuccess(result: FrameInfo) {
        if (PatchProxy.proxy(arrayOf<Any?>(result as FrameInfo), this, null, false, 12663).isSupported) {
            return
        }
        LogDelegator.i("CreatePersonalVersionViewModel", "pullFrame success")
        continuation.resumeWith(Result.success(true))
    }
}
