/*
 * Turns changes from a message data source into lists of chat items and delivers them to UI
 * listeners. The inner observer, registered at construction, forwards each raw callback to the
 * listeners. It may also fix the new-message divider position, then queues processing in `scope`
 * after cancelling and joining the previous run. Processing holds a mutex and runs in two steps:
 * it builds items using locally cached user info and emits them, then loads user info again with
 * `onlyLocal` false and emits refreshed copies. Each emitted ChatData works out its own scroll
 * target when it is constructed, from the event and the repository's current state.
 */
package com.zalvolia.android.ecp.im.impl.chat.data

import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.im.core.model.Conversation
import com.bytedance.im.core.model.Message
import com.zalvolia.android.ecp.im.impl.chat.item.ChatItemCreator
import chat.item.model.ChatItem
import chat.item.model.MsgItem
import com.zalvolia.android.ecp.im.impl.chat.item.base.model.UserMsgItem
import com.zalvolia.android.ecp.im.impl.conversation.ConversationManager
import com.zalvolia.android.ecp.im.impl.message.MessageDataSource
import com.zalvolia.android.ecp.im.impl.message.MessageFinder
import com.zalvolia.android.ecp.im.impl.message.MessageParser
import com.zalvolia.android.ecp.im.impl.user.UserCenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class ChatRepository(
    val scope: CoroutineScope,
    val dataSource: MessageDataSource,
    val host: ChatHost,
    val msgItemFactory: UserMsgItem.ItemEventListener
) {

    /**
     * Holds the latest processing run. A new change cancels it and waits for it to end before the
     * next run starts.
     */
    var messageJob: Job? = null
    /**
     * A message index. While it is above zero, a QUERY emission scrolls to the item with this
     * index, ahead of any saved scroll state.
     */
    var pendingScrollIndex = 0L
    /**
     * Listeners get the raw observer callbacks from MessageObserver and also the processed
     * ChatData, which is delivered on the main dispatcher.
     */
    interface ChatDataListener : MessageDataSource.Observer {
        suspend fun onChatDataEmitted(data: ChatData)
    }

    interface ChatHost {
        /**
         * Decides whether SEND scrolls to the end and whether an EXTERNAL change may set the
         * new-message divider.
         */
        fun isAtBottom(): Boolean
    }

    /**
     * Called on every QUERY, and on EXTERNAL only when the list is not at the bottom. Because of
     * the `<= 0` check the first value set stays, so later reads do not move the divider.
     */
    private fun markNewMsgDividerRead() {
        // 有未读且尚未标记新消息分割线时，用会话的已读位置作为分割线位置
        if (conversation.unreadCount > 0 && itemCreator.interceptor.lastReadIndex <= 0) {
            LogDelegator.d("ChatRepository", "markNewMsgDividerReadIndex")
            itemCreator.interceptor.lastReadIndex = conversation.readIndex
        }
    }


    // 记录 Repo 中缓存的 ChatItem
    private val itemCreator: ChatItemCreator by lazy { ChatItemCreator(dataSource, msgItemFactory) }
    /**
     * Listeners are notified in HashSet iteration order, which is unspecified.
     */
    val listeners: MutableSet<ChatDataListener> = HashSet()

    // 群系统消息相关的所有 用户 id 和主动触发者
    private suspend fun getUidList(list: List<Message>): List<Long> {
        // May hold duplicates, because senders of referenced messages are appended without
        // checking.
        val uids = mutableListOf<Long>()
        dataSource.conversation.let {
            if (it.isSingleChat) {
                // In a single chat only the other party's uid is collected, not the senders.
                uids += ConversationManager.getYourUid(it.conversationId)
            } else if (it.isGroupChat) {
                // Collected in a set so that senders and system-message uids are deduplicated. For
                // a group with senders 7 and 9, each appears once here.
                val ids = hashSetOf<Long>()
                // The result of `map` is discarded; the lambda is run only for its additions to
                // `ids`.
                list.map { msg ->
                    ids.add(msg.sender)
                    ids.addAll(MessageParser.getSystemUidList(msg))
                }
                uids += ids
            }
        }
        list.forEach {
            val msgId = MessageParser.getReferenceMsgId(it)
            // For each message that references another, the original is looked up in this same
            // list, and its sender is added if found.
            if (msgId > 0) {
                MessageFinder.findFromLocal(list, msgId)?.also { origin ->
                    uids += origin.sender
                }
            }
        }
        return uids
    }

    // 统一使用这里作为 Conversation Getter
    private val conversation: Conversation
        get() = dataSource.conversation

    /**
     * Makes runs strictly sequential, so the two emissions of one run never interleave with
     * another run's.
     */
    private val loadMutex = Mutex()
    private suspend fun processMessagesInner(data: MessageDataSource.Data) {
        loadMutex.withLock {
            val start = System.currentTimeMillis()
            LogDelegator.e("ChatRepository", "processMessagesInner: --> start $data at $start")
            // Any other event can be cancelled partway through step 1 when a newer change arrives,
            // and its items are then never emitted.
            val ret = (data.event == MessageDataSource.Event.QUERY || data.event == MessageDataSource.Event.JUMP_TO_NEWEST).let { nonCancellable ->
                if (nonCancellable) {
                    // 查询和跳到最新的结果不随后续的消息变动被取消
                    withContext(NonCancellable) {
                        processMessagesInnerStep1(data)
                    }
                } else processMessagesInnerStep1(data)
            }
            // Runs only after step 1 has emitted, and refines the same item list.
            processMessagesInnerStep2(data, ret)
            LogDelegator.e("ChatRepository", "processMessagesInner: <-- done! $data, consume ${System.currentTimeMillis() - start} ms")
        }
    }

    /**
     * Uses only local user info so the first emission is not delayed. Building ChatData here makes
     * its init compute the scroll position against these exact items.
     */
    private suspend fun processMessagesInnerStep1(data: MessageDataSource.Data): List<ChatItem> {
        val his = withContext(Dispatchers.Default) {
            val start = System.currentTimeMillis()
            val messages = data.messages
            loadUserInfo(messages, true)
            val items = itemCreator.create(messages) // 创建

            val chatData = ChatData(data.event, items)
            chatData.emit()
            LogDelegator.d("ChatRepository", "processMessagesInnerStep1: done! $data, consume ${System.currentTimeMillis() - start} ms")
            items
        }
        return his
    }

    /**
     * The EXTERNAL event means this second ChatData keeps scrollPosition at -1, so the refresh
     * asks for no scroll.
     */
    private suspend fun processMessagesInnerStep2(data: MessageDataSource.Data, items: List<ChatItem>) {
        loadUserInfo(data.messages, false)
        val newItems = updateItemsUserInfo(items)
        // 消息变动
        ChatData(MessageDataSource.Event.EXTERNAL, newItems, "updateUserInfo").emit()
    }

    private suspend fun loadUserInfo(messages: List<Message>, onlyLocal: Boolean) = withContext(Dispatchers.IO) {
        val start = System.currentTimeMillis()
        UserCenter.loadUsers(getUidList(messages), onlyLocal)
        LogDelegator.i("ChatRepository", "loadUserInfo: consume ${System.currentTimeMillis() - start}")
    }

    /**
     * Copies the list so the list already emitted in step 1 is not mutated. Only UserMsgItems
     * whose avatar is hidden are replaced, and the creator's cache is updated with the same copy.
     */
    private suspend fun updateItemsUserInfo(items: List<ChatItem>) = withContext(Dispatchers.Default) {
        run {
            val newItems = ArrayList(items)
            val itemCreator = this@ChatRepository.itemCreator
            val start = System.currentTimeMillis()
            newItems.forEachIndexed { index, chatItem ->
                if (chatItem is UserMsgItem<*> && !chatItem.showAvatar) {
                    chatItem.shallowCopy()
                        .also { newItem ->
                            itemCreator.cachedItems[chatItem.id] = newItem
                            newItems[index] = newItem
                        }
                }
            }
            LogDelegator.d("ChatRepository", "updateItemsUserInfo: consume ${System.currentTimeMillis() - start}")
            newItems
        }
    }

    /**
     * Reads `conversation`, `itemCreator`, `pendingScrollIndex` and `host` once, at construction,
     * so the scroll fields reflect state at that moment.
     */
    inner class ChatData(
        val event: MessageDataSource.Event,
        val chats: List<ChatItem>,
        val from: String = ""
    ) {
        /**
         * Stays -1 for events that set no scroll target. Int.MAX_VALUE is used as the "newest"
         * target.
         */
        var scrollPosition: Int = -1
        var scrollOffset: Int = 0

        init {
            when (event) {
                MessageDataSource.Event.QUERY -> {
                    // Priority order is pending index, then saved scroll message, then unread
                    // divider. If none applies, the position remains Int.MAX_VALUE.
                    var position = Int.MAX_VALUE
                    var offset = 0
                    val lastScrollMsgIndex = ConversationManager.getLastScrollMsgIndex(conversation)
                    val lastScrollPositionAndOffset = ConversationManager.getLastScrollPositionAndOffset(conversation)
                    val unreadPosition = itemCreator.interceptor.dividerPosition
                    LogDelegator.d("ChatRepository", "setScrollPositionAfterQuery: lastScrollPositionAndOffset ${lastScrollPositionAndOffset.first}, ${lastScrollPositionAndOffset.second}")

                    if (pendingScrollIndex > 0) {
                        // Becomes -1 if no item carries the pending index.
                        position = findPositionByIndex(pendingScrollIndex)
                    } else if (lastScrollMsgIndex > 0) {
                        val found = findPositionByIndex(lastScrollMsgIndex)
                        // Example: the saved message is found at position 20 with a saved first
                        // value of 3, so position is 17 and the saved offset is applied. If the
                        // message is not found, position is -1.
                        position = if (found >= 0) found - lastScrollPositionAndOffset.first else -1
                        offset = lastScrollPositionAndOffset.second
                    } else if (unreadPosition >= 0) {
                        // Scrolls one above the divider: a divider at 5 gives 4, and a divider at
                        // 0 stays 0.
                        position = (unreadPosition - 1).coerceAtLeast(0)
                    }

                    scrollPosition = position
                    scrollOffset = offset
                    LogDelegator.d("ChatRepository", "setScrollPositionAfterQuery: $position, $offset")
                }
                MessageDataSource.Event.SEND -> {
                    // A sent message only pulls the list to the end if the user was already at the
                    // bottom.
                    if (host.isAtBottom()) {
                        scrollPosition = Int.MAX_VALUE
                    }
                }
                MessageDataSource.Event.JUMP_TO_NEWEST -> {
                    scrollPosition = Int.MAX_VALUE
                }
                else -> {

                }
            }
        }

        /**
         * Switches to Main and awaits each listener's suspend call in turn before calling the
         * next.
         */
        suspend fun emit() = withContext(Dispatchers.Main) {
            listeners.forEach { listener ->
                listener.onChatDataEmitted(this@ChatData)
            }
        }

        private fun findPositionByIndex(index: Long): Int {
            // Returns the item's own `position` field, not its index in `chats`. Yields -1 when no
            // MsgItem has that index.
            return (chats.firstOrNull { it is MsgItem && it.index == index } as MsgItem?)?.position ?: -1
        }

        override fun toString(): String {
            return "ChatData(messageEvent=$event, chats=${chats.size}, from=$from, scrollPosition=$scrollPosition, scrollOffset=$scrollOffset)"
        }
    }

    private inner class MessageObserver : MessageDataSource.Observer {
        override fun onHasNewerChanged(hasNewer: Boolean) {
            super.onHasNewerChanged(hasNewer)
            listeners.forEach { it.onHasNewerChanged(hasNewer) }
        }

        override fun onHasOlderChanged(hasOlder: Boolean) {
            super.onHasOlderChanged(hasOlder)
            listeners.forEach { it.onHasOlderChanged(hasOlder) }
        }

        override fun onMessageChanged(data: MessageDataSource.Data) {
            super.onMessageChanged(data)
            listeners.forEach { it.onMessageChanged(data) }
            when (data.event) {
                MessageDataSource.Event.QUERY -> {
                    markNewMsgDividerRead()
                }
                MessageDataSource.Event.EXTERNAL -> {
                    if (!host.isAtBottom()) {
                        markNewMsgDividerRead()
                    }
                }
                else -> {

                }
            }
            // The modified messages are appended before the previous run is cancelled, so they are
            // kept even if that run never finishes.
            scope.launch {
                itemCreator.messages.addAll(data.modify)
                // 取消并等待上一次处理结束，再处理本次变动
                messageJob?.cancelAndJoin()
                // Launched from inside the outer coroutine, so this job is a child of it and the
                // outer coroutine completes only after processing does.
                messageJob = launch {
                    processMessagesInner(data)
                }
            }
        }
    }

    /**
     * Must be declared above the init block, or it would still be null when registered.
     */
    private val observer = MessageObserver()

    init {
        dataSource.addObserver(observer)
    }
}
