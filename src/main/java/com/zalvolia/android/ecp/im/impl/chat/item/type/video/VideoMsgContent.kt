/*
 * Holds no video data, so any two VideoMsgContent instances count as the same content.
 */
package com.zalvolia.android.ecp.im.impl.chat.item.type.video

import com.zalvolia.android.ecp.im.impl.chat.item.base.model.UserMsgItem

class VideoMsgContent : UserMsgItem.ItemContent() {
    override fun isSame(other: UserMsgItem.ItemContent): Boolean {
        if (other !is VideoMsgContent) return false

        return true
    }
}
