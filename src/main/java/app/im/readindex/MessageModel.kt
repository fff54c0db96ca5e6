package app.im.readindex

import app.callback.ImResultCallback
import app.im.core.handler.ParticipantReadIndexHandler
import app.im.core.handler.RequestDispatcher
import app.im.db.ImDbUtils
import app.platform.im.sdk.internal.request.ConversationMonitorInfo
import com.bytedance.im.core.proto.GetConversationParticipantsReadIndexV3RequestBody
import com.bytedance.im.core.proto.RequestBody
import base.im.sdk.core.account.AccountProxy
import app.im.core.handler.MarkMessageHandler
import app.im.core.handler.MarkMessageResult
import app.im.core.handler.SendMessageHandler
import app.im.core.handler.SendRequest
import app.im.sync.MessagesByConversationHandler
import com.bytedance.im.core.proto.MessageBody
import com.bytedance.im.core.model.LocalPropertyItem
import com.bytedance.im.core.model.ModifyMsgPropertyMsg
import com.bytedance.im.core.proto.ActionType
import com.bytedance.im.core.proto.OPERATION_TYPE
import com.bytedance.im.core.model.Conversation
import com.bytedance.im.core.model.Message
import app.im.sdk.core.internal.utils.ConversationObserverRegistry
import java.util.concurrent.ConcurrentHashMap

/**
 * The IM SDK's message model of one open conversation: its messages, newest first, as the chat's
 * data source pages them, and the [messageObserver] it hands each change of them to. It listens
 * to its conversation's messages once the data source registers it.
 *
 * The companion keeps the messages of each conversation on this device, by uuid, and tells each
 * conversation's message listeners of every change.
 */
class MessageModel(@JvmField val conversationId: String) : MessageListener, MessageListListener {
    /** What the SDK's message queries take as the model asking. */
    val internalModel: MessageModel get() = this
    @JvmField
    val messageList: MutableList<Message> = ArrayList()
    @JvmField
    var pageSize = 20
    @JvmField
    var isLocalDbQuerying = false
    @JvmField
    var queryStartTime = 0L
    @JvmField
    var firstLoadReported = false
    /**
     * Whether older or newer messages than the loaded ones are kept (or, older ones, may be on the
     * server): every message kept on this device is loaded at once from the newest, so there are
     * none kept unless a jump to a message loaded a page around it.
     */
    @JvmField
    var hasOlder = false
    /** Whether the server answered that it holds no older messages than the ones kept here. */
    private var serverHasNoOlder = false
    @JvmField
    var hasNewer = false
    val noOlderMessages get() = !hasOlder
    val noNewerMessages get() = !hasNewer
    val conversation: Conversation? get() = ConversationListModel.getInstance().getConversation(conversationId)
    /** The newest loaded message, from which a load up to the conversation's last message starts. */
    val currentMessage: Message? get() = messageList.firstOrNull()
    var messageObserver: MessageListener? = null
    var isNeedGetConInfo = false
    val conversationCallback = ConversationCallback { }
    /** Whether the chat is open, and when its members' read indexes were last asked for. */
    var open = true
    var lastTime = 0L
    val pendingReadStatusRequests = ArrayList<Pair<Message, ImResultCallback<*>>>()

    fun addPendingReadStatusRequest(message: Message, callback: ImResultCallback<*>) {
        pendingReadStatusRequests.add(message to callback)
    }

    /** The read state of the conversation's members, by user id. */
    @JvmField
    val memberReadIndexes: MutableMap<Long, MemberReadIndex> = ConcurrentHashMap()

    /** Fills the members' read state from the IM database while it is empty; true if it changed. */
    fun initMemberReadIndexes(conversationId: String): Boolean {
        if (memberReadIndexes.isNotEmpty()) return false
        val stored = ImDbUtils.loadMemberReadIndexMap(conversationId, null) ?: return false
        memberReadIndexes.putAll(stored)
        return stored.isNotEmpty()
    }

    /** Asks the server again for the members' read indexes and hands them on to the message's read receipt. */
    fun fetchMembers(conversationId: String, message: Message, callback: ImResultCallback<*>?) {
        @Suppress("UNCHECKED_CAST")
        val request = ParticipantReadIndexHandler(MessageLoadCallback(this, message, callback as ImResultCallback<Any>?))
        val conversation = ConversationListModel.getInstance().getConversation(conversationId)
        if (conversation != null && !conversation.isLocal) {
            val body = GetConversationParticipantsReadIndexV3RequestBody.Builder().apply {
                conversation_short_id = conversation.conversationShortId
                conversation_type = conversation.conversationType
                conversation_id = conversation.conversationId
            }.build()
            request.send(conversation.inboxType, RequestBody.Builder().apply { participants_read_index_body = body }.build(), null, conversation)
        } else {
            request.failWithResponse(ConversationMonitorInfo.withCode(-1017))
        }
    }

    fun handleLoadFailure(message: Message, callback: ImResultCallback<*>?) {
        callback?.onFailure(ImError.fromCode(-1015))
    }

    /**
     * Loads the kept messages again, newest first: the newest [size] of them, else (with older ones
     * left) those from the oldest loaded one on, else all; older ones are left while more are kept
     * or the server may hold some.
     */
    private fun reload(size: Int = -1) {
        val messages = getMessages(conversationId).reversed()
        val oldest = messageList.lastOrNull()?.orderIndex
        val loaded = when {
            size >= 0 -> messages.take(size)
            oldest != null && hasOlder -> messages.filter { it.orderIndex >= oldest }
            else -> messages
        }
        messageList.clear()
        messageList.addAll(loaded)
        hasOlder = messages.size > loaded.size || !serverHasNoOlder
    }

    fun initNewest() = loadAroundNewest(pageSize, "", null)

    fun loadAroundNewest(size: Int, from: String, callback: ImResultCallback<List<Message>>?) {
        reload(size)
        messageObserver?.onQueryMessage(messageList.toMutableList(), 0, from)
        callback?.onSuccess(messageList)
        refreshConversation(conversationId)
    }

    /**
     * The next older page: the older messages kept here than the loaded ones, newest first; when
     * none are kept, the server's page of older ones ([pullOlder]), unless it has answered none.
     */
    fun loadOlderPage() {
        val older = keptOlder()
        if (older.isEmpty() && !serverHasNoOlder) {
            pullOlder()
            return
        }
        showOlder(older)
    }

    private fun keptOlder(): List<Message> {
        val oldest = messageList.lastOrNull()?.orderIndex ?: Long.MAX_VALUE
        return getMessages(conversationId).filter { it.orderIndex < oldest }.takeLast(pageSize).reversed()
    }

    private fun showOlder(older: List<Message>) {
        messageList.addAll(older)
        hasOlder = !serverHasNoOlder || getMessages(conversationId).any { it.orderIndex < (messageList.lastOrNull()?.orderIndex ?: 0) }
        // The flag reports the page as loaded; the observer reads hasOlder itself.
        messageObserver?.onLoadOlder(older.toMutableList(), true)
    }

    /**
     * Asks the server for the page of messages just older than the oldest loaded one (the newest
     * page when none is loaded): [MessagesByConversationHandler] keeps them here, and they are
     * shown as the older page; a page that brings none older means the server holds no older ones.
     */
    private fun pullOlder() {
        val inbox = conversation?.inboxType ?: 0
        MessagesByConversationHandler(inbox, object : ImResultCallback<MessageBody> {
            override fun onSuccess(newest: MessageBody?) {
                val older = keptOlder()
                if (newest == null || older.isEmpty()) {
                    serverHasNoOlder = true
                }
                showOlder(older)
            }

            override fun onFailure(error: ImError?) {
                messageObserver?.onLoadOlder(mutableListOf(), false)
            }
        }).requestMessages(inbox, conversationId, 0L, inbox, messageList.lastOrNull()?.index ?: 0L)
    }

    /** The newer messages kept here than the loaded ones, as the next newer page. */
    fun loadNewerPage() {
        val newest = messageList.firstOrNull()?.orderIndex ?: Long.MIN_VALUE
        val newer = getMessages(conversationId).filter { it.orderIndex > newest }.take(pageSize).reversed()
        messageList.addAll(0, newer)
        hasNewer = getMessages(conversationId).any { it.orderIndex > (messageList.firstOrNull()?.orderIndex ?: 0) }
        // The flag reports the page as loaded; the observer reads hasNewer itself.
        messageObserver?.onLoadNewer(newer.toMutableList(), true)
    }

    fun loadOlderMessageList() = loadOlderPage()

    fun loadNewerMessageList() = loadNewerPage()

    /** Asks the server again for the conversation (its sync brings the messages the device lacks). */
    fun requestHistoryMessage() = RequestDispatcher.getInstance().fetchConversation(conversationId)

    fun requestNewerMessage() = RequestDispatcher.getInstance().fetchConversation(conversationId)

    /** Marks the conversation read up to its newest message, as the opened chat shows it. */
    fun refreshConversation(conversationId: String) = SendRequest.markRead(ConversationListModel.getInstance().getConversation(conversationId))

    override fun onSendMessageAsyncResp(message: Message?, localIsInsert: Boolean) {
        reload()
        messageObserver?.onSendMessageAsyncResp(message, localIsInsert)
    }

    override fun onSendMessage(status: Int, message: Message?, sendResult: SendResult?) {
        reload()
        messageObserver?.onSendMessage(status, message, sendResult)
    }

    override fun onDelMessage(message: Message?) {
        reload()
        messageObserver?.onDelMessage(message)
    }

    override fun onRecallMessage(message: Message?) {
        reload()
        messageObserver?.onRecallMessage(message)
    }

    override fun onUpdateMessage(messages: MutableList<Message>?, indicesMap: MutableMap<String, MutableMap<String, String>>?, responseCode: Int) {
        reload()
        messageObserver?.onUpdateMessage(messages, indicesMap, responseCode)
    }

    override fun onAddMessage(responseCode: Int, message: Message?) {
        reload()
        messageObserver?.onAddMessage(responseCode, message)
    }

    override fun onQueryMessage(messages: MutableList<Message>?, responseCode: Int, conversationId: String?) {
        messageObserver?.onQueryMessage(messages, responseCode, conversationId)
    }

    override fun onLoadNewer(messages: MutableList<Message>?, hasNew: Boolean) {
        messageObserver?.onLoadNewer(messages, hasNew)
    }

    override fun onLoadOlder(messages: MutableList<Message>?, hasMore: Boolean) {
        messageObserver?.onLoadOlder(messages, hasMore)
    }

    override fun onGetMessage(messages: MutableList<Message>?, responseCode: Int, pageOption: MessagePage?) {
        messageObserver?.onGetMessage(messages, responseCode, pageOption)
    }

    override fun onGetModifyPropertyMsg(
        message: Message?,
        oldMap: MutableMap<String, MutableList<LocalPropertyItem>>?,
        newMap: MutableMap<String, MutableList<LocalPropertyItem>>?,
    ) {
        reload()
        messageObserver?.onGetModifyPropertyMsg(message, oldMap, newMap)
    }

    /** New read infos: this conversation's messages among them are shown again with them. */
    override fun onMessages(list: List<MessageReadInfo>) {
        val ids = list.filter { it.conversationId == conversationId }.map { it.messageId }.toSet()
        val changed = messageList.filter { it.msgId in ids }
        if (changed.isNotEmpty()) {
            messageObserver?.onUpdateMessage(changed.toMutableList(), null, 0)
        }
    }

    override fun onSendModifyPropertyMsg(resultCode: Int, modifyMsgPropertyMsg: ModifyMsgPropertyMsg?) {
        messageObserver?.onSendModifyPropertyMsg(resultCode, modifyMsgPropertyMsg)
    }

    companion object {
        /** Messages newest first, by order index. */
        @JvmField
        val DESCENDING_INDEX: Comparator<Message> = compareByDescending { it.orderIndex }

        /** The indexes of the given messages, in their order. */
        @JvmStatic
        fun extractIndexes(model: MessageModel, messages: List<Message>): List<Long> = messages.map { it.index }

        /**
         * The members other than the message's sender who have read it (read index at or past the
         * message's index) and those who have not, as the read receipt shows them.
         */
        @JvmStatic
        fun buildResultPair(manager: MessageModel, message: Message, reads: Map<*, *>): android.util.Pair<List<Long>, List<Long>> {
            val read = ArrayList<Long>()
            val unread = ArrayList<Long>()
            for (value in reads.values) {
                val member = value as? MemberReadIndex ?: continue
                if (member.uid == message.sender) continue
                if (member.readIndex >= message.index) read += member.uid else unread += member.uid
            }
            return android.util.Pair(read, unread)
        }

        private val messagesByConversation = ConcurrentHashMap<String, MutableMap<String, Message>>()

        /** The message listeners of the conversation (its open chat's message model). */
        private fun listenersOf(conversationId: String?): List<MessageListener> =
            ConversationObserverRegistry.getInstance().messageListeners[conversationId].orEmpty()

        /** The messages of a conversation kept here, oldest first. */
        @JvmStatic
        fun getMessages(conversationId: String): List<Message> {
            return messagesByConversation[conversationId]?.values.orEmpty().sortedBy { it.orderIndex }
        }

        /**
         * Keeps the message's new state (its local caches, send state, ext) and tells the listeners;
         * a conversation whose last message it is shows it too. The callback gets the message.
         */
        @JvmStatic
        fun updateMessage(message: Message, callback: ImResultCallback<Message>?) {
            val conversationId = message.conversationId
            if (conversationId != null) {
                messagesByConversation.getOrPut(conversationId) { ConcurrentHashMap() }[message.uuid] = message
                val conversation = ConversationListModel.getInstance().getConversation(conversationId)
                if (conversation != null && conversation.lastMessage?.uuid == message.uuid) {
                    conversation.lastMessage = message
                    ConversationListModel.getInstance().notifyConversationChanged(conversation, 0)
                }
            }
            for (listener in listenersOf(message.conversationId)) {
                listener.onUpdateMessage(listOf(message), null, 0)
            }
            callback?.onSuccess(message)
        }

        /** A message of the conversation by its server id; -1017 when it is not kept here. */
        @JvmStatic
        fun getMessage(msgId: Long, conversation: Conversation, callback: ImResultCallback<Message>) {
            val message = findByServerId(conversation.conversationId, msgId)
                ?: conversation.lastMessage?.takeIf { it.msgId == msgId }
            if (message != null) {
                callback.onSuccess(message)
            } else {
                callback.onFailure(ImError.fromCode(-1017))
            }
        }

        /** A message by its server id, in any conversation kept here; -1017 when there is none. */
        @JvmStatic
        fun queryMessageById(msgId: Long, model: Any?, callback: ImResultCallback<Message>) {
            val message = messagesByConversation.keys.firstNotNullOfOrNull { findByServerId(it, msgId) }
            if (message != null) {
                callback.onSuccess(message)
            } else {
                callback.onFailure(ImError.fromCode(-1017))
            }
        }

        /**
         * Sends a message: it is kept as sending (status 1) and shown at once, then sent through
         * [SendMessageHandler]; the callback gets the sent message or the failure.
         */
        @JvmStatic
        fun sendMessage(message: Message, callback: ImResultCallback<Message>?) {
            message.msgStatus = 1
            keep(message)
            ConversationListModel.getInstance().getConversation(message.conversationId)?.let {
                it.lastMessage = message
                ConversationListModel.getInstance().notifyConversationChanged(it, 0)
            }
            for (listener in listenersOf(message.conversationId)) {
                listener.onSendMessageAsyncResp(message, true)
            }
            SendMessageHandler(callback).sendMessage(message)
        }

        /**
         * The messages of a conversation that a sync brought (oldest first): one kept here already
         * (by its server id; for the user's own message, else the oldest message this device is
         * sending or sent whose server id it has not got yet) takes the server's id, index and
         * state, the others are kept as new.
         * The listeners are told of the new ones as added, of the changed ones as updated.
         */
        @JvmStatic
        fun onSynced(conversationId: String, synced: List<Message>, self: Long) {
            for (message in synced) {
                val kept = findByServerId(conversationId, message.msgId)
                    ?: getMessages(conversationId).firstOrNull {
                        message.sender == self && it.sender == self && it.msgId == 0L && (it.msgStatus == 1 || it.msgStatus == 2)
                    }
                if (kept == null) {
                    keep(message)
                    for (listener in listenersOf(conversationId)) {
                        listener.onAddMessage(0, message)
                    }
                } else if (kept.msgId != message.msgId || kept.msgStatus != message.msgStatus) {
                    kept.msgId = message.msgId
                    kept.index = message.index
                    kept.orderIndex = message.orderIndex
                    kept.msgStatus = message.msgStatus
                    updateMessage(kept, null)
                }
            }
        }

        /** The server's answer to a sent message: the listeners are told its new state. */
        @JvmStatic
        fun onSent(message: Message, sent: Boolean) {
            keep(message)
            for (listener in listenersOf(message.conversationId)) {
                listener.onSendMessage(if (sent) 0 else -1, message, SendResult())
            }
        }

        /** Marks (or unmarks) a message of the conversation by its server id, as the server takes it. */
        @JvmStatic
        fun markMessage(
            conversationId: String, conversationShortId: Long, conversationType: Int, msgId: Long, mark: Boolean,
            actionType: ActionType, time: Long, tag: Long, callback: ImResultCallback<MarkMessageResult>?,
        ) {
            val message = findByServerId(conversationId, msgId)
            if (message == null) {
                callback?.onFailure(ImError.fromCode(-1017))
                return
            }
            val inboxType = ConversationListModel.getInstance().getConversation(conversationId)?.inboxType ?: 0
            MarkMessageHandler(callback).mark(
                inboxType, conversationId, conversationShortId, conversationType, msgId, time, MarkMessageResult(message, mark, actionType, tag),
            )
        }

        /** The server took a mark: the listeners see the message again. */
        @JvmStatic
        fun markMessage(message: Message, result: MarkMessageResult) {
            updateMessage(message, null)
        }

        /**
         * A change of a message's properties that the server took: each item is added (replacing one
         * with the same idempotent id) or removed, and the listeners get the maps before and after.
         */
        @JvmStatic
        fun modifyProperty(msg: ModifyMsgPropertyMsg) {
            val message = messagesByConversation[msg.conversationId]?.get(msg.clientMessageId)
                ?: findByServerId(msg.conversationId, msg.serverMessageId) ?: return
            val oldMap = message.propertyItemListMap.orEmpty()
            val newMap = oldMap.mapValues { ArrayList(it.value) }.toMutableMap<String, List<LocalPropertyItem>>()
            for (content in msg.propertyContents) {
                val items = (newMap[content.key] ?: emptyList()).filter { it.idempotent_id != content.idempotent_id }.toMutableList()
                if (content.operation == OPERATION_TYPE.ADD_PROPERTY_ITEM) {
                    items.add(LocalPropertyItem().apply {
                        msgUuid = message.uuid
                        conversationId = message.conversationId
                        uid = AccountProxy.getInstance().uid
                        create_time = System.currentTimeMillis()
                        idempotent_id = content.idempotent_id
                        key = content.key
                        value = content.value
                    })
                }
                if (items.isEmpty()) newMap.remove(content.key) else newMap[content.key] = items
            }
            message.propertyItemListMap = newMap
            for (listener in listenersOf(message.conversationId)) {
                listener.onGetModifyPropertyMsg(message, oldMap, newMap)
            }
            updateMessage(message, null)
        }

        /** Takes a message off this device; the listeners are told when [notify] is set. */
        @JvmStatic
        fun deleteMessage(message: Message, notify: Boolean) {
            messagesByConversation[message.conversationId]?.remove(message.uuid)
            message.isDeleted = true
            if (notify) {
                for (listener in listenersOf(message.conversationId)) {
                    listener.onDelMessage(message)
                }
            }
        }

        /** The kept message becomes recalled; false when it is not kept here. */
        @JvmStatic
        fun recallMessage(message: Message): Boolean {
            val kept = messagesByConversation[message.conversationId]?.get(message.uuid) ?: return false
            kept.isRecalled = true
            return true
        }

        /**
         * A message that a page from the server brought: the one kept here with its server id
         * stands for it, else it is kept (the model that asked shows it as an older page).
         */
        @JvmStatic
        fun keepFromServer(message: Message): Message {
            return findByServerId(message.conversationId, message.msgId) ?: message.also { keep(it) }
        }

        private fun keep(message: Message) {
            messagesByConversation.getOrPut(message.conversationId) { ConcurrentHashMap() }[message.uuid] = message
        }

        private fun findByServerId(conversationId: String, msgId: Long): Message? {
            return messagesByConversation[conversationId]?.values?.firstOrNull { it.msgId == msgId }
        }
    }
}
