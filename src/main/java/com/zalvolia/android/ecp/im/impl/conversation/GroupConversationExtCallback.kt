/*
 * Reduces a conversation result to a boolean: failure calls the callback with false and success
 * calls it with true, dropping both the error and the returned conversation.
 */
package com.zalvolia.android.ecp.im.impl.conversation

import com.bytedance.im.core.model.Conversation
import app.callback.ImResultCallback
import app.im.readindex.ImError

class GroupConversationExtCallback(
    private val callback: (Boolean) -> Unit
) : ImResultCallback<Conversation> {

    override fun onFailure(error: ImError) {
        callback(false)
    }

    override fun onSuccess(result: Conversation?) {
        callback(true)
    }
}
