package app.chat.item.notify

import com.bytedance.im.core.model.Message
import com.zalvolia.android.ecp.model.ImMessageType

/**
 * 消息类型
 */
interface NotifiableMsgItem {

    /**
     * 获取消息类型
     */
    fun getMessageType(): ImMessageType

    /**
     * 判断是否能展示通知
     */
    fun canShowNotification(message: Message): Boolean

    /**
     * 将消息作为会话最新消息展示
     */
    fun getTextAsConversationLastMsg(message: Message): CharSequence?

    /**
     * 在会话被静音时是否能展示通知
     */
    fun canShowNotificationWhenConversationMute(message: Message): Boolean
}
