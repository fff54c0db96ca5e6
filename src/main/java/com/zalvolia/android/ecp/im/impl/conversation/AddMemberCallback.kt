/*
 * Reduces the result of a request that yields a list of Members to a Boolean for the wrapped
 * lambda. Any success gives true, including an empty list, and failure gives false after the error
 * is logged.
 */
package com.zalvolia.android.ecp.im.impl.conversation

import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.im.core.model.Member
import app.callback.ImResultCallback
import app.im.readindex.ImError

internal class AddMemberCallback(
    private val callback: (Boolean) -> Unit
) : ImResultCallback<List<Member>> {

    override fun onFailure(error: ImError) {
        // If PatchProxy reports the call as supported, the method returns before logging or
        // calling the lambda.
        if (PatchProxy.proxy(arrayOf<Any>(error), this, changeQuickRedirect, false, 9402).isSupported) {
            return
        }
        LogDelegator.e("ConversationManager", "addMember: onFailure, $error")
        callback.invoke(false)
    }

    override fun onSuccess(result: List<Member>) {
        if (PatchProxy.proxy(arrayOf<Any>(result), this, changeQuickRedirect, false, 9401).isSupported) {
            return
        }
        callback.invoke(true)
    }

    companion object {
        /**
         * Null unless assigned; passed to each PatchProxy.proxy call in this class.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
