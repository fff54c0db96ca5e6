/*
 * Holds a card message along with its parsed card content and its forwarded flag. When these are
 * not passed in, both are derived from the message itself.
 */
package com.zalvolia.android.ecp.im.impl.chat.item.type.simplecard

import com.bytedance.im.core.model.Message
import com.zalvolia.android.ecp.im.impl.chat.item.base.model.UserMsgItem
import com.zalvolia.android.ecp.im.impl.message.MessageConstants
import com.zalvolia.android.ecp.im.impl.message.MessageParser
import com.zalvolia.android.ecp.model.SimpleCardMessageContent

/**
 * 卡片消息结构
 */
data class SimpleCardMsgContent(
    val message: Message,
    val content: SimpleCardMessageContent = MessageParser.getSimpleCardMsgContent(message),
    val isForward: Boolean = with(MessageConstants) { message.isForwarded() }
) : UserMsgItem.ItemContent() {
    // Uses data-class equality, so two contents match only when the message, the parsed content
    // and the forward flag are all equal.
    override fun isSame(other: UserMsgItem.ItemContent) = this == other
}
