package chat.item.holder

import androidx.recyclerview.widget.RecyclerView
import chat.item.model.MsgItem

/**
 * Narrows the item type to MsgItem for message adapters.
 */
abstract class ItemAdapterBase<T : MsgItem, VH : RecyclerView.ViewHolder> : BaseItemAdapter<T, VH>()
