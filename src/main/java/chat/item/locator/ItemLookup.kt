package chat.item.locator

import chat.item.model.ChatItem

/**
 * Looks up the item at a position; null covers both a missing and an out-of-range slot.
 */
interface ItemLookup {
    fun findAt(items: List<ChatItem?>, position: Int): ChatItem?
}
