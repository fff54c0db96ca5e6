/*
 * Decides whether a time divider item should be created for a message item at a list position, by
 * finding the nearest earlier message item in the list and comparing their times. findNext drives
 * this through findPreviousTimeItem, which reads each earlier slot via findMsgItemAt and findAt,
 * and gets the divider from chatItemCreator.
 */
package chat.item.provider

import chat.item.locator.ItemLocator
import com.zalvolia.android.ecp.im.api.IMApi
import chat.item.model.ChatItem
import chat.item.model.MsgItem
import com.zalvolia.android.ecp.im.impl.chat.item.ChatItemCreator
import com.zalvolia.android.ecp.im.impl.message.MessageDataSource

internal class TimeDividerProvider(
    private val chatItemCreator: ChatItemCreator,
    private val messageDataSource: MessageDataSource
) : ItemLocator {

    override fun findAt(items: List<ChatItem?>, position: Int): ChatItem? {
        return IMApi.IMApiHelper.getItemSafely(this, items, position)
    }

    /**
     * Never supplies an item before the given one; dividers come only from findNext.
     */
    override fun findPrevious(items: List<ChatItem?>, position: Int, item: ChatItem?): ChatItem? {
        return null
    }

    override fun findNext(items: List<ChatItem?>, position: Int, item: ChatItem?): ChatItem? {
        val preTimeItem = findPreviousTimeItem(items, position)

        val current = item
        return when {
            (preTimeItem == null && current is MsgItem && !messageDataSource.hasOlder) -> {
                chatItemCreator.obtainTimeItem(current.time)
            }
            (preTimeItem != null && current is MsgItem && current.time - preTimeItem.time > 3_600_000) -> {
                chatItemCreator.obtainTimeItem(current.time)
            }
            else -> null
        }
    }

    fun findMsgItemAt(items: List<ChatItem?>, position: Int): MsgItem? {
        // Gives null for slots holding a non-message item or null.
        return findAt(items, position) as? MsgItem
    }

    // Walks back from the item before position and returns the nearest message item
    private fun findPreviousTimeItem(items: List<ChatItem?>, position: Int): MsgItem? {
        // At position 0 the range is empty and null is returned.
        for (index in position - 1 downTo 0) {
            val msgItem = findMsgItemAt(items, index)
            if (msgItem != null) return msgItem
        }
        return null
    }
}
