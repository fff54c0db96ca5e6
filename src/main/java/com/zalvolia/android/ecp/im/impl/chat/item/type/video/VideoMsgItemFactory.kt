/*
 * Registers video messages with the chat item framework by pairing VideoMsgContent with
 * VideoMsgViewBinder and tagging them MESSAGE_TYPE_VIDEO. Each message gets a fresh, empty
 * content, and both the conversation preview and the reply hint show a bracketed, localized video
 * label. Apart from the normal-state layout background, every other hook keeps the MsgItemFactory
 * defaults.
 */
package com.zalvolia.android.ecp.im.impl.chat.item.type.video

import androidx.activity.ComponentActivity

import com.bytedance.im.core.model.Message
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.im.impl.chat.item.base.model.UserMsgItem
import com.zalvolia.android.ecp.model.ImMessageType

import app.chat.item.notify.MsgItemFactory

class VideoMsgItemFactory : MsgItemFactory<VideoMsgContent, VideoMsgViewBinder> {
    override fun getItemContentClass(): Class<VideoMsgContent> {
        return VideoMsgContent::class.java
    }

    override fun create(
        msg: Message,
        listener: UserMsgItem.ItemEventListener
    ): UserMsgItem<VideoMsgContent> {
        return super.create(msg, listener)
    }

    /**
     * Returns null instead of the default background id for the normal state, while the recalled
     * and decorated states below still delegate to the defaults.
     */
    override fun getLayoutBackground(right: Boolean, showStyle: UserMsgItem.ShowStyle): Int? {
        return null
    }

    override fun getLayoutBackgroundWhenRecalled(right: Boolean, showStyle: UserMsgItem.ShowStyle): Int? {
        return super.getLayoutBackgroundWhenRecalled(right, showStyle)
    }

    override fun getLayoutBackgroundWhenHasDecoration(right: Boolean, showStyle: UserMsgItem.ShowStyle): Int? {
        return super.getLayoutBackgroundWhenHasDecoration(right, showStyle)
    }

    override fun getMessageType(): ImMessageType = ImMessageType.MESSAGE_TYPE_VIDEO
    override fun canShowNotification(msg: Message) = super.canShowNotification(msg)
    override fun getNotificationContent(msg: Message) = super.getNotificationContent(msg)
    override fun canShowNotificationWhenConversationMute(msg: Message) = super.canShowNotificationWhenConversationMute(msg)
    /**
     * The activity is unused, and only the side flag goes to the binder.
     */
    override fun createViewBinder(activity: ComponentActivity, right: Boolean) = VideoMsgViewBinder(right)
    override fun createContent(msg: Message) = VideoMsgContent()
    /**
     * Wraps the localized im_video string in brackets, whatever the message contains.
     */
    override fun getTextAsConversationLastMsg(message: Message): CharSequence {
        return "[${IMApi.IMApiHelper.getFormattedString(R.string.im_video)}]"
    }

    /**
     * Returns the same label as the preview and ignores currentText.
     */
    override fun getReferenceHint(currentText: String): CharSequence {
        return "[${IMApi.IMApiHelper.getFormattedString(R.string.im_video)}]"
    }
}
