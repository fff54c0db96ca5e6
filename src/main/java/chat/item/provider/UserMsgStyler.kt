package chat.item.provider

import com.zalvolia.android.ecp.im.impl.chat.item.ChatItemCreator
import com.zalvolia.android.ecp.im.impl.chat.item.base.model.UserMsgItem
import com.zalvolia.android.ecp.im.impl.chat.item.base.model.UserMsgItem.ShowStyle
import chat.item.locator.ItemStyler
import chat.item.locator.ItemStyler.StylerDefaults
import chat.item.model.ChatItem

class UserMsgStyler(
    private val creator: ChatItemCreator
) : ItemStyler {

    override fun findAt(
        items: List<ChatItem?>,
        position: Int
    ): ChatItem? {
        return StylerDefaults.applyDefault(this, items, position)
    }

    override fun applyStyle(
        list: List<ChatItem?>,
        index: Int,
        current: ChatItem
    ): ChatItem? {
        // Non-user items are left for other stylers.
        if (current !is UserMsgItem<*>) return null
        val prev = findUserMsgItem(list, index - 1)
        val next = findUserMsgItem(list, index + 1)
        // prev and next are null past either end of the list, so the first and last items can only
        // begin or end a group.
        val currStyle = when {
            !isSameGroup(prev, current) && isSameGroup(current, next) -> ShowStyle.GROUP_FIRST
            isSameGroup(prev, current) && isSameGroup(current, next) -> ShowStyle.GROUP_MIDDLE
            isSameGroup(prev, current) && !isSameGroup(current, next) -> ShowStyle.GROUP_LAST
            else -> ShowStyle.NORMAL
        }
        // Style a copy so the original item stays unchanged.
        val styled = current.copy() as UserMsgItem<*>
        styled.showStyle = currStyle
        return styled
    }

    fun findUserMsgItem(
        items: List<ChatItem?>,
        position: Int
    ): UserMsgItem<*>? {
        return findAt(items, position) as? UserMsgItem<*>
    }

    fun isSameGroup(
        first: ChatItem?,
        second: ChatItem?
    ): Boolean {
        // Requires the same sender and a gap under one minute: 1000 ms then 60999 ms groups, 61000
        // ms does not. A later first item gives a negative gap, which also counts.
        return first is UserMsgItem<*>
                && second is UserMsgItem<*>
                && first.sender == second.sender
                && second.time - first.time < GROUP_MAX_DELAY
    }

    companion object {
        /**
         * 60 * 1000 ms = one minute.
         */
        private const val GROUP_MAX_DELAY: Long = 60 * 1000L
    }
}
