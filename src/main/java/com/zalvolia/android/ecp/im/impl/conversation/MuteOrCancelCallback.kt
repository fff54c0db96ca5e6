/*
 * Reports whether a Conversation request succeeded to an optional Boolean lambda. Unlike the other
 * ImResultCallback classes here, failure writes no log, so the ImError is discarded. With a null
 * lambda both paths do nothing.
 */
package com.zalvolia.android.ecp.im.impl.conversation

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.im.core.model.Conversation
import app.callback.ImResultCallback
import app.im.readindex.ImError

internal class MuteOrCancelCallback(
    private val callback: ((Boolean) -> Unit)?
) : ImResultCallback<Conversation> {

    override fun onSuccess(result: Conversation) {
        // A supported PatchProxy result returns before the lambda runs.
        if (PatchProxy.proxy(arrayOf<Any>(result), this, changeQuickRedirect, false, 9415).isSupported) {
            return
        }
        callback?.invoke(true)
    }

    override fun onFailure(error: ImError) {
        if (PatchProxy.proxy(arrayOf<Any>(error), this, changeQuickRedirect, false, 9414).isSupported) {
            return
        }
        callback?.invoke(false)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
