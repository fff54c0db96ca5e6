/*
 * Creates divider items without an argument, and supplies both their class and the view binder
 * that renders them.
 */
package com.zalvolia.android.ecp.im.impl.chat.item.type.newmsgdivider

import app.chat.item.ChatItemFactory

class NewMsgDividerItemFactory : ChatItemFactory<Unit, NewMsgDividerItem> {
    override val itemClass = NewMsgDividerItem::class.java

    override fun create(arg: Unit) = NewMsgDividerItem()

    override fun createViewBinder() = NewMsgDividerViewBinder()
}
