/*
 * Supplies the image message type's pieces to the generic message-item code: a view binder chosen
 * by sender side, a content object built without reading the message, and a bracketed localized
 * label for both the conversation preview and the reply hint. Notification, recall, decoration and
 * item-creation hooks only delegate to the MsgItemFactory defaults.
 */
package com.zalvolia.android.ecp.im.impl.chat.item.type.image

import androidx.activity.ComponentActivity
import app.chat.item.notify.MsgItemFactory
import com.bytedance.im.core.model.Message
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.im.impl.chat.item.base.model.UserMsgItem
import com.zalvolia.android.ecp.model.ImMessageType

class ImageMsgItemFactory : MsgItemFactory<ImageMsgContent, ImageMsgViewBinder> {
    /**
     * The activity goes unused; only the sender side is passed on to the binder.
     */
    override fun createViewBinder(activity: ComponentActivity, isMe: Boolean): ImageMsgViewBinder {
        return ImageMsgViewBinder(isMe)
    }

    override fun createContent(message: Message): ImageMsgContent {
        // The message is ignored, since the content type has no fields to fill.
        return ImageMsgContent()
    }

    override fun getMessageType(): ImMessageType {
        return ImMessageType.MESSAGE_TYPE_IMAGE
    }

    override fun getNotificationContent(message: Message): CharSequence {
        return super.getNotificationContent(message)
    }

    override fun canShowNotification(message: Message): Boolean {
        return super.canShowNotification(message)
    }

    override fun canShowNotificationWhenConversationMute(message: Message): Boolean {
        return super.canShowNotificationWhenConversationMute(message)
    }

    override fun getItemContentClass(): Class<ImageMsgContent> {
        return ImageMsgContent::class.java
    }

    override fun getTextAsConversationLastMsg(message: Message): CharSequence {
        // Yields e.g. "[Image]" if the im_image string resolves to "Image"; getReferenceHint
        // builds the same text.
        return StringBuilder()
            .append('[')
            .append(IMApi.IMApiHelper.getFormattedString(R.string.im_image))
            .append(']')
            .toString()
    }

    override fun getLayoutBackground(isMe: Boolean, showStyle: UserMsgItem.ShowStyle): Int? {
        // Null here, while the recalled and decorated cases keep the inherited result.
        return null
    }

    override fun getLayoutBackgroundWhenRecalled(
        isMe: Boolean,
        showStyle: UserMsgItem.ShowStyle
    ): Int? {
        return super.getLayoutBackgroundWhenRecalled(isMe, showStyle)
    }

    override fun getReferenceHint(content: String): CharSequence {
        // The quoted content string is ignored, so the hint is always the bracketed image label.
        return StringBuilder()
            .append('[')
            .append(IMApi.IMApiHelper.getFormattedString(R.string.im_image))
            .append(']')
            .toString()
    }

    override fun create(message: Message, onEvent: UserMsgItem.ItemEventListener): UserMsgItem<ImageMsgContent> {
        return super.create(message, onEvent)
    }

    override fun getLayoutBackgroundWhenHasDecoration(
        hasMask: Boolean,
        showStyle: UserMsgItem.ShowStyle
    ): Int? {
        return super.getLayoutBackgroundWhenHasDecoration(hasMask, showStyle)
    }
}
