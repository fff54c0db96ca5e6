/*
 * Decides whether the recall item may appear on a message. Own messages pass. For others'
 * messages, the sender name must be shown and the current member must be a group manager or
 * master.
 */
package app.chat.menu.filter

import menu.item.MenuItemModel
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.im.impl.chat.item.base.model.UserMsgItem
import com.zalvolia.android.ecp.im.impl.chat.menu.MessageMenuType
import com.zalvolia.android.ecp.im.impl.conversation.ConversationManager

class RecallMenuFilter : MenuFilter<UserMsgItem<*>> {

    override fun accept(menuItem: MenuItemModel, item: UserMsgItem<*>): Boolean {
        val result = PatchProxy.proxy(arrayOf(menuItem, item), this, null, false, 8856)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Only the recall item on someone else's message is checked, and every other combination
        // returns true.
        if (menuItem.id == MessageMenuType.ID_RECALL.value && !item.isSelf) {
            // A hidden sender name blocks recall of others' messages regardless of the member's
            // role.
            if (item.hideName) {
                return false
            }
            val member = item.conversation.member
            // 消息发送者非自己时，非群管理员不可撤回
            if (!ConversationManager.isGroupManager(member) && !ConversationManager.isGroupMaster(member)) {
                return false
            }
        }
        return true
    }

}
