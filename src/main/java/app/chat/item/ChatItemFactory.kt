package app.chat.item

import chat.item.model.ChatItem
import ui.adapter.InflatingAdapter

/**
 * Builds a chat list item that is not a user's message (a time line, the new-message divider, a
 * system notice) from its argument, and the view binder that shows it.
 */
interface ChatItemFactory<A, T : ChatItem> {
    val itemClass: Class<T>

    fun create(arg: A): T

    fun createViewBinder(): InflatingAdapter<T, *>
}
