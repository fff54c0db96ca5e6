/*
 * Keeps its own copy of the rows and replaces it as a whole in diff. DiffUtil first works out
 * which rows came, went, moved or changed, and only then is the list told. The rows are bound from
 * that copy.
 */
package com.zalvolia.android.ecp.im.impl.chat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.chat.emoji.ConversationListItem
import app.im.ui.binding.RecentChatItemBinding

/**
 * The recent conversations a message can be forwarded to: a row each (avatar, name, your jobs in
 * it); a tap hands the row's item to [itemClickListener].
 */
class RecentChatAdapter : RecyclerView.Adapter<RecentChatAdapter.ViewHolder>() {
    var itemClickListener: ((ConversationListItem) -> Unit)? = null
    private val items = ArrayList<ConversationListItem>()

    class ViewHolder(val binding: RecentChatItemBinding) : RecyclerView.ViewHolder(binding.root)

    /** Shows [list] in place of the rows shown, telling the list only what changed. */
    fun diff(list: List<ConversationListItem>) {
        // A snapshot of the rows before the change: the callback reads old rows from it and new
        // rows from list.
        val old = ArrayList(items)
        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = list.size
            // A row keeps its identity through its conversation id, so a renamed conversation
            // counts as changed rather than as removed and added.
            override fun areItemsTheSame(oldPosition: Int, newPosition: Int) =
                old[oldPosition].conversationId == list[newPosition].conversationId
            // Only name, head and yourJobs are compared, so a difference in any other field does
            // not rebind the row.
            override fun areContentsTheSame(oldPosition: Int, newPosition: Int) =
                old[oldPosition].name == list[newPosition].name && old[oldPosition].head == list[newPosition].head &&
                    old[oldPosition].yourJobs == list[newPosition].yourJobs
        })
        // items must already hold the new rows when dispatchUpdatesTo runs, because the list
        // rebinds changed rows by reading items.
        items.clear()
        items.addAll(list)
        result.dispatchUpdatesTo(this)
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(RecentChatItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        item.bindAvatar(holder.binding.ivHead)
        holder.binding.tvName.text = item.name
        // Null or empty jobs hide the line, yet its text is still set, so a reused row never keeps
        // another item's jobs.
        holder.binding.tvJobs.isVisible = !item.yourJobs.isNullOrEmpty()
        holder.binding.tvJobs.text = item.yourJobs
        // The listener is read on each tap, so one set after binding still gets taps; while it is
        // null, taps do nothing.
        holder.binding.root.setOnClickListener { itemClickListener?.invoke(item) }
    }
}
