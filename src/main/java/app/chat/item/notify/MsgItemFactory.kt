/*
 * Describes a factory that turns a Message into typed item content and a view binder, then wraps
 * that content into a full list item. Its default members hand off to MsgItemHelper. By default,
 * notifications are off but are still allowed when the conversation is muted. Plain and decorated
 * backgrounds both use the ordinary bubble drawable. Notification text is the
 * conversation-last-message text, or empty. Each factory must still supply getReferenceHint.
 */
package app.chat.item.notify

import androidx.activity.ComponentActivity

import com.bytedance.im.core.model.Message
import com.zalvolia.android.ecp.im.impl.chat.item.base.model.UserMsgItem
import com.zalvolia.android.ecp.im.impl.chat.item.base.viewbinder.BaseUserMsgViewBinder

interface MsgItemFactory<C : UserMsgItem.ItemContent, V : BaseUserMsgViewBinder<C, *>> :
    MsgItemStyleProvider {

    /**
     * [UserMsgItem] 的实际内容类
     */
    fun getItemContentClass(): Class<C>

    /**
     * 根据消息，创建一个消息体
     */
    /**
     * 根据消息，创建一个内容体
     */
    fun createContent(message: Message): C

    /**
     * 创建 viewBinder 视图绑定者
     */
    fun createViewBinder(activity: ComponentActivity, right: Boolean): V

    override fun canShowNotification(message: Message): Boolean =
        MsgItemHelper.canShowNotificationByDefault(this, message)

    override fun canShowNotificationWhenConversationMute(message: Message): Boolean =
        MsgItemHelper.canShowNotificationWhenMuted(this, message)

    /**
     * Calls createContent once and adds sender, status and download details to the result.
     */
    fun create(message: Message, listener: UserMsgItem.ItemEventListener): UserMsgItem<C> =
        MsgItemHelper.createUserMsgItem(this, message, listener)

    override fun getLayoutBackground(right: Boolean, showStyle: UserMsgItem.ShowStyle): Int? =
        MsgItemHelper.resolveBubbleBackground(this, right, showStyle)

    /**
     * Uses the ordinary bubble rather than resolveDecoratedBackground, because that one calls back
     * into this member and would never return.
     */
    override fun getLayoutBackgroundWhenHasDecoration(right: Boolean, showStyle: UserMsgItem.ShowStyle): Int? =
        MsgItemHelper.resolveBubbleBackground(this, right, showStyle)

    override fun getLayoutBackgroundWhenRecalled(right: Boolean, showStyle: UserMsgItem.ShowStyle): Int? =
        MsgItemHelper.resolveRecalledBackground(this, right, showStyle)

    override fun getNotificationContent(message: Message): CharSequence =
        MsgItemHelper.resolveLastMsgText(this, message)
}
