package app.im.core.handler

import app.im.readindex.ConversationListModel
import app.im.readindex.DeleteConversationTask
import app.im.readindex.deleteConversation
import com.bytedance.im.core.model.DeleteConversationRequest

/** Carries out a delete that waited: the request's conversation leaves this device's list. */
class ConversationDeleter {
    fun deleteConversation(request: DeleteConversationRequest) {
        val conversationId = request.conversationId ?: return
        ConversationListModel.getInstance().deleteConversation(conversationId, DeleteConversationTask(null, conversationId, true))
    }
}
