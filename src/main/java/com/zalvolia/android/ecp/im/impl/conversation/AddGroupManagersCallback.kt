/*
 * Adapts an ImResultCallback for one Member to a (Member, Boolean) lambda. Either outcome calls
 * the lambda with the Member given at construction: true on success, or false on failure after the
 * error is logged. The Member delivered on success is passed to PatchProxy but not forwarded.
 */
package com.zalvolia.android.ecp.im.impl.conversation

import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.im.core.model.Member
import app.callback.ImResultCallback
import app.im.readindex.ImError

internal class AddGroupManagersCallback(
    private val callback: (Member, Boolean) -> Unit,
    private val member: Member
) : ImResultCallback<Member> {

    override fun onFailure(error: ImError) {
        // When PatchProxy reports the call as supported, the method returns early and the lambda
        // is not called for this outcome.
        if (PatchProxy.proxy(arrayOf<Any>(error), this, changeQuickRedirect, false, 9398).isSupported) {
            return
        }
        LogDelegator.e("ConversationManager", "addGroupManagers: onFailure, $error")
        callback.invoke(member, false)
    }

    override fun onSuccess(result: Member) {
        if (PatchProxy.proxy(arrayOf<Any>(result), this, changeQuickRedirect, false, 9397).isSupported) {
            return
        }
        callback.invoke(member, true)
    }

    companion object {
        /**
         * Shared by every instance and null until assigned; each PatchProxy.proxy call in the
         * class passes it.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
