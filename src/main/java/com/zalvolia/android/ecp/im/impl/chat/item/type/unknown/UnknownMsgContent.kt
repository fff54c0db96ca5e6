/*
 * Holds no data for unknown-type messages, so whether two contents are the same depends only on
 * their type.
 */
package com.zalvolia.android.ecp.im.impl.chat.item.type.unknown

import com.zalvolia.android.ecp.im.impl.chat.item.base.model.UserMsgItem

class UnknownMsgContent : UserMsgItem.ItemContent() {
    override fun isSame(other: UserMsgItem.ItemContent): Boolean {
        if (other !is UnknownMsgContent) return false
        return true
    }
}
