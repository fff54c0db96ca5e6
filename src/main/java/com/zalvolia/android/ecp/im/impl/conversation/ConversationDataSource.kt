/*
 * Keeps a process-wide set of observers and passes on conversation list changes from the IM SDK's
 * list model as Data snapshots. init registers an SDK listener and starts a query. Each SDK
 * create, delete or update callback becomes an Event carrying the changed conversation id. Query
 * results, and each newly added observer, trigger a QUERYING or QUERIED push. Unless given a list,
 * Data reads the model's current list when built. release undoes init by removing its observer and
 * the SDK listener.
 */
package com.zalvolia.android.ecp.im.impl.conversation

import android.os.Handler
import android.os.Looper
import app.im.core.listener.IMClient
import app.im.readindex.ConversationListModel
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.im.core.model.Conversation
import com.zalvolia.android.ecp.im.impl.init.IMInitImpl

object ConversationDataSource {
    private const val TAG = "ConversationDataSource"

    @Suppress("CanBeParameter")
    class Data(
            val event: Event,
            val conversations: List<Conversation> = ConversationDataSource.get(),
            val modify: List<String> = emptyList(),
            // 携带额外信息
            val from: String = ""
    ) {
        /**
         * A null conversation gives an empty modify list, and the conversation list still defaults
         * to the model's current contents.
         */
        constructor(event: Event, conversation: Conversation?) :
                this(
                        event, modify = if (conversation == null) {
                    emptyList()
                } else {
                    listOf(conversation.conversationId)
                }
                )

        /**
         * Observers are called in HashSet order on whichever thread emits.
         */
        fun emit() {
            ConversationDataSource.observers.forEach {
                it.onChanged(this)
            }
        }

        override fun toString(): String {
            return "Data(event=$event, conversations=${conversations.size}, modify=${modify.size}, from=$from)"
        }
    }

    enum class Event {
        QUERYING, // 早于 IMInitImpl.inited时query，数据为空，表示尚未查询
        QUERIED, // 查询完毕以后，去监听的时候推送查询完毕
        UPDATE,
        CREATE,
        DELETE,
        EXTERNAL,
    }

    fun interface Observer {
        fun onChanged(data: Data)
    }

    private val observers = HashSet<Observer>()

    private val handler = Handler(Looper.getMainLooper())

    @Suppress("SpellCheckingInspection")
    private val conversationObserver = object : ConversationListObserver(TAG) {
        override fun onCreateConversation(conversation: Conversation?) {
            super.onCreateConversation(conversation)
            Data(Event.CREATE, conversation).emit()
        }

        override fun onDeleteConversation(conversation: Conversation?) {
            super.onDeleteConversation(conversation)
            Data(Event.DELETE, conversation).emit()
        }

        override fun onQueryConversation(conversations: Map<String, Conversation>?) {
            super.onQueryConversation(conversations)
            loadConversationListWhenInitializing()
            emitQueryData("sdk")
        }

        override fun onUpdateConversation(conversation: Conversation?, modify: Int) {
            super.onUpdateConversation(conversation, modify)
            Data(Event.UPDATE, conversation).emit()
        }
    }

    private var isQueried = false
    private fun emitQueryData(from: String) {
        // The list counts as queried once IM init has finished or the model already holds
        // conversations; until then observers get an empty QUERYING snapshot.
        isQueried = IMInitImpl.inited() || get().isNotEmpty()
        if (isQueried.not()) {
            Data(Event.QUERYING, emptyList(), emptyList()).emit()
        } else {
            Data(Event.QUERIED, from = from).emit()
        }
    }

    private var initObserver: Observer? = null

    /**
     * The optional observer is kept so that release can remove it. Adding it already pushes a
     * snapshot, before the query result arrives.
     */
    fun init(observer: Observer? = null) {
        initObserver = observer
        if (observer != null) addObserver(observer)
        ConversationListModel.getInstance().addConversationListener(conversationObserver)
        ConversationListModel.getInstance().queryConversations()
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun addObserver(observer: Observer) {
        observers += observer
        // A new observer causes a push to every registered observer, not only to the new one.
        emitQueryData("addObserver")
    }

    fun removeObserver(observer: Observer) = observers.remove(observer)

    fun get(): List<Conversation> {
        return ConversationListModel.getInstance().conversations
    }

    fun isEmpty(): Boolean {
        return get().isEmpty()
    }

    fun release() {
        initObserver?.let { removeObserver(it) }
        ConversationListModel.getInstance().removeConversationListener(conversationObserver)
    }

    private fun loadConversationListWhenInitializing() {
        // If the query result arrives before IM init is done, a full list load is scheduled on the
        // main looper five seconds later.
        val notInited = !IMInitImpl.inited()
        LogDelegator.i(TAG, "loadConversationListWhenInitializing, $notInited")
        if (notInited) {
            handler.postDelayed({
                val manager = ConversationListModel.getInstance()
                IMClient.getInstance().getOptions()
                manager.loadConversationList(true)
            }, 5000L)
        }
    }

    /**
     * Lets outside code push an EXTERNAL event with the current list and its own changed ids.
     */
    fun update(modify: List<String>, from: String) {
        Data(Event.EXTERNAL, get(), modify, from).emit()
    }
}
