/*
 * Resolves conversations through ConversationListModel, either by string id or by short id.
 * Short-id lookups also fall back to StrangerManager's stranger conversations. A throwing variant
 * covers callers that require a result; the others return null.
 */
package com.zalvolia.android.ecp.im.impl.conversation

import app.conversation.ConversationStore
import app.im.core.util.ImLogger
import app.im.readindex.ConversationListModel
import app.im.sdk.core.stranger.StrangerManager
import com.bytedance.im.core.model.Conversation
import com.zalvolia.android.ecp.im.impl.exception.ConversationNoFoundException

object ConversationUtils {
    /**
     * Throws ConversationNoFoundException when the model has no conversation with this id.
     */
    fun getConversation(conversationId: String): Conversation =
        ConversationListModel.getInstance().getConversation(conversationId)
            ?: throw ConversationNoFoundException()

    fun getNullableConversation(conversationId: String)
    = ConversationListModel.getInstance().getConversation(conversationId)

    fun getNullableConversation(conversationShortId: Long): Conversation? {
        val conversationManager = ConversationListModel.getInstance()
        // Short ids of zero or below skip both searches and return null.
        if (conversationShortId > 0) {
            for (con in conversationManager.conversations) {
                if (con.conversationShortId == conversationShortId) {
                    return con
                }
            }
            ConversationStore.isEnabled()
            // Fall back to the stranger conversations
            val strangerManager = StrangerManager.getInstance()
            // Reads each value again by a key from the snapshot, so an entry that has disappeared
            // comes back null and is skipped.
            for (key in strangerManager.strangers.snapshot().keys) {
                val con = strangerManager.strangers[key]
                if (con != null && con.conversationShortId == conversationShortId) {
                    return con
                }
            }
            ImLogger.info("StrangerManager  getConversationByShortId null $conversationShortId")
        }
        return null
    }

    /**
     * The short id takes priority; the string id is used only when the short-id lookup returns
     * null.
     */
    fun getNullableConversation(conversationShortId: Long,conversationId: String): Conversation? {
        return (getNullableConversation(conversationShortId) ?: getNullableConversation(conversationId))
    }
}
