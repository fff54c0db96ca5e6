/*
 * Plugs system messages into the chat item machinery. It builds SystemMsgItem instances and their
 * view binder, gives the conversation-list preview text and reports the item class. It also
 * reports that system messages never raise a notification.
 */
package com.zalvolia.android.ecp.im.impl.chat.item.type.system

import com.bytedance.im.core.model.Message
import app.chat.item.ChatItemFactory
import app.chat.item.notify.NotifiableMsgItem
import com.zalvolia.android.ecp.im.impl.message.MessageParser
import com.zalvolia.android.ecp.model.ImMessageType

class SystemMsgItemFactory : NotifiableMsgItem, ChatItemFactory<Message, SystemMsgItem> {

  override fun getMessageType(): ImMessageType = ImMessageType.MESSAGE_TYPE_SYSTEM

  /**
   * System messages never notify, and the muted-conversation check below returns false as well.
   */
  override fun canShowNotification(message: Message): Boolean = false

  override fun canShowNotificationWhenConversationMute(message: Message): Boolean {
    return false
  }

  override fun create(message: Message): SystemMsgItem {
    return SystemMsgItem(message)
  }

  override fun createViewBinder(): SystemMsgViewBinder {
    return SystemMsgViewBinder()
  }

  /**
   * The nullable return type allows a system message to have no preview text.
   */
  override fun getTextAsConversationLastMsg(message: Message): CharSequence? {
    return MessageParser.getLastMsgTextInConversationItemForSystemMsg(message)
  }

  /**
   * Reports the same class that create returns.
   */
  override val itemClass: Class<SystemMsgItem>
    get() = SystemMsgItem::class.java
}
