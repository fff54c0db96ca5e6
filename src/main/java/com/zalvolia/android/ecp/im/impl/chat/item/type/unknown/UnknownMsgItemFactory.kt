/*
 * Plugs unknown-type messages into the chat item framework by pairing UnknownMsgContent with
 * UnknownMsgViewBinder and building a fresh, empty content for each message. It also supplies a
 * bracketed, localized label that is used both as the conversation preview and as the reply hint.
 * Item creation, bubble backgrounds and notification decisions are all passed straight to the
 * MsgItemFactory defaults, so changing those defaults changes how this type behaves too.
 */
package com.zalvolia.android.ecp.im.impl.chat.item.type.unknown

import androidx.activity.ComponentActivity

import com.bytedance.im.core.model.Message
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.im.impl.chat.item.base.model.UserMsgItem
import com.zalvolia.android.ecp.model.ImMessageType

import app.chat.item.notify.MsgItemFactory

class UnknownMsgItemFactory : MsgItemFactory<UnknownMsgContent, UnknownMsgViewBinder> {
    override fun getItemContentClass(): Class<UnknownMsgContent> {
        return UnknownMsgContent::class.java
    }

    override fun create(
        msg: Message,
        listener: UserMsgItem.ItemEventListener,
    ): UserMsgItem<UnknownMsgContent> {
        return super.create(msg, listener)
    }

    override fun getLayoutBackground(right: Boolean, showStyle: UserMsgItem.ShowStyle): Int? {
        return super.getLayoutBackground(right, showStyle)
    }

    override fun getLayoutBackgroundWhenRecalled(right: Boolean, showStyle: UserMsgItem.ShowStyle): Int? {
        return super.getLayoutBackgroundWhenRecalled(right, showStyle)
    }

    override fun getLayoutBackgroundWhenHasDecoration(right: Boolean, showStyle: UserMsgItem.ShowStyle): Int? {
        return super.getLayoutBackgroundWhenHasDecoration(right, showStyle)
    }

    /**
     * Reports MESSAGE_TYPE_NOT_USED as the message type for this factory.
     */
    override fun getMessageType(): ImMessageType = ImMessageType.MESSAGE_TYPE_NOT_USED
    override fun canShowNotification(msg: Message) = super.canShowNotification(msg)
    override fun getNotificationContent(msg: Message) = super.getNotificationContent(msg)
    override fun canShowNotificationWhenConversationMute(msg: Message) = super.canShowNotificationWhenConversationMute(msg)
    /**
     * The activity is ignored, and only the side flag reaches the binder.
     */
    override fun createViewBinder(activity: ComponentActivity, right: Boolean) = UnknownMsgViewBinder(right)
    override fun createContent(msg: Message) = UnknownMsgContent()
    /**
     * Ignores the message and wraps the localized string in square brackets, so a resource text S
     * yields "[S]".
     */
    override fun getTextAsConversationLastMsg(message: Message): CharSequence {
        return "[${IMApi.IMApiHelper.getFormattedString(R.string.im_unknown_msg_content)}]"
    }

    /**
     * Returns the same bracketed label as the preview and does not use currentText.
     */
    override fun getReferenceHint(currentText: String): CharSequence {
        return "[${IMApi.IMApiHelper.getFormattedString(R.string.im_unknown_msg_content)}]"
    }
}
