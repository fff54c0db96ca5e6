/*
 * Renders a divider item by inflating its layout binding. Binding has no per-item step because the
 * item carries no data to show.
 */
package com.zalvolia.android.ecp.im.impl.chat.item.type.newmsgdivider

import chat.item.holder.ViewBindingItemAdapter
import app.im.ui.binding.NewMsgDividerBinding
import app.im.util.BaseBindingAdapter

class NewMsgDividerViewBinder : ViewBindingItemAdapter<NewMsgDividerItem, NewMsgDividerBinding>(NewMsgDividerBinding::inflate) {
    override fun onBindViewHolder(
        holder: BaseBindingAdapter<NewMsgDividerItem, NewMsgDividerBinding>.BindingViewHolder,
        item: NewMsgDividerItem
    ) {
        // do nothing
    }
}
