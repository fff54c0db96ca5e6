/*
 * Logs each conversation and member change event at debug level under a per-instance tag and does
 * nothing else, so subclasses can override only the events they care about. Every callback ignores
 * its arguments except onUpdateConversation, which also logs the reason code. Null lists and
 * conversations are never dereferenced here.
 */
package com.zalvolia.android.ecp.im.impl.conversation

import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.im.core.model.Conversation
import com.bytedance.im.core.model.Member
import app.im.readindex.ConversationChangeListener

open class ConversationObserver(
    name: String
) : ConversationChangeListener {

    /**
     * Built once from the constructor name: a name of "chat" gives the tag
     * "ConversationObserver#chat", which lets log lines from separate observers be told apart.
     */
    private val tag = "ConversationObserver#$name"

    override fun onAddMembers(list: List<Member>?) {
        LogDelegator.d(tag, "onAddMembers")
    }

    override fun onCreateConversation(conversation: Conversation?) {
        LogDelegator.d(tag, "onCreateConversation")
    }

    override fun onDeleteConversation(conversation: Conversation?) {
        LogDelegator.d(tag, "onDeleteConversation")
    }

    override fun onDissolveConversation(conversation: Conversation?) {
        LogDelegator.d(tag, "onDissolveConversation")
    }

    override fun onLeaveConversation(conversation: Conversation?) {
        LogDelegator.d(tag, "onLeaveConversation")
    }

    override fun onLoadMember(conversationId: String?, list: List<Member>?) {
        LogDelegator.d(tag, "onLoadMember")
    }

    override fun onRemoveMembers(list: List<Member>?) {
        LogDelegator.d(tag, "onRemoveMembers")
    }

    override fun onSilentConversation(conversationId: String?, status: Int) {
        LogDelegator.d(tag, "onSilentConversation")
    }

    override fun onSilentMember(
        conversationId: String?,
        status: Int,
        silentMembers: List<Long>?
    ) {
        LogDelegator.d(tag, "onSilentMember")
    }

    override fun onUpdateConversation(conversation: Conversation?, reason: Int) {
        LogDelegator.d(tag, "onUpdateConversation, $reason")
    }

    override fun onUpdateMembers(list: List<Member>?) {
        LogDelegator.d(tag, "onUpdateMembers")
    }

    /**
     * Returns 0 for every instance, and subclasses can override it to return another value.
     */
    override fun getSortSeq(): Int {
        return 0
    }
}
