/*
 * Inflates the system message layout and shows the item's precomputed text in its content view.
 */
package com.zalvolia.android.ecp.im.impl.chat.item.type.system

import chat.item.holder.ViewBindingAdapter
import app.im.ui.binding.SystemMsgBinding

/**
 * 系统消息
 */
class SystemMsgViewBinder
  : ViewBindingAdapter<SystemMsgItem, SystemMsgBinding>({ inflater, parent, attach ->
  SystemMsgBinding.inflate(inflater, parent, attach)
}) {

  override fun onBindViewHolder(holder: ViewBindingAdapter<SystemMsgItem, SystemMsgBinding>.BindingViewHolder, item: SystemMsgItem) {
    // Binds the cached text and does not read the message again.
    holder.binding.tvContent.text = item.text
  }
}
