/*
 * Keeps the current Conversation for one id and fetches it again from ConversationUtils on every
 * update callback.
 */
package com.zalvolia.android.ecp.im.impl.conversation

import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.im.core.model.Conversation

open class SingleConversationObserver(private val conversationId: String, name: String)
    : ConversationObserver(name){

    private val tag = "SingleConversationObserver#$name"

    /**
     * Construction throws ConversationNoFoundException when the id is unknown.
     */
    var conversation: Conversation = ConversationUtils.getConversation(conversationId)
        private set

    override fun onUpdateConversation(conversation: Conversation?, reason: Int) {
        LogDelegator.d(tag, "onUpdateConversation, $reason")
        // Ignores the passed conversation and looks it up again by id, which can also throw.
        this.conversation = ConversationUtils.getConversation(conversationId)
    }
}
