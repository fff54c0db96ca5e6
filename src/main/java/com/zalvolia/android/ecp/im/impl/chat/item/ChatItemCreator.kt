package com.zalvolia.android.ecp.im.impl.chat.item

import app.chat.item.MsgItemFactories
import app.chat.item.notify.MsgItemFactory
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
    /** The items of the last list built, by id; an item kept here is reused for its message. */
    internal var cachedItems = HashMap<String, ChatItem>()
    /** The items of the list being built, by id. */
    private var activeItems = HashMap<String, ChatItem>()
    /** The messages changed since the last list: their items are built anew. */
    internal val messages = CopyOnWriteArraySet<Message>()

    internal val previousItems: MutableMap<String, ChatItem> get() = cachedItems
    internal val currentItems: MutableMap<String, ChatItem> get() = activeItems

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
        val item = cachedItems.getOrElse(id) { MsgItemFactories.timeFactory.create(time) }
        activeItems[id] = item
        return item as TimeItem
    }

    /**
     * The list's items for [messages] (oldest first): an item a message, reused from the last
     * list unless the message changed since; the time lines and the new-message divider that the
     * insert interceptors place before ([ItemLocator.findNext]) and after
     * ([ItemLocator.findPrevious]) each; then each item styled by the update interceptors.
     */
    fun create(messages: List<Message>): List<ChatItem> {
        val changed = HashSet(this.messages)
        this.messages.removeAll(changed)
        activeItems = HashMap()
        val msgItems = messages.map { message ->
            val cached = cachedItems[message.uuid]
            val item = if (cached != null && message !in changed) cached else createItem(message)
            activeItems[item.id] = item
            item
        }
        val inserted = ArrayList<ChatItem>()
        msgItems.forEachIndexed { position, item ->
            insertInterceptors.forEach { locator -> locator.findNext(msgItems, position, item)?.let { inserted += it } }
            inserted += item
            insertInterceptors.forEach { locator -> locator.findPrevious(msgItems, position, item)?.let { inserted += it } }
        }
        val styled = ArrayList<ChatItem>(inserted)
        styled.indices.forEach { index ->
            updateInterceptors.forEach { styler -> styler.applyStyle(styled, index, styled[index])?.let { styled[index] = it } }
        }
        cachedItems = activeItems
        return styled
    }

    private fun createItem(message: Message): ChatItem =
        when (val factory = MsgItemFactories.findFactory(message.msgType)) {
            is MsgItemFactory<*, *> -> factory.create(message, itemListener)
            else -> MsgItemFactories.systemFactory.create(message)
        }
}
