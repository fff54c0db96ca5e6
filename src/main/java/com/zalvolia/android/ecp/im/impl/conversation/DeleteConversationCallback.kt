/*
 * Reports the outcome of a request that yields a String as a Boolean to an optional lambda: true
 * on success, false on failure after an error log. Both paths call the lambda through the ?.
 * operator, so with a null lambda success does nothing and failure only writes the log line.
 */
package com.zalvolia.android.ecp.im.impl.conversation

import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import app.callback.ImResultCallback
import app.im.readindex.ImError

internal class DeleteConversationCallback(
    private val callback: ((Boolean) -> Unit)?
) : ImResultCallback<String> {

    override fun onSuccess(result: String) {
        // A supported PatchProxy result ends the method before the lambda is reached.
        if (PatchProxy.proxy(arrayOf<Any>(result), this, changeQuickRedirect, false, 9403).isSupported) {
            return
        }
        callback?.invoke(true)
    }

    override fun onFailure(error: ImError) {
        if (PatchProxy.proxy(arrayOf<Any>(error), this, changeQuickRedirect, false, 9404).isSupported) {
            return
        }
        LogDelegator.e("ConversationManager", "deleteConversation: onFailure, $error")
        callback?.invoke(false)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
