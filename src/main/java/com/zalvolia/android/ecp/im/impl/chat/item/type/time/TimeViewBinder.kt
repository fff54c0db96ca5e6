/*
 * Renders a TimeItem by writing its precomputed text into the binding's tvContent view.
 */
package com.zalvolia.android.ecp.im.impl.chat.item.type.time

import chat.item.holder.ViewBindingItemAdapter
import app.im.ui.binding.TimeItemBinding

class TimeViewBinder : ViewBindingItemAdapter<TimeItem, TimeItemBinding>(TimeItemBinding::inflate) {
    override fun onBindViewHolder(holder: BindingViewHolder, item: TimeItem) {
        holder.binding.tvContent.text = item.text
    }
}
