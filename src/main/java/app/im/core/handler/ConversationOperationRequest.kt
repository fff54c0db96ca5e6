/*
 * Applies a conversation operation to the local copy once the server has accepted it, and reports
 * the outcome to the callback. Each subclass builds a different result. When the request succeeds,
 * handleResponse reads the conversation id from the first send argument and looks the conversation
 * up in ConversationListModel. It passes that conversation (or null) to [applyTo], notifies
 * observers, and then resolves the callback. Dissolve also clears its entry from
 * DissolvingConversations, which tracks the group dissolves still waiting for an answer. Every
 * path ends by running `then`, so whatever the caller chained next always runs.
 */
package app.im.core.handler

import app.callback.ImResultCallback
import app.im.readindex.ConversationListModel
import app.platform.im.sdk.internal.request.ConversationMonitorInfo
import com.bytedance.im.core.model.Conversation
import com.bytedance.im.core.model.ConversationCoreInfo
import com.bytedance.im.core.model.ConversationSettingInfo
import com.bytedance.im.core.model.Member
import com.bytedance.im.core.proto.IMCMD
import com.bytedance.im.core.proto.RequestBody

/**
 * A conversation operation whose answer is its status: once the server has taken it, the local
 * conversation takes what the request set and observers are told; the callback gets [applyTo]'s
 * result. The first send argument is the conversation id.
 */
abstract class ConversationOperationRequest<T>(cmd: IMCMD, callback: ImResultCallback<T>?) :
    BaseRequest<T>(cmd.value, callback) {

    /**
     * Subclasses inherit this check on the response status; handleResponse also requires
     * info.isOk, so both the transport and the server's status must pass.
     */
    override fun isSuccess(info: ConversationMonitorInfo): Boolean = info.isResponseOk

    override fun handleResponse(info: ConversationMonitorInfo, then: Runnable) {
        if (info.isOk && isSuccess(info)) {
            // The cast assumes the caller sent the conversation id as the first argument; any
            // other type throws ClassCastException here.
            val conversationId = info.args[0] as String
            val manager = ConversationListModel.getInstance()
            val conversation = manager.getConversation(conversationId)
            // applyTo runs even when the conversation is not in the local list. Subclasses then
            // receive null, but can still build a result from the request body.
            val result = applyTo(conversationId, conversation, info.request.body)
            // Observers hear only of conversations already held locally, but the callback succeeds
            // either way with applyTo's result.
            if (conversation != null) {
                manager.notifyConversationChanged(conversation, cmd)
            }
            succeedWithResponse(result, info)
        } else {
            failWithResponse(info)
        }
        // Runs after the callback on both the success and failure paths.
        then.run()
    }

    /**
     * Receives the request body that was sent, not the server's answer, so the local copy takes
     * the values the client asked for.
     */
    protected abstract fun applyTo(conversationId: String, conversation: Conversation?, body: RequestBody): T?
}

/** Stick to top and mute. */
class SetConversationSettingInfoHandler(callback: ImResultCallback<Conversation>?) :
    ConversationOperationRequest<Conversation>(IMCMD.SET_CONVERSATION_SETTING_INFO, callback) {
    override fun applyTo(conversationId: String, conversation: Conversation?, body: RequestBody): Conversation? {
        // A request without a settings body leaves the conversation as it was.
        val setting = body.set_conversation_setting_info_body ?: return conversation
        if (conversation != null) {
            // If the conversation has no settings object yet, one is created and attached, so the
            // changes below are kept on the conversation.
            val info = conversation.settingInfo ?: ConversationSettingInfo().also {
                it.conversationId = conversationId
                conversation.settingInfo = it
            }
            // Only fields the request set are applied. For example, stick_top true gives stickTop
            // 1 with setTopTime set to now, false gives 0 and 0, and null leaves both unchanged.
            setting.stick_top?.let {
                info.stickTop = if (it) 1 else 0
                info.setTopTime = if (it) System.currentTimeMillis() else 0L
            }
            setting.mute?.let { info.mute = if (it) 1 else 0 }
        }
        return conversation
    }
}

/** A group's name, icon and notice, and its core ext. */
class SetConversationCoreInfoHandler(callback: ImResultCallback<Conversation>?) :
    ConversationOperationRequest<Conversation>(IMCMD.SET_CONVERSATION_CORE_INFO, callback) {
    override fun applyTo(conversationId: String, conversation: Conversation?, body: RequestBody): Conversation? {
        val core = body.set_conversation_core_info_body ?: return conversation
        if (conversation != null) {
            val info = conversation.coreInfo ?: ConversationCoreInfo().also {
                it.conversationId = conversationId
                conversation.coreInfo = it
            }
            // A field changes only when its is_*_set flag is true, so a null or false flag keeps
            // the old value even if a new one came along.
            if (core.is_name_set == true) info.name = core.name
            if (core.is_icon_set == true) info.icon = core.icon
            if (core.is_notice_set == true) info.notice = core.notice
            // A non-empty ext replaces the old map entirely with a copy, while an empty one keeps
            // the old ext.
            if (core.ext.isNotEmpty()) info.ext = HashMap(core.ext)
        }
        return conversation
    }
}

/** Adds members; the callback gets the new members. */
class AddParticipantsHandler(callback: ImResultCallback<List<Member>>?) :
    ConversationOperationRequest<List<Member>>(IMCMD.ADD_CONVERSATION_PARTICIPANTS, callback) {
    override fun applyTo(conversationId: String, conversation: Conversation?, body: RequestBody): List<Member> {
        // A missing body yields no members and leaves the count and ids untouched.
        val uids = body.conversation_add_participants_body?.participants.orEmpty()
        val members = uids.map { uid ->
            Member().also {
                it.uid = uid
                it.conversationId = conversationId
                it.conversationType = conversation?.conversationType ?: 0
            }
        }
        if (conversation != null) {
            // For example, 3 members with ids [1,2,3] plus uids [4,5] becomes a count of 5 and ids
            // [1,2,3,4,5]; distinct keeps the first-seen order.
            conversation.memberCount = conversation.memberCount + members.size
            conversation.memberIds = (conversation.memberIds.orEmpty() + uids).distinct()
        }
        return members
    }
}

/** Dissolves a group; the callback gets its id. */
class DissolveConversationHandler(callback: ImResultCallback<String>?) :
    ConversationOperationRequest<String>(IMCMD.DISSOLVE_CONVERSATION, callback) {
    override fun applyTo(conversationId: String, conversation: Conversation?, body: RequestBody): String {
        conversation?.isDissolved = true
        return conversationId
    }

    override fun handleResponse(info: ConversationMonitorInfo, then: Runnable) {
        // The id leaves the pending set before the outcome is checked, so a failed dissolve is
        // also removed.
        DissolvingConversations.remove(info.args[0] as String)
        super.handleResponse(info, then)
    }
}

/** Leaves a group; the callback gets its id. */
class LeaveConversationHandler(callback: ImResultCallback<String>?) :
    ConversationOperationRequest<String>(IMCMD.LEAVE_CONVERSATION, callback) {
    override fun applyTo(conversationId: String, conversation: Conversation?, body: RequestBody): String {
        // The conversation stays in the list and is only marked as no longer joined.
        conversation?.isMember = false
        return conversationId
    }
}

/** The groups whose dissolving has been asked for and not yet answered, by inbox. */
object DissolvingConversations {
    /**
     * Maps a conversation id to its inbox type, and ConcurrentHashMap lets add, remove and
     * contains run from different threads without extra locking.
     */
    private val pending = java.util.concurrent.ConcurrentHashMap<String, Int>()

    /**
     * Adding an id again overwrites its inbox type rather than adding a second entry.
     */
    fun add(inboxType: Int, conversationId: String) {
        pending[conversationId] = inboxType
    }

    fun remove(conversationId: String) {
        pending.remove(conversationId)
    }

    fun contains(conversationId: String): Boolean = pending.containsKey(conversationId)
}
