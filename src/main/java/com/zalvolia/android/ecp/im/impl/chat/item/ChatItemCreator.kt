package com.zalvolia.android.ecp.im.impl.chat.item

import com.bytedance.im.core.model.Message
import chat.item.model.ChatItem
import com.zalvolia.android.ecp.im.impl.chat.item.base.model.UserMsgItem
import chat.item.provider.NewMsgDividerFinder
import chat.item.provider.PassThroughStyler
import chat.item.provider.TimeDividerProvider
import chat.item.provider.UserMsgStyler
import com.zalvolia.android.ecp.im.impl.chat.item.type.time.TimeItem
import com.zalvolia.android.ecp.im.impl.message.MessageDataSource
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Builds chat list items from messages. Time items are looked up by an id derived from their
 * timestamp, so one time value maps to one item.
 */
class ChatItemCreator(
    private val dataSource: MessageDataSource,
    private val itemListener: UserMsgItem.ItemEventListener
) {
    private var cachedItems = HashMap<String, ChatItem>()
    private var activeItems = HashMap<String, ChatItem>()
    private val messages = CopyOnWriteArraySet<Message>()

    internal val interceptor = NewMsgDividerFinder(this)

    /**
     * The interceptor lists are built on first use, in the order listed; the time-divider provider
     * comes before the new-message divider finder.
     */
    internal val insertInterceptors by lazy{
        listOf(TimeDividerProvider(this, dataSource), interceptor)
    }

    val updateInterceptors by lazy{
        listOf(PassThroughStyler(), UserMsgStyler(this))
    }


    /**
     * Reuses the item cached under this time's id, or creates one. Either way it is recorded as
     * active under that id. The cast relies on that id only ever holding a time item.
     */
    fun obtainTimeItem(time: Long): TimeItem {
        val id = TimeItem.generateId(time)
        val item = cachedItems.getOrElse(id) { MsgItemFactories.createTimeItem(time) }
        activeItems[id] = item
        return item as TimeItem
    }

}
