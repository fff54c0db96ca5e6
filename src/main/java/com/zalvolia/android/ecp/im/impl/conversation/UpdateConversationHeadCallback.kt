/*
 * Turns a conversation result into a boolean callback. On failure it logs the error under the
 * "ConversationManager" tag and then reports false. On success it reports true without logging and
 * ignores the conversation.
 */
package com.zalvolia.android.ecp.im.impl.conversation

import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.im.core.model.Conversation
import app.callback.ImResultCallback
import app.im.readindex.ImError

class UpdateConversationHeadCallback(private val callback: (Boolean) -> Unit) : ImResultCallback<Conversation> {

    override fun onFailure(error: ImError) {
        LogDelegator.e("ConversationManager", "updateConversationHead: onFailure, $error")
        callback(false)
    }

    override fun onSuccess(result: Conversation?) {
        callback(true)
    }
}
