/*
 * Maps a conversation result to true on success and false on failure and passes it to an optional
 * callback. If the callback is null, both outcomes do nothing.
 */
package com.zalvolia.android.ecp.im.impl.conversation

import com.bytedance.im.core.model.Conversation
import app.callback.ImResultCallback
import app.im.readindex.ImError

class StickTopOrCancelCallback(
    private val callback: ((Boolean) -> Unit)?
) : ImResultCallback<Conversation> {

    override fun onFailure(error: ImError?) {
        callback?.invoke(false)
    }

    override fun onSuccess(result: Conversation?) {
        callback?.invoke(true)
    }
}
