package com.zalvolia.android.ecp.im.impl.chat.item.type.system

import chat.item.holder.ViewBindingAdapter
import com.zalvolia.android.ecp.im.impl.databinding.ItemMsgSystemBinding

/**
 * 系统消息
 */
class SystemMsgViewBinder
  : ViewBindingAdapter<SystemMsgItem, ItemMsgSystemBinding>({ inflater, parent, attach ->
  ItemMsgSystemBinding.inflate(inflater, parent, attach)
}) {

  override fun onBindViewHolder(holder: ViewBindingAdapter<SystemMsgItem, ItemMsgSystemBinding>.Holder, item: SystemMsgItem) {
    // Shows the text parsed when the item was built; nothing is parsed again at bind time.
    holder.binding.contentText.text = item.text
  }
}
