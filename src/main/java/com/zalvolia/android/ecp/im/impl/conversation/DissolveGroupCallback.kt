/*
 * Maps success of a request yielding a String to true and failure to false for a non-null lambda.
 * The String itself is dropped, and only the failure path writes an error log.
 */
package com.zalvolia.android.ecp.im.impl.conversation

import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import app.callback.ImResultCallback
import app.im.readindex.ImError

internal class DissolveGroupCallback(
    private val callback: (Boolean) -> Unit
) : ImResultCallback<String> {

    override fun onSuccess(result: String) {
        if (PatchProxy.proxy(arrayOf<Any>(result), this, changeQuickRedirect, false, 9405).isSupported) {
            return
        }
        callback.invoke(true)
    }

    override fun onFailure(error: ImError) {
        // Returns early, without logging or calling the lambda, when PatchProxy reports the call
        // as supported.
        if (PatchProxy.proxy(arrayOf<Any>(error), this, changeQuickRedirect, false, 9406).isSupported) {
            return
        }
        LogDelegator.e("ConversationManager", "dissolveGroup: onFailure, $error")
        callback.invoke(false)
    }

    companion object {
        /**
         * Class-wide, starts as null, and is handed to both PatchProxy.proxy calls.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
