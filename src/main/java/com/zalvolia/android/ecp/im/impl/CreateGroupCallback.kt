/*
 * Adapts the IM core's result callback for creating a group conversation. On success it opens the
 * chat room for the new conversation and then runs the optional success action. On failure it logs
 * the error and wraps its text in a group-creation exception for the optional error action.
 */
package com.zalvolia.android.ecp.im.impl

import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.im.core.model.Conversation
import com.zalvolia.android.ecp.im.api.exception.IMCreateGroupConversationException
import com.zalvolia.android.ecp.im.api.exception.IMException
import com.zalvolia.android.ecp.im.impl.chat.ui.activity.ChatRoomActivity
import app.callback.ImResultCallback
import app.im.readindex.ImError

class CreateGroupCallback(
    private val successAction: (() -> Unit)?,
    private val errorAction: ((IMException) -> Unit)?
) : ImResultCallback<Conversation> {
    override fun onFailure(error: ImError) {
        LogDelegator.e("IMImpl", "createGroupConversation: onFailure, $error")
        errorAction?.invoke(IMCreateGroupConversationException(error.toString()))
    }

    override fun onSuccess(conversation: Conversation) {
        // The chat room launch is requested before the caller's action runs.
        ChatRoomActivity.launcher.start(conversation.conversationId)
        successAction?.invoke()
    }
}
