/*
 * Collapses the outcome of a member-list request to a Boolean for an optional lambda. Any success
 * gives true, including an empty list, and failure gives false after logging. With a null lambda
 * the ?. calls do nothing, which leaves only the log on failure.
 */
package com.zalvolia.android.ecp.im.impl.conversation

import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.im.core.model.Member
import app.callback.ImResultCallback
import app.im.readindex.ImError

internal class RemoveMemberCallback(
    private val callback: ((Boolean) -> Unit)?
) : ImResultCallback<List<Member>> {

    override fun onFailure(error: ImError) {
        // A supported PatchProxy result skips both the log and the lambda.
        if (PatchProxy.proxy(arrayOf<Any>(error), this, changeQuickRedirect, false, 9421).isSupported) {
            return
        }
        LogDelegator.e("ConversationManager", "removeMember: onFailure, $error")
        callback?.invoke(false)
    }

    override fun onSuccess(result: List<Member>) {
        if (PatchProxy.proxy(arrayOf<Any>(result), this, changeQuickRedirect, false, 9420).isSupported) {
            return
        }
        callback?.invoke(true)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
