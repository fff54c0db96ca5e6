package com.zalvolia.android.ecp.im.impl.conversation

import com.bytedance.im.core.model.Conversation
import app.callback.Callback2
import app.im.readindex.ImError

/**
 * Reduces the outcome to a flag; the ImError detail is not passed on and not logged.
 */
class GroupConversationExtCallback(
    private val callback: (Boolean) -> Unit
) : Callback2<Conversation> {

    override fun onFailure(error: ImError) {
        callback(false)
    }

    override fun onSuccess(result: Conversation?) {
        callback(true)
    }
}
