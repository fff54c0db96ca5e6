/*
 * Holds the rendered body of a text message: mentions are rendered with the message's at-uid read
 * map, and a flag comes from MessageParser.hasNonAtAllUser.
 */
package com.zalvolia.android.ecp.im.impl.chat.item.type.text

import com.bytedance.im.core.model.Message
import com.zalvolia.android.ecp.im.impl.chat.item.base.model.UserMsgItem
import com.zalvolia.android.ecp.im.impl.message.MessageParser
import com.zalvolia.android.ecp.im.impl.richtext.SpanRendererImpl

class TextMsgContent internal constructor(
  val message: Message,
  val text: CharSequence =
    MessageParser.getText(message, SpanRendererImpl(atUidReadMap = MessageParser.getAtUidReadMap(message))),
  val hasNonAtAllUser: Boolean = MessageParser.hasNonAtAllUser(message)
) : UserMsgItem.ItemContent() {
  /**
   * Sameness checks only the rendered text, so a change in hasNonAtAllUser or the message alone
   * counts as the same content.
   */
  override fun isSame(other: UserMsgItem.ItemContent): Boolean {
    if (other !is TextMsgContent) {
      return false
    }
    return text == other.text
  }
}
