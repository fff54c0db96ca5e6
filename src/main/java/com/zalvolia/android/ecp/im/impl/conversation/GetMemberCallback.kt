/*
 * Bridges an ImResultCallback for one Member into a suspended coroutine. Success resumes the
 * CancellableContinuation with the Member. Failure logs the error and resumes it with an
 * IllegalStateException, which the awaiting code receives as a thrown exception. A continuation
 * may be resumed only once, so each instance serves a single request.
 */
package com.zalvolia.android.ecp.im.impl.conversation

import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.im.core.model.Member
import app.callback.ImResultCallback
import app.im.readindex.ImError
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class GetMemberCallback(
    private val continuation: CancellableContinuation<Member>
) : ImResultCallback<Member> {

    override fun onSuccess(result: Member) {
        // If PatchProxy reports the call as supported, the continuation is not resumed here.
        if (PatchProxy.proxy(arrayOf<Any>(result), this, changeQuickRedirect, false, 9409).isSupported) {
            return
        }
        continuation.resume(result)
    }

    override fun onFailure(error: ImError) {
        if (PatchProxy.proxy(arrayOf<Any>(error), this, changeQuickRedirect, false, 9410).isSupported) {
            return
        }
        LogDelegator.e("ConversationManager", "getMember: onFailure, $error")
        // The exception message repeats the log text: getMember: onFailure, followed by the
        // error's string form.
        continuation.resumeWithException(IllegalStateException("getMember: onFailure, $error"))
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
