/*
 * Plugs audio messages into the chat item framework, tying the audio message type to
 * AudioMsgContent for change checks and AudioMsgViewBinder for drawing. Most hooks just pass to
 * the interface defaults. Only the message type, the content class, the reference hint and the
 * conversation preview text are set here. Both texts are the localized audio label in square
 * brackets, so a quoted audio message and an audio last message read the same.
 */
package com.zalvolia.android.ecp.im.impl.chat.item.type.audio

import androidx.activity.ComponentActivity
import com.bytedance.im.core.model.Message
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.im.api.IMApi
import app.chat.item.notify.MsgItemFactory
import com.zalvolia.android.ecp.im.impl.chat.item.base.model.UserMsgItem
import com.zalvolia.android.ecp.model.ImMessageType

class AudioMsgItemFactory :
    MsgItemFactory<AudioMsgContent, AudioMsgViewBinder> {
    override fun canShowNotification(message: Message) =
        super.canShowNotification(message)

    override fun canShowNotificationWhenConversationMute(message: Message) =
        super.canShowNotificationWhenConversationMute(message)

    override fun create(message: Message, eventListener: UserMsgItem.ItemEventListener) =
        super.create(message, eventListener)

    /**
     * Must name the class that createContent builds, AudioMsgContent.
     */
    override fun getItemContentClass() = AudioMsgContent::class.java

    override fun getLayoutBackground(isHorizontal: Boolean, showStyle: UserMsgItem.ShowStyle) =
        super.getLayoutBackground(isHorizontal, showStyle)

    override fun getLayoutBackgroundWhenHasDecoration(
        isHorizontal: Boolean,
        showStyle: UserMsgItem.ShowStyle
    ) = super.getLayoutBackgroundWhenHasDecoration(isHorizontal, showStyle)

    override fun getLayoutBackgroundWhenRecalled(
        isHorizontal: Boolean,
        showStyle: UserMsgItem.ShowStyle
    ) = super.getLayoutBackgroundWhenRecalled(isHorizontal, showStyle)

    override fun getMessageType() = ImMessageType.MESSAGE_TYPE_AUDIO

    override fun getNotificationContent(message: Message) =
        super.getNotificationContent(message)

    /**
     * messageUuid is not read, so every audio message gets the same hint.
     */
    override fun getReferenceHint(messageUuid: String) =
        StringBuilder().append('[')
            .append(IMApi.IMApiHelper.getFormattedString(R.string.im_audio))
            .append(']')
            .toString()

    override fun getTextAsConversationLastMsg(message: Message) =
        StringBuilder().append('[')
            .append(IMApi.IMApiHelper.getFormattedString(R.string.im_audio))
            .append(']')
            .toString()

    override fun createContent(
        message: Message
    ) = AudioMsgContent(message)

    /**
     * The activity is not used; only isRight reaches the binder.
     */
    override fun createViewBinder(
        activity: ComponentActivity,
        isRight: Boolean
    ) = AudioMsgViewBinder(isRight)
}
