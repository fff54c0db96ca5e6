package chat.item.holder

import androidx.recyclerview.widget.RecyclerView
import chat.item.model.ChatItem
import ui.adapter.InflatingAdapter

/**
 * Base for adapters whose items are any ChatItem.
 */
abstract class BaseItemAdapter<T : ChatItem, VH : RecyclerView.ViewHolder> : InflatingAdapter<T, VH>()
