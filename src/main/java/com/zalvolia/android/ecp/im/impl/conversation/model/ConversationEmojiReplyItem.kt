package com.zalvolia.android.ecp.im.impl.conversation.model

/**
 * Pairs an emoji resource id with its reply count, which defaults to one.
 */
data class ConversationEmojiReplyItem(
    val emojiRes: Int,
    val count: Int = 1
)
