/*
 * Turns the outcome of a Conversation request into true or false for the wrapped lambda, logging
 * the error first on failure.
 */
package com.zalvolia.android.ecp.im.impl.conversation

import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.im.core.model.Conversation
import app.callback.ImResultCallback
import app.im.readindex.ImError

internal class RemoveGroupNoticeCallback(
    private val callback: (Boolean) -> Unit
) : ImResultCallback<Conversation> {

    override fun onFailure(error: ImError) {
        if (PatchProxy.proxy(arrayOf<Any>(error), this, changeQuickRedirect, false, 9418).isSupported) {
            return
        }
        // This log text matches AddGroupNoticeCallback's, so a search on it finds failures from
        // both classes.
        LogDelegator.e("ConversationManager", "updateGroupNotice: onFailure, $error")
        callback.invoke(false)
    }

    override fun onSuccess(result: Conversation) {
        // If PatchProxy reports the call as supported, the lambda is not called.
        if (PatchProxy.proxy(arrayOf<Any>(result), this, changeQuickRedirect, false, 9419).isSupported) {
            return
        }
        callback.invoke(true)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
