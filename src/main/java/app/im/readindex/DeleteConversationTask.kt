package app.im.readindex

import app.callback.Callback2

/**
 * Deletes a conversation on this device: it leaves the conversation list and its observers are
 * told; the callback gets its id, or -1017 for a conversation not in the list.
 */
class DeleteConversationTask(
    private val callback: Callback2<String>?,
    private val conversationId: String,
    private val local: Boolean,
) {
    fun run(manager: ConversationManager2) {
        val conversation = manager.conversationMap.remove(conversationId)
        if (conversation == null) {
            callback?.onFailure(ImError.fromCode(-1017))
            return
        }
        for (observer in manager.observers) {
            observer.onDeleteConversation(conversation)
        }
        callback?.onSuccess(conversationId)
    }
}

/** Deletes the conversation through [task]. */
fun ConversationManager2.deleteConversation(conversationId: String, task: DeleteConversationTask) {
    task.run(this)
}
