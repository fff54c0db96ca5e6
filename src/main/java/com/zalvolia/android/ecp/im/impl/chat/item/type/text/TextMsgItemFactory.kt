/*
 * Plugs plain text messages into the user message item pipeline. createContent parses a message
 * into TextMsgContent, create hands the message to MsgItemHelper to become a UserMsgItem, and
 * TextMsgViewBinder renders it for the chosen side. Preview, notification and background choices
 * go to MessageParser or MsgItemHelper, with this factory passed along wherever the helper is
 * used.
 */
package com.zalvolia.android.ecp.im.impl.chat.item.type.text

import androidx.activity.ComponentActivity
import com.bytedance.im.core.model.Message
import com.zalvolia.android.ecp.im.impl.chat.item.base.model.UserMsgItem
import app.chat.item.notify.MsgItemFactory
import app.chat.item.notify.MsgItemHelper
import com.zalvolia.android.ecp.im.impl.message.MessageParser
import com.zalvolia.android.ecp.im.impl.user.UserCenter
import com.zalvolia.android.ecp.model.ImMessageType

class TextMsgItemFactory : MsgItemFactory<TextMsgContent, TextMsgViewBinder> {

  override fun getItemContentClass(): Class<TextMsgContent> {
    return TextMsgContent::class.java
  }

  override fun getMessageType(): ImMessageType {
    return ImMessageType.MESSAGE_TYPE_TEXT
  }

  override fun getTextAsConversationLastMsg(message: Message): CharSequence {
    return MessageParser.getLastMsgTextInConversationItemForTextMsg(message)
  }

  /**
   * The notification body is resolved by MsgItemHelper, with this factory passed in.
   */
  override fun getNotificationContent(message: Message): CharSequence {
    return MsgItemHelper.resolveLastMsgText(this, message)
  }

  /**
   * A reference hint is parsed from a raw content string rather than from a Message.
   */
  override fun getReferenceHint(content: String): CharSequence {
    return MessageParser.getTextFromContent(content)
  }

  /**
   * The default background maps to the helper's decorated resolver, while the decoration case
   * below maps to the bubble resolver.
   */
  override fun getLayoutBackground(isRight: Boolean, style: UserMsgItem.ShowStyle): Int? {
    return MsgItemHelper.resolveDecoratedBackground(this, isRight, style)
  }

  override fun getLayoutBackgroundWhenHasDecoration(isRight: Boolean, style: UserMsgItem.ShowStyle): Int? {
    return MsgItemHelper.resolveBubbleBackground(this, isRight, style)
  }

  override fun getLayoutBackgroundWhenRecalled(isRight: Boolean, style: UserMsgItem.ShowStyle): Int? {
    return MsgItemHelper.resolveRecalledBackground(this, isRight, style)
  }

  override fun createContent(message: Message): TextMsgContent {
    return TextMsgContent(message)
  }

  override fun create(message: Message, eventListener: UserMsgItem.ItemEventListener): UserMsgItem<TextMsgContent> {
    return MsgItemHelper.createUserMsgItem(this, message, eventListener)
  }

  /**
   * Whether a normal notification shows is decided by MsgItemHelper.canShowNotificationWhenMuted.
   */
  override fun canShowNotification(message: Message): Boolean {
    return MsgItemHelper.canShowNotificationWhenMuted(this, message)
  }

  override fun createViewBinder(activity: ComponentActivity, isRight: Boolean): TextMsgViewBinder {
    return TextMsgViewBinder(isRight)
  }

  /**
   * In a muted conversation, a text message notifies only when the current user's id is in its
   * at-uid list. For example, a list of [7, 9] notifies user 9 but not user 5.
   */
  override fun canShowNotificationWhenConversationMute(message: Message): Boolean {
    return MessageParser.getAtUidList(message).contains(UserCenter.instance.getSelfUserId())
  }

}
