package app.im.readindex

import app.callback.Callback2
import com.bytedance.im.core.model.Conversation
import com.bytedance.im.core.model.Message
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The IM SDK's message model: the messages of each conversation kept on this device, by uuid, and
 * the message listeners told of each change.
 */
object ConversationManager3 {
    private val messagesByConversation = ConcurrentHashMap<String, MutableMap<String, Message>>()

    @JvmField
    val listeners = CopyOnWriteArrayList<MessageListener>()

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
    fun updateMessage(message: Message, callback: Callback2<Message>?) {
        val conversationId = message.conversationId
        if (conversationId != null) {
            messagesByConversation.getOrPut(conversationId) { ConcurrentHashMap() }[message.uuid] = message
            val conversation = ConversationManager2.getInstance().getConversation(conversationId)
            if (conversation != null && conversation.lastMessage?.uuid == message.uuid) {
                conversation.lastMessage = message
                ConversationManager2.getInstance().notifyConversationChanged(conversation, 0)
            }
        }
        for (listener in listeners) {
            listener.onUpdateMessage(listOf(message), null, 0)
        }
        callback?.onSuccess(message)
    }

    /** A message of the conversation by its server id; -1017 when it is not kept here. */
    @JvmStatic
    fun getMessage(msgId: Long, conversation: Conversation, callback: Callback2<Message>) {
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
    fun queryMessageById(msgId: Long, model: Any?, callback: Callback2<Message>) {
        val message = messagesByConversation.keys.firstNotNullOfOrNull { findByServerId(it, msgId) }
        if (message != null) {
            callback.onSuccess(message)
        } else {
            callback.onFailure(ImError.fromCode(-1017))
        }
    }

    private fun findByServerId(conversationId: String, msgId: Long): Message? {
        return messagesByConversation[conversationId]?.values?.firstOrNull { it.msgId == msgId }
    }
}
