package app.ui.list

import androidx.recyclerview.widget.RecyclerView
import ui.adapter.InflatingAdapter

/**
 * Item binder of the picker lists: binds any item type and reports a row click with its item.
 */
abstract class ClickableAdapter<T> : InflatingAdapter<Any, RecyclerView.ViewHolder>() {
    @JvmField
    var clickListener: ((item: T) -> Unit)? = null

    /**
     * Call on every bind, so a recycled row reports the item it shows now.
     */
    fun bindItem(holder: RecyclerView.ViewHolder, item: T) {
        holder.itemView.setOnClickListener { clickListener?.invoke(item) }
    }
}
