package com.zalvolia.android.ecp.im.impl.chat.item.type.time

import chat.item.holder.ViewBindingItemAdapter
import com.zalvolia.android.ecp.im.impl.databinding.ItemTimeBinding

class TimeViewBinder : ViewBindingItemAdapter<TimeItem, ItemTimeBinding>(ItemTimeBinding::inflate) {
    override fun onBindViewHolder(holder: ViewHolder, item: TimeItem) {
        // Shows the text formatted when the item was built, not on each bind.
        holder.binding.tvContent.text = item.text
    }
}
