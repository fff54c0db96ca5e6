package chat.item.locator

import chat.item.model.ChatItem

/**
 * Finds an extra item to insert around a position; null means nothing is added there.
 */
interface ItemLocator : ItemLookup {
    fun findPrevious(items: List<ChatItem?>, position: Int, current: ChatItem?): ChatItem?
    fun findNext(items: List<ChatItem?>, position: Int, current: ChatItem?): ChatItem?
}
