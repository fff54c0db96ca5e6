/*
 * Wraps a system message as a chat list item whose display text is computed once, at construction,
 * and is then reused when items are compared or copied.
 */
package com.zalvolia.android.ecp.im.impl.chat.item.type.system

import com.bytedance.im.core.model.Message
import chat.item.model.ChatItem
import chat.item.model.MsgItem
import com.zalvolia.android.ecp.im.impl.message.MessageParser

/**
 * 系统消息的Item
 */
class SystemMsgItem internal constructor(
  override val message: Message,
  val text: CharSequence = MessageParser.getSystemText(message)
) : MsgItem(message) {

  // region overrides
  override fun contentSame(other: ChatItem): Boolean {
    // Two items hold the same content only if both are system items with equal text; their
    // messages are not compared.
    if (other !is SystemMsgItem)
      return false

    if (other.text != text)
      return false

    return true
  }

  override fun copy(): ChatItem {
    // Passes the existing text on, so the copy does not parse the message again.
    return SystemMsgItem(message, text)
  }
  // endregion

}
