/*
 * Holds no data for file messages, so its sameness check treats any two file contents as equal.
 */
package com.zalvolia.android.ecp.im.impl.chat.item.type.file

import com.zalvolia.android.ecp.im.impl.chat.item.base.model.UserMsgItem

class FileMsgContent : UserMsgItem.ItemContent() {
    override fun isSame(other: UserMsgItem.ItemContent): Boolean {
        if (other !is FileMsgContent) {
            return false
        }
        return true
    }
}
