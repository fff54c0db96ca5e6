package com.zalvolia.android.ecp.im.impl.chat.item.type.newmsgdivider

import chat.item.holder.ViewBindingItemAdapter
import com.zalvolia.android.ecp.im.impl.databinding.ItemNewMsgDividerBinding
import app.im.util.BaseBindingAdapter

class NewMsgDividerViewBinder : ViewBindingItemAdapter<NewMsgDividerItem, ItemNewMsgDividerBinding>(ItemNewMsgDividerBinding::inflate) {
    /**
     * Nothing depends on the item, so the inflated layout is shown unchanged on every bind.
     */
    override fun onBindViewHolder(
        holder: BaseBindingAdapter<NewMsgDividerItem, ItemNewMsgDividerBinding>.ViewHolder,
        item: NewMsgDividerItem
    ) {
        // do nothing
    }
}
