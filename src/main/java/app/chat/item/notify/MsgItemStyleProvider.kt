/*
 * Adds to NotifiableMsgItem the view-side questions a message type answers: bubble drawables for
 * each sender side and grouping style, in plain, decorated and recalled states, plus the quote
 * hint shown when replying and the system-notification text.
 */
package app.chat.item.notify

import androidx.annotation.DrawableRes

import com.bytedance.im.core.model.Message
import com.zalvolia.android.ecp.im.impl.chat.item.base.model.UserMsgItem.ShowStyle

interface MsgItemStyleProvider : NotifiableMsgItem {

    /**
     * 消息气泡背景
     */
    @DrawableRes
    fun getLayoutBackground(right: Boolean, showStyle: ShowStyle): Int?

    /**
     * 有装饰时的消息气泡背景
     */
    @DrawableRes
    fun getLayoutBackgroundWhenHasDecoration(right: Boolean, showStyle: ShowStyle): Int?

    /**
     * 消息撤回时的背景 drawable
     */
    @DrawableRes
    fun getLayoutBackgroundWhenRecalled(right: Boolean, showStyle: ShowStyle): Int?

    /**
     * 回复消息时，引用消息上面的提示文字
     */
    fun getReferenceHint(content: String): CharSequence

    /**
     * 系统通知上的消息文本
     */
    fun getNotificationContent(message: Message): CharSequence
}
