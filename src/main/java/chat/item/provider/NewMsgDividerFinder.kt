package chat.item.provider

import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.im.impl.chat.item.ChatItemCreator
import com.zalvolia.android.ecp.im.impl.chat.item.type.newmsgdivider.NewMsgDividerItem
import app.chat.item.MsgItemFactories
import chat.item.locator.ItemLocator
import chat.item.model.ChatItem
import chat.item.model.MsgItem

class NewMsgDividerFinder(
    private val creator: ChatItemCreator
) : ItemLocator {
    /**
     * -1 means no read position; findNext then never adds a leading divider.
     */
    var lastReadIndex: Long = -1L
    /** Where the divider was last placed, -1 before it is. */
    var dividerPosition = -1
        private set

    // Puts the divider right after [current] when it is read and the next message item is not.
    override fun findPrevious(
        items: List<ChatItem?>,
        position: Int,
        current: ChatItem?
    ): ChatItem? {
        var next: MsgItem? = null
        // Scans forward to the first MsgItem, skipping non-message slots.
        for (nextPosition in position + 1 until items.size) {
            next = findMsgItemAfter(items, nextPosition)
            if (next != null) break
        }
        // E.g. lastReadIndex 5: current index 5, next index 6 gives a divider at position + 1.
        if (current is MsgItem && current.index <= lastReadIndex
            && next != null && next.index > lastReadIndex
        ) {
            return createDivider(position + 1)
        }
        return null
    }

    // Puts the divider before the first item when that item is already unread.
    override fun findNext(
        items: List<ChatItem?>,
        position: Int,
        current: ChatItem?
    ): ChatItem? {
        val prev = findAt(items, position - 1)
        // prev is null only when nothing is shown before current, so this covers a list whose
        // first message is already unread.
        if (prev == null
            && lastReadIndex > 0 && current is MsgItem
            && current.index > lastReadIndex
        ) {
            return createDivider(position)
        }
        return null
    }

    fun createDivider(_position: Int): NewMsgDividerItem {
        // Remembers where the divider was last placed.
        dividerPosition = _position
        // Reuse the cached divider if there is one, otherwise create it.
        val key = ChatItem.generateId()
        // Entries carried over from previousItems keep the same divider instance across rebuilds.
        val divider = creator.previousItems[key] ?: MsgItemFactories.newMsgDividerFactory.create(Unit)
        // Registers it in currentItems so the next rebuild can find it in previousItems.
        creator.currentItems[key] = divider
        return divider as NewMsgDividerItem
    }

    override fun findAt(
        items: List<ChatItem?>,
        position: Int
    ): ChatItem? {
        return IMApi.IMApiHelper.getItemSafely(this, items, position)
    }

    fun findMsgItemAfter(
        items: List<ChatItem?>,
        position: Int
    ): MsgItem? {
        // Returns null when the slot holds no MsgItem.
        return findAt(items, position) as? MsgItem
    }
}
