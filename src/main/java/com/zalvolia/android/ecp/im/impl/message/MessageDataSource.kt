/*
 * Turns a per-conversation MessageModel into an observable message source. An init method
 * registers an anonymous MessageObserver on the model and adds the model to the shared listener
 * registries. The model's callbacks then clear the paging locks, refresh hasOlder/hasNewer and
 * broadcast Data snapshots to every registered Observer. Each Data carries the event, the full
 * current list (reversed from the model's order) and the messages that changed. One of the init
 * methods must run before any events arrive.
 */
package com.zalvolia.android.ecp.im.impl.message

import android.os.SystemClock
import app.callback.ImResultCallback
import app.im.core.handler.RequestDispatcher
import app.im.task.TaskExecutor
import app.im.sdk.core.internal.utils.ConversationObserverRegistry
import app.im.core.util.ImLogger
import app.im.readindex.ConversationCallback
import app.im.readindex.ConversationListModel
import app.im.readindex.MessageModel
import app.im.readindex.ImError
import app.im.readindex.InitLocationCallback
import app.im.readindex.LoadByIndexTask
import app.im.readindex.MessageListener
import app.im.readindex.ListenerRegistry
import app.im.readindex.MessagePage
import app.im.readindex.SendResult
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.im.core.model.Conversation
import com.bytedance.im.core.model.Message
import com.zalvolia.android.ecp.im.impl.conversation.ConversationUtils
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

class MessageDataSource(private val messageModel: MessageModel) {

    enum class Event {
        QUERY, LOAD_OLDER_SUCCESS, LOAD_OLDER_FAIL, LOAD_NEWER_SUCCESS, LOAD_NEWER_FAIL, ADD,
        SEND, GET, UPDATE, RECALL, DELETE, CLEAR, JUMP_TO_NEWEST, EXTERNAL
    }

    /**
     * Inner so the defaults can reach get() and observers. The messages default is evaluated when
     * the event is built, so it is a snapshot of the list at that moment, not a live view.
     */
    inner class Data(
        val event: Event,
        val messages: List<Message> = get(),
        val modify: List<Message> = emptyList(),
        val from: String = ""
    ) {
        /**
         * Wraps one changed message into modify, and a null message gives an empty modify.
         * messages still defaults to the whole list.
         */
        constructor(event: Event, message: Message?) : this(event, modify = message?.let { listOf(it) } ?: emptyList())

        /**
         * A null list gives an empty modify. Nullable MutableList arguments from the observer
         * callbacks resolve to this overload.
         */
        constructor(event: Event, messages: List<Message>?) : this(event, modify = messages ?: emptyList())

        /**
         * The observers are a CopyOnWriteArraySet, so an observer can add or remove itself during
         * dispatch. Dispatch runs on the caller's thread.
         */
        fun emit() {
            observers.forEach { it.onMessageChanged(this) }
        }

        override fun toString(): String {
            return "Data(event=$event, messages=${messages.size}, modify=${modify.size}, from=$from)"
        }
    }

    /**
     * Every method has an empty default, so an implementer overrides only what it needs.
     */
    interface Observer {
        fun onMessageChanged(data: Data) {}
        fun onHasNewerChanged(hasNewer: Boolean) {}
        fun onHasOlderChanged(hasOlder: Boolean) {}
    }

    /**
     * Set when a page request goes out and cleared only in onLoadOlder/onLoadNewer. Until that
     * callback arrives, further loads in the same direction are ignored.
     */
    private var isLoadingNewer = false
    private var isLoadingOlder = false
    var isQueried = false
        private set
    private val observers = CopyOnWriteArraySet<Observer>()
    private val conversationId = messageModel.conversationId
    /**
     * Both flags start true, so the first loadOlder/loadNewer goes through before any query has
     * reported the model's real state.
     */
    var hasNewer = true
        private set
    var hasOlder = true
        private set

    /**
     * Checks the in-memory list first and only then asks MessageModel by id. A failure resumes
     * with null, so callers see not-found and error the same way.
     */
    suspend fun get(msgId: Long): Message? = withContext(Dispatchers.IO) {
        // 先查内存
        val inMemory = get().firstOrNull { it.msgId == msgId }
        if (inMemory != null) return@withContext inMemory
        // 内存中没有时按 id 查询
        return@withContext suspendCancellableCoroutine<Message?> { cs ->
            MessageModel.queryMessageById(
                msgId,
                messageModel.internalModel,
                object : ImResultCallback<Message> {
                    // onSuccess may itself deliver null, which is passed through unchanged.
                    override fun onSuccess(t: Message?) = cs.resume(t)
                    override fun onFailure(e: ImError?) = cs.resume(null)
                }
            )
        }
    }

    /**
     * Builds a new reversed copy on every call. For example, a model list [c, b, a] is returned as
     * [a, b, c].
     */
    fun get(): List<Message> = messageModel.messageList.reversed()
    /**
     * Looked up again on every access rather than cached.
     */
    val conversation: Conversation get() = ConversationUtils.getConversation(conversationId)

    /**
     * The observer is registered before initNewest, so the resulting onQueryMessage is delivered.
     */
    fun initEndOfNewest() {
        initMessageObserver()
        messageModel.pageSize = INIT_PAGE_SIZE
        messageModel.initNewest()
    }

    /**
     * Tagging the request with INIT_FROM_JUMP_TO_NEWEST makes onQueryMessage emit JUMP_TO_NEWEST
     * instead of QUERY. No observer is registered here, so an init method must already have run.
     */
    fun jumpToNewest() {
        messageModel.loadAroundNewest(INIT_PAGE_SIZE, INIT_FROM_JUMP_TO_NEWEST, null)
    }

    fun initCenterOf(index: Long) {
        initMessageObserver()
        // Loads a larger window (40, twice INIT_PAGE_SIZE) so the target index has messages on
        // both sides.
        messageModel.pageSize = 40
        ImLogger.info("MessageModel initMessageListByIndex index=$index")
        // Returns while a local DB query is in flight, without emitting anything. The observer
        // registered above stays in place.
        if (messageModel.isLocalDbQuerying) {
            ImLogger.info("MessageModel initMessageListByIndex mLocalDBQuerying, return")
            return
        }
        // Marked busy before the task is submitted, so a second call made meanwhile takes the
        // early return.
        messageModel.isLocalDbQuerying = true
        messageModel.queryStartTime = SystemClock.uptimeMillis()
        TaskExecutor.submit(
            LoadByIndexTask(messageModel, index),
            InitLocationCallback(messageModel, index, null)
        )
    }

    private fun fetchHasOlder(): Boolean = !messageModel.noOlderMessages

    private fun fetchHasNewer(): Boolean = !messageModel.noNewerMessages

    /**
     * Notifies observers even when the value has not changed.
     */
    private fun refreshOlderFlag() {
        hasOlder = fetchHasOlder()
        observers.forEach { it.onHasOlderChanged(hasOlder) }
        LogDelegator.d(TAG, "refreshOlderFlag: $hasOlder")
    }

    private fun refreshNewerFlag() {
        hasNewer = fetchHasNewer()
        observers.forEach { it.onHasNewerChanged(hasNewer) }
        LogDelegator.d(TAG, "refreshNewerFlag: $hasNewer")
    }

    fun refresh(from: String) {
        val msgs = get()
        // Passes the whole list as both messages and modify, so observers redraw everything.
        Data(Event.EXTERNAL, msgs, msgs, from).emit()
    }

    fun addObserver(observer: Observer) {
        observers += observer
    }

    fun removeObserver(observer: Observer): Boolean = observers.remove(observer)

    /**
     * Quietly does nothing when there are no older messages or a load is already running.
     */
    fun loadOlder(from: String = "") {
        if (hasOlder && !isLoadingOlder) {
            isLoadingOlder = true
            LogDelegator.d(TAG, "loadOlder: from $from")
            messageModel.loadOlderPage()
        }
    }

    fun loadNewer(from: String = "") {
        if (hasNewer && !isLoadingNewer) {
            isLoadingNewer = true
            LogDelegator.d(TAG, "loadNewer: from $from")
            messageModel.loadNewerPage()
        }
    }

    private fun initMessageObserver() {
        // Each init call builds a new wrapper and replaces messageModel.messageObserver, so only
        // the latest wrapper receives callbacks.
        val messageObserverWrapper = object : MessageObserver("MessagesDataSource") {

            override fun onGetMessage(list: MutableList<Message>?, oldF: Int, page: MessagePage?) {
                super.onGetMessage(list, oldF, page)
                Data(Event.GET, list).emit()
            }

            override fun onLoadOlder(list: MutableList<Message>?, success: Boolean) {
                super.onLoadOlder(list, success)
                // The lock is cleared before refreshOlderFlag notifies observers, so an observer
                // that reacts by calling loadOlder is not blocked.
                isLoadingOlder = false
                refreshOlderFlag()
                // An empty page counts as a failure even when success is true.
                if (list.isNullOrEmpty() || !success) {
                    Data(Event.LOAD_OLDER_FAIL, list).emit()
                } else {
                    // the page is the change; the event's messages stay the whole list
                    Data(Event.LOAD_OLDER_SUCCESS, modify = list).emit()
                }
            }

            override fun onLoadNewer(list: MutableList<Message>?, success: Boolean) {
                super.onLoadNewer(list, success)
                isLoadingNewer = false
                refreshNewerFlag()
                if (list.isNullOrEmpty() || !success) {
                    Data(Event.LOAD_NEWER_FAIL, list).emit()
                } else {
                    Data(Event.LOAD_NEWER_SUCCESS, modify = list).emit()
                }
            }

            override fun onQueryMessage(list: MutableList<Message>?, cid: Int, source: String?) {
                super.onQueryMessage(list, cid, source)
                // isQueried turns true before the flags and events go out, so observers reading it
                // during dispatch see true.
                isQueried = true
                refreshOlderFlag()
                refreshNewerFlag()
                // Only a query started by jumpToNewest carries this source.
                if (source == INIT_FROM_JUMP_TO_NEWEST) {
                    Data(Event.JUMP_TO_NEWEST).emit()
                } else {
                    Data(Event.QUERY).emit()
                }
            }

            override fun onSendMessage(type: Int, msg: Message?, sendResult: SendResult?) {
                super.onSendMessage(type, msg, sendResult)
                Data(Event.SEND, msg).emit()
            }

            override fun onAddMessage(type: Int, msg: Message?) {
                super.onAddMessage(type, msg)
                Data(Event.ADD, msg).emit()
            }

            override fun onDelMessage(msg: Message?) {
                super.onDelMessage(msg)
                Data(Event.DELETE, msg).emit()
            }

            override fun onRecallMessage(msg: Message?) {
                super.onRecallMessage(msg)
                Data(Event.RECALL, msg).emit()
            }

            // CLEAR is emitted whatever the result, with an empty modify.
            override fun onClearMessage(conversationId: String?, result: Boolean) {
                super.onClearMessage(conversationId, result)
                Data(Event.CLEAR).emit()
            }

            override fun onUpdateMessage(
                messageList: MutableList<Message>?,
                extendValues: MutableMap<String, MutableMap<String, String>>?,
                updateSource: Int
            ) {
                super.onUpdateMessage(messageList, extendValues, updateSource)
                Data(Event.UPDATE, messageList).emit()
            }
        }
        ImLogger.info("MessageModel register, autoGetConversationInfo:" + true)
        messageModel.messageObserver = messageObserverWrapper
        //监听消息的变化
        val registry = ConversationObserverRegistry.getInstance()
        // Gets or creates this conversation's listener list and adds the model only once. Writing
        // the list back is what stores a newly created list in the registry.
        val messageListeners: MutableList<MessageListener> =
            registry.messageListeners[messageModel.conversationId] ?: ArrayList()
        if (!messageListeners.contains(messageModel)) {
            messageListeners.add(messageModel)
        }
        registry.messageListeners[messageModel.conversationId] = messageListeners
        ConversationListModel.getInstance()
        RequestDispatcher.getInstance().fetchConversation(messageModel.conversationId)
        // The conversation callback is registered the same deduplicated way, but only when the
        // model asks for conversation info.
        if (messageModel.isNeedGetConInfo) {
            val conversationRegistry = ConversationObserverRegistry.getInstance()
            val callback = messageModel.conversationCallback
            val conversationListeners: MutableList<ConversationCallback> =
                conversationRegistry.conversationListeners[messageModel.conversationId] ?: ArrayList()
            if (!conversationListeners.contains(callback)) {
                conversationListeners.add(callback)
            }
            conversationRegistry.conversationListeners[messageModel.conversationId] = conversationListeners
        }
        ListenerRegistry.getInstance().listeners.add(this.messageModel)
    }

    companion object {
        /**
         * First-page size for initNewest and jumpToNewest.
         */
        const val INIT_PAGE_SIZE = 20
        const val PRELOAD_PAGE_SIZE = 30
        /**
         * Compared against onQueryMessage's source to tell a jump apart from an ordinary query.
         */
        private const val INIT_FROM_JUMP_TO_NEWEST = "MessagesDataSource:jump_to_newest"
        private const val TAG = "MessagesDataSource"
    }
}
