/*
 * Connects the simple-card message type to the chat list. It names the message type and content
 * class, builds SimpleCardMsgContent from a message, and creates a view binder for each activity
 * and side. Notifications, item creation, and the normal and recalled backgrounds all defer to the
 * inherited behaviour. Only the background used when decoration is present is chosen here.
 * Conversation previews and reference hints both show the card header text, or empty text when
 * there is none.
 */
package com.zalvolia.android.ecp.im.impl.chat.item.type.simplecard

import androidx.activity.ComponentActivity
import com.bytedance.im.core.model.Message
import com.zalvolia.android.ecp.R
import app.chat.item.notify.MsgItemFactory
import com.zalvolia.android.ecp.im.impl.chat.item.base.model.UserMsgItem
import com.zalvolia.android.ecp.im.impl.message.MessageParser
import com.zalvolia.android.ecp.model.ImMessageType

class SimpleCardMsgItemFactory :
    MsgItemFactory<SimpleCardMsgContent, SimpleCardMsgViewBinder> {

    override fun getMessageType(): ImMessageType = ImMessageType.MESSAGE_TYPE_SIMPLE_CARD

    override fun getItemContentClass(): Class<SimpleCardMsgContent> = SimpleCardMsgContent::class.java

    override fun createViewBinder(
        activity: ComponentActivity,
        isRightMsg: Boolean
    ): SimpleCardMsgViewBinder =  SimpleCardMsgViewBinder(activity, isRightMsg)

    override fun canShowNotification(message: Message): Boolean = super.canShowNotification(
        message
    )

    override fun canShowNotificationWhenConversationMute(message: Message): Boolean = super.canShowNotificationWhenConversationMute(
        message
    )

    override fun getNotificationContent(message: Message): CharSequence = super.getNotificationContent(
        message
    )

    override fun create(
        message: Message,
        eventListener: UserMsgItem.ItemEventListener
    ): UserMsgItem<SimpleCardMsgContent> = super.create(message, eventListener)

    /**
     * Relies on the constructor defaults, which parse the card and read the forwarded flag from
     * the message.
     */
    override fun createContent(message: Message): SimpleCardMsgContent = SimpleCardMsgContent(message)

    override fun getLayoutBackground(
        isRightMsg: Boolean,
        showStyle: UserMsgItem.ShowStyle
    ): Int? = super.getLayoutBackground(
        isRightMsg,
        showStyle
    )

    /**
     * Picks a drawable by side and by position within a grouped run. For example, a right-side
     * message that opens a group gets the right-first background. Any style other than first,
     * middle or last gets the normal shape.
     */
    override fun getLayoutBackgroundWhenHasDecoration(
        isRightMsg: Boolean,
        showStyle: UserMsgItem.ShowStyle
    ): Int? {
        if (isRightMsg) {
            return when (showStyle) {
                UserMsgItem.ShowStyle.GROUP_FIRST -> R.drawable.bg_simple_card_msg_right_first
                UserMsgItem.ShowStyle.GROUP_MIDDLE -> R.drawable.bg_simple_card_msg_right_middle
                UserMsgItem.ShowStyle.GROUP_LAST -> R.drawable.bg_simple_card_msg_right_last
                else -> R.drawable.bg_simple_card_msg_right_normal
            }
        } else {
            return when (showStyle) {
                UserMsgItem.ShowStyle.GROUP_FIRST -> R.drawable.bg_simple_card_msg_left_first
                UserMsgItem.ShowStyle.GROUP_MIDDLE -> R.drawable.bg_simple_card_msg_left_middle
                UserMsgItem.ShowStyle.GROUP_LAST -> R.drawable.bg_simple_card_msg_left_last
                else -> R.drawable.bg_simple_card_msg_left_normal
            }
        }
    }

    override fun getLayoutBackgroundWhenRecalled(
        isRightMsg: Boolean,
        showStyle: UserMsgItem.ShowStyle
    ): Int? = super.getLayoutBackgroundWhenRecalled(isRightMsg, showStyle)

    /**
     * Parses the message content again on each call. It returns empty text when the card has no
     * header or the header has no content.
     */
    override fun getTextAsConversationLastMsg(message: Message): CharSequence {
        return MessageParser.getSimpleCardMsgContent(message).header?.content ?: ""
    }

    /**
     * Uses the same header lookup as the last-message text, but parses a raw content string
     * instead of a message.
     */
    override fun getReferenceHint(content: String): CharSequence {
        return MessageParser.getSimpleCardMsgContent(content).header?.content ?: ""
    }
}
