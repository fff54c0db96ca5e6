package app.im.readindex

import app.callback.ImResultCallback
import app.im.core.handler.SetConversationCoreInfoHandler
import app.im.core.handler.UpdateParticipantRequest
import app.im.core.listener.IMClient
import app.im.db.ImDbUtils
import app.im.task.BackgroundTask
import app.im.task.TaskCallback
import com.bytedance.im.core.internal.db.IMConversationDao
import com.bytedance.im.core.model.Conversation
import com.bytedance.im.core.model.Member
import com.bytedance.im.core.proto.RequestBody
import com.bytedance.im.core.proto.SetConversationCoreInfoRequestBody
import com.bytedance.im.core.proto.UpdateConversationParticipantRequestBody

/**
 * One conversation's member operations: a member's role, the group's notice.
 */
class ConversationModel(@JvmField val conversationId: String) {

    /**
     * Sets a member's role (0 member, 1 master, 2 manager); an unknown conversation fails with
     * -1017 and sends nothing.
     */
    fun updateMemberRole(uid: Long, role: Int, ext: Map<String, String>?, callback: ImResultCallback<Member>?) {
        val conversation = ConversationListModel.getInstance().getConversation(conversationId)
        if (conversation == null) {
            callback?.onFailure(ImError.fromCode(-1017))
            return
        }
        val body = UpdateConversationParticipantRequestBody.Builder().apply {
            conversation_id = conversationId
            conversation_short_id = conversation.conversationShortId
            conversation_type = conversation.conversationType
            participant = uid
            this.role = role
        }.build()
        val param = RequestBody.Builder().apply { update_conversation_participant_body = body }.build()
        UpdateParticipantRequest(callback).send(conversation.inboxType, param, null, conversationId)
    }

    /**
     * Sets the group's notice (its core info's notice, a JSON list of notices).
     */
    fun updateNotice(notice: String, callback: ImResultCallback<Conversation>?) {
        val conversation = ConversationListModel.getInstance().getConversation(conversationId)
        if (conversation == null) {
            callback?.onFailure(ImError.fromCode(-1017))
            return
        }
        val body = SetConversationCoreInfoRequestBody.Builder().apply {
            conversation_id = conversationId
            conversation_short_id = conversation.conversationShortId
            conversation_type = conversation.conversationType
            this.notice = notice
            is_notice_set = true
        }.build()
        val param = RequestBody.Builder().apply { set_conversation_core_info_body = body }.build()
        SetConversationCoreInfoHandler(callback).send(conversation.inboxType, param, null, conversationId)
    }

    companion object {
        /**
         * The other member of a single chat, from its id "0:1:lower uid:higher uid"; 0 for another
         * form.
         */
        @JvmStatic
        fun getYourUid(conversationId: String): Long {
            val parts = conversationId.split(":")
            if (parts.size != 4) {
                return 0L
            }
            val selfUid = IMClient.getInstance().bridge?.uid ?: 0L
            val lower = parts[2].toLongOrNull() ?: 0L
            val higher = parts[3].toLongOrNull() ?: 0L
            return if (lower == selfUid) higher else lower
        }
    }
}

/** Reads one member of a conversation from the IM database. */
class MemberQueryTask(private val model: ConversationModel, private val conversationId: String, private val uid: String) : BackgroundTask {
    override fun call(): Any? {
        val id = uid.toLongOrNull() ?: return null
        return ImDbUtils.getMembersByIds(conversationId, listOf(id))?.firstOrNull()
    }
}

/** Hands the member read by [MemberQueryTask] to its callback (null when there is none). */
class MemberQueryCallback(private val model: ConversationModel, private val callback: ImResultCallback<Member>?) : TaskCallback {
    override fun onCallback(result: Any?) {
        callback?.onSuccess(result as Member?)
    }
}

/** Reads a conversation's members, as the sync and the member handlers keep them. */
class MemberListQueryTask(private val model: ConversationModel) : BackgroundTask {
    override fun call(): Any? = ArrayList(ConversationListModel.getInstance().members[model.conversationId] ?: emptyList())
}

/** Hands the members read by [MemberListQueryTask] to its callback. */
class MemberListCallback(private val model: ConversationModel, private val callback: ImResultCallback<List<Member>>?) : TaskCallback {
    @Suppress("UNCHECKED_CAST")
    override fun onCallback(result: Any?) {
        callback?.onSuccess(result as List<Member>?)
    }
}

/** Keeps a conversation's local ext (on this device only) in the IM database. */
class LocalExtUpdateTask(private val conversationId: String, private val ext: Map<String, String?>) : BackgroundTask {
    override fun call(): Any? {
        val conversation = ConversationListModel.getInstance().getConversation(conversationId) ?: return null
        conversation.localExt.clear()
        for ((key, value) in ext) {
            if (value != null) conversation.localExt[key] = value
        }
        IMConversationDao.updateConversation(conversation)
        return conversation
    }
}

/** Tells observers and the callback of the conversation [LocalExtUpdateTask] changed. */
class LocalExtUpdateCallback(
    private val conversationId: String,
    private val ext: Map<String, String?>,
    private val callback: ImResultCallback<Conversation>?,
) : TaskCallback {
    override fun onCallback(result: Any?) {
        val conversation = result as Conversation?
        if (conversation == null) {
            callback?.onFailure(ImError.fromCode(-1017))
            return
        }
        ConversationListModel.getInstance().notifyConversationChanged(conversation, 0)
        callback?.onSuccess(conversation)
    }
}
