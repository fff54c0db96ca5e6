package com.zalvolia.android.ecp.im.impl.chat.item.type.unknown

import com.zalvolia.android.ecp.im.impl.chat.item.base.viewbinder.BaseUserMsgViewBinder

import app.im.ui.binding.UnknownMsgContentBinding

/**
 * right defaults to false; the layout is inflated through UnknownMsgContentBinding.
 */
class UnknownMsgViewBinder(
    right: Boolean = false,
) : BaseUserMsgViewBinder<UnknownMsgContent, UnknownMsgContentBinding>(
    right, UnknownMsgContentBinding::inflate
)
