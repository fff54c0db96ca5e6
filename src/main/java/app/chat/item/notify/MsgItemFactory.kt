package app.chat.item.notify

import androidx.activity.ComponentActivity

import com.bytedance.im.core.model.Message
import com.zalvolia.android.ecp.im.impl.chat.item.base.model.UserMsgItem
import com.zalvolia.android.ecp.im.impl.chat.item.base.viewbinder.BaseUserMsgViewBinder

/**
 * C is the content built by createContent, and V is the binder that renders it. createViewBinder
 * is requested separately for each side via right.
 */
interface MsgItemFactory<C : UserMsgItem.ItemContent, V : BaseUserMsgViewBinder<C, *>> :
    MsgItemStyleProvider {

    /**
     * [UserMsgItem] 的实际内容类
     */
    fun getItemContentClass(): Class<C>

    /**
     * 根据消息，创建一个消息体
     */
    fun create(message: Message, listener: UserMsgItem.ItemEventListener): UserMsgItem<C>

    /**
     * 根据消息，创建一个内容体
     */
    fun createContent(message: Message): C

    /**
     * 创建 viewBinder 视图绑定者
     */
    fun createViewBinder(activity: ComponentActivity, right: Boolean): V
}
