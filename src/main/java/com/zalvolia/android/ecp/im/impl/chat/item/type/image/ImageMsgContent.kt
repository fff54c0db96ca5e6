/*
 * Image message content with no fields, so isSame treats any two ImageMsgContent instances as
 * equal.
 */
package com.zalvolia.android.ecp.im.impl.chat.item.type.image

import com.zalvolia.android.ecp.im.impl.chat.item.base.model.UserMsgItem

class ImageMsgContent : UserMsgItem.ItemContent() {
    override fun isSame(other: UserMsgItem.ItemContent): Boolean {
        if (other !is ImageMsgContent) {
            return false
        }
        return true
    }
}
