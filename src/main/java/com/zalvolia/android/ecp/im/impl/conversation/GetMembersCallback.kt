/*
 * Splits the outcome of a member-list request into two lambdas. The success lambda receives the
 * list unchanged. The failure lambda is called with no argument after the error is logged, so the
 * ImError reaches only the log. GetMembersContinuationCallback and GetMembersEmptyFailure have the
 * matching shapes for these two lambdas.
 */
package com.zalvolia.android.ecp.im.impl.conversation

import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.im.core.model.Member
import app.callback.ImResultCallback
import app.im.readindex.ImError

internal class GetMembersCallback(
    private val success: (List<Member>) -> Unit,
    private val failure: () -> Unit
) : ImResultCallback<List<Member>> {

    override fun onSuccess(result: List<Member>) {
        if (PatchProxy.proxy(arrayOf<Any>(result), this, changeQuickRedirect, false, 9411).isSupported) {
            return
        }
        success(result)
    }

    override fun onFailure(error: ImError) {
        if (PatchProxy.proxy(arrayOf<Any>(error), this, changeQuickRedirect, false, 9412).isSupported) {
            // A supported PatchProxy result skips both the log and the failure lambda.
            return
        }
        LogDelegator.e("ConversationManager", "getMembers: onFailure, $error")
        failure()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
