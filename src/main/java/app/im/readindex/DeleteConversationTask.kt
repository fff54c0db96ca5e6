package app.im.readindex

import app.callback.ImResultCallback
import app.im.core.listener.IMClient

/**
 * Deletes a conversation on this device: it leaves the conversation list and its observers are
 * told, and the sync leaves it out until a newer message comes; the callback gets its id, or -1017
 * for a conversation not in the list.
 */
class DeleteConversationTask(
    private val callback: ImResultCallback<String>?,
    private val conversationId: String,
    private val local: Boolean,
) {
    fun run(manager: ConversationListModel) {
        val conversation = manager.conversationMap.remove(conversationId)
        if (conversation == null) {
            callback?.onFailure(ImError.fromCode(-1017))
            return
        }
        manager.deletedIndexes["${IMClient.getInstance().bridge?.uid}/$conversationId"] = conversation.lastMessageIndex
        for (observer in manager.observers) {
            observer.onDeleteConversation(conversation)
        }
        callback?.onSuccess(conversationId)
    }
}

/** Deletes the conversation through [task]. */
fun ConversationListModel.deleteConversation(conversationId: String, task: DeleteConversationTask) {
    task.run(this)
}
