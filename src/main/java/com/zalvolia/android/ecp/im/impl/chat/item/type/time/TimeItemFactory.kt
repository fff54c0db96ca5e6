/*
 * Builds a TimeItem from a Long time and supplies a TimeViewBinder to render it.
 */
package com.zalvolia.android.ecp.im.impl.chat.item.type.time

import app.chat.item.ChatItemFactory

class TimeItemFactory : ChatItemFactory<Long, TimeItem> {
    override val itemClass: Class<TimeItem> = TimeItem::class.java

    override fun create(arg: Long): TimeItem {
        return TimeItem(arg)
    }

    override fun createViewBinder(): TimeViewBinder {
        return TimeViewBinder()
    }

}
