/*
 * Keeps the chosen conversations in a list that only grows, and binds one avatar per cell; the
 * list is told only of insertions, as items are never removed or changed.
 */
package com.zalvolia.android.ecp.im.impl.chat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.emoji.ConversationListItem
import app.im.ui.binding.ItemForwardToMultiChatBinding

/** The avatars of the conversations a message goes to, in the forward dialog's grid. */
class ForwardToMultiChatAdapter : RecyclerView.Adapter<ForwardToMultiChatAdapter.ViewHolder>() {
    private val items = ArrayList<ConversationListItem>()

    class ViewHolder(val binding: ItemForwardToMultiChatBinding) : RecyclerView.ViewHolder(binding.root)

    fun addAll(list: List<ConversationListItem>) {
        // The new range starts at the old size, so with 3 items held and 2 added, positions 3 and
        // 4 are inserted.
        val start = items.size
        items.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemForwardToMultiChatBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        items[position].bindAvatar(holder.binding.ivHead)
    }
}
