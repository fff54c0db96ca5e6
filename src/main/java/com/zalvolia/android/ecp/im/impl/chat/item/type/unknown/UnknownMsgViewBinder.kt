package com.zalvolia.android.ecp.im.impl.chat.item.type.unknown

import com.zalvolia.android.ecp.im.impl.chat.item.base.viewbinder.BaseUserMsgViewBinder

import com.zalvolia.android.ecp.im.impl.databinding.ItemMsgContentUnknownBinding

/**
 * right defaults to false; the layout is inflated through ItemMsgContentUnknownBinding.
 */
class UnknownMsgViewBinder(
    right: Boolean = false,
) : BaseUserMsgViewBinder<UnknownMsgContent, ItemMsgContentUnknownBinding>(
    right, ItemMsgContentUnknownBinding::inflate
)
