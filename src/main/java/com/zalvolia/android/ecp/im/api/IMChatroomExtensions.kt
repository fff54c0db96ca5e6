package com.zalvolia.android.ecp.im.api

import com.zalvolia.android.ecp.im.api.exception.IMException

/**
 * Opens the chat room of [conversationShortId] with the default message position; an error of the
 * IM client goes to [afterException].
 */
fun IMApi.enterChatroomOrDefault(conversationShortId: Long, afterException: (IMException) -> Unit) {
    enterChatroom(conversationShortId = conversationShortId, onError = afterException)
}
