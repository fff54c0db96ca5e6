/*
 * Sends a request to create a conversation, then merges the server's answer into local state.
 * create assembles the request body from the caller's fields and sends it under the given inbox.
 * On a valid answer, handleResponse updates the existing local conversation with that id, or a new
 * one. It then builds a member for each participant, marks the owner's role, and remembers the
 * current user's member. After handing the members to the conversation manager and notifying
 * observers, it passes the conversation to the callback.
 */
package app.im.core.handler

import app.callback.ImResultCallback
import app.im.core.internal.CoreInfoFactory
import app.im.core.listener.IMClient
import app.im.readindex.ConversationListModel
import app.platform.im.sdk.internal.request.ConversationMonitorInfo
import com.bytedance.im.core.model.Conversation
import com.bytedance.im.core.proto.CreateConversationV2RequestBody
import com.bytedance.im.core.proto.IMCMD
import com.bytedance.im.core.proto.Participant
import com.bytedance.im.core.proto.RequestBody

/**
 * Creates a conversation (a single chat with one other user is found again if it exists): once the
 * server has taken it, the conversation it answers is kept locally with its members, observers are
 * told, and the callback gets it.
 */
class CreateConversationHandler(callback: ImResultCallback<Conversation>?) :
    BaseRequest<Conversation>(IMCMD.CREATE_CONVERSATION_V2.value, callback) {

    fun create(
        inboxType: Int,
        conversationType: Int,
        participants: List<Long>,
        idempotentId: String?,
        ext: Map<String, String>?,
        name: String?,
        icon: String?,
        description: String?,
        notice: String?
    ) {
        val body = CreateConversationV2RequestBody.Builder()
        body.conversation_type = conversationType
        // Duplicate participant ids are dropped in first-seen order, so [7,8,7] is sent as [7,8].
        body.participants = participants.distinct()
        body.idempotent_id = idempotentId
        body.name = name
        body.avatar_url = icon
        body.description = description
        body.notice = notice
        // A null ext sends no biz_ext entries.
        ext?.let { body.biz_ext.putAll(it) }
        val request = RequestBody.Builder()
        request.create_conversation_v2_body = body.build()
        send(inboxType, request.build(), null)
    }

    /**
     * The answer must be ok and carry a conversation, since handleResponse reads it without
     * further checks.
     */
    override fun isSuccess(info: ConversationMonitorInfo): Boolean =
        info.isOk && info.response.body?.create_conversation_v2_body?.conversation != null

    override fun handleResponse(info: ConversationMonitorInfo, then: Runnable) {
        if (!isSuccess(info)) {
            failWithResponse(info)
            then.run()
            return
        }
        val server = info.response.body.create_conversation_v2_body.conversation
        val manager = ConversationListModel.getInstance()
        val id = server.conversation_id
        // Reusing the local conversation keeps fields that this method does not set, and its old
        // core info is handed to buildCoreInfo.
        val conversation = manager.getConversation(id) ?: Conversation()
        conversation.conversationId = id
        conversation.conversationShortId = server.conversation_short_id ?: 0
        conversation.conversationType = server.conversation_type ?: 0
        // The inbox type comes from the request that was sent, and defaults to 0 if it was unset.
        conversation.inboxType = info.request.inbox_type ?: 0
        conversation.coreInfo = CoreInfoFactory.buildCoreInfo(id, conversation.coreInfo, server.conversation_core_info)
        conversation.memberIds = ArrayList(server.participants)
        conversation.memberCount = server.participants.size
        val self = IMClient.getInstance().bridge?.uid
        val owner = server.conversation_core_info?.owner
        val members = server.participants.map { uid ->
            val participant = Participant()
            participant.user_id = uid
            // For example, owner 10 with participants [10,11] gives roles 1 and 0. A null owner
            // gives role 0 to everyone.
            participant.role = if (uid == owner) 1 else 0
            CoreInfoFactory.buildMember(id, participant).also {
                // A null bridge leaves self null, so no member is set as the user's own.
                if (uid == self) conversation.setSelfMember(it)
            }
        }
        manager.updateParticipants(id, members)
        // Observers are told only after the participants are stored.
        manager.notifyConversations(true, cmd, conversation)
        succeedWithResponse(conversation, info)
        then.run()
    }
}
