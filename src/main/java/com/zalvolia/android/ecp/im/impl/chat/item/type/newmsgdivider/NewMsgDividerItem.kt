/*
 * A divider item in the chat list that holds no data, so any two compare equal in content and copy
 * returns itself.
 */
package com.zalvolia.android.ecp.im.impl.chat.item.type.newmsgdivider

import chat.item.model.ChatItem

class NewMsgDividerItem : ChatItem() {
    override fun toString() =
            super.toString() + "NewMsgDividerItem"

    override fun contentSame(other: ChatItem) = true

    override fun copy(): ChatItem {
        return this
    }
}
