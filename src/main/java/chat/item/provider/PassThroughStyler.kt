package chat.item.provider

import chat.item.locator.ItemStyler
import chat.item.locator.ItemStyler.StylerDefaults
import chat.item.model.ChatItem

class PassThroughStyler : ItemStyler {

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
        // Changes the item in place and returns the same instance.
        current.position = index
        return current
    }
}
