package chat.item.locator

import chat.item.model.ChatItem
import com.zalvolia.android.ecp.im.api.IMApi

interface ItemStyler : ItemLookup {
    /**
     * Returns the item to show at index, or null when this styler does not handle it.
     */
    fun applyStyle(list: List<ChatItem?>, index: Int, current: ChatItem): ChatItem?

    object StylerDefaults {
        // Shared lookup for stylers, so each one reads positions the same way.
        fun applyDefault(styler: ItemStyler, items: List<ChatItem?>, position: Int): ChatItem? =
            IMApi.IMApiHelper.getItemSafely(styler, items, position)
    }
}
