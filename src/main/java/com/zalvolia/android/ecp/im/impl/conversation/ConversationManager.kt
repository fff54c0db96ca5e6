/*
 * Gathers conversation reads and writes for the IM layer into one object. The read helpers derive
 * names, avatars, time labels, unread totals, notices and permission ranges from a Conversation,
 * and the write helpers turn user actions into SDK requests. Group settings are one JSON blob
 * under the core ext key "a:im_conversation_ext", so each permission setter parses that blob,
 * changes one field and upserts the whole map. Most writes look the id up in
 * ConversationListModel, copy its short id, type and inbox type into a Wire request body, wrap
 * that in RequestBody and send it through a handler whose ImResultCallback becomes a Boolean for
 * the caller. Member, role and notice changes go through ConversationModel instead, and member
 * queries through TaskExecutor tasks; the only state kept here is the scroll position map and
 * three date formats.
 */
package com.zalvolia.android.ecp.im.impl.conversation

import android.text.TextUtils
import app.im.emoji.click.EmojiManager
import im.user.cache.UserCache
import app.animation.toJsonSafe
import app.task.GsonUtils
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.im.core.model.Conversation
import com.bytedance.im.core.model.Member
import com.bytedance.im.core.model.Message
import com.bytedance.im.core.proto.ConversationAddParticipantsRequestBody
import com.bytedance.im.core.proto.ConversationLeaveRequestBody
import com.bytedance.im.core.proto.ConversationRemoveParticipantsRequestBody
import com.bytedance.im.core.proto.DissolveConversationRequestBody
import com.bytedance.im.core.proto.RequestBody
import com.bytedance.im.core.proto.SetConversationCoreInfoRequestBody
import com.bytedance.im.core.proto.SetConversationSettingInfoRequestBody
import com.bytedance.im.core.proto.UpdateConversationParticipantRequestBody
import com.bytedance.im.core.proto.UpsertConversationCoreExtInfoRequestBody
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.im.impl.conversation.ext.ConversationLocalExt
import com.zalvolia.android.ecp.im.impl.conversation.ext.ScrollPosition
import com.zalvolia.android.ecp.im.impl.conversation.model.ConversationEmojiReplyItem
import com.zalvolia.android.ecp.im.impl.message.MessageParser
import com.zalvolia.android.ecp.im.impl.message.MessageStatus
import com.zalvolia.android.ecp.im.impl.user.UserCenter
import com.zalvolia.android.ecp.model.ConversationSettingExt
import com.zalvolia.android.ecp.model.GroupNotice
import com.zalvolia.android.ecp.model.GroupType
import com.zalvolia.android.ecp.model.ImGroupConversationExt
import com.zalvolia.android.ecp.model.ImMessageType
import com.zalvolia.android.ecp.model.MemberRange
import com.zalvolia.android.ecp.model.Notice
import com.zalvolia.android.ecp.model.UserType
import com.google.gson.reflect.TypeToken
import com.squareup.wire.internal.checkElementsNotNull
import app.callback.ImResultCallback
import app.im.core.handler.AddParticipantsHandler
import app.im.core.handler.BaseRequest
import app.im.core.handler.DissolveConversationHandler
import app.im.core.handler.DissolvingConversations
import app.im.core.handler.LeaveConversationHandler
import app.im.core.handler.RemoveParticipantsHandler
import app.im.core.handler.SetConversationCoreInfoHandler
import app.im.core.handler.SetConversationSettingInfoHandler
import app.im.core.handler.UpdateParticipantRequest
import app.im.core.handler.UpsertConversationCoreInfoRequest
import app.im.core.listener.IMClient
import app.im.core.util.ImLogger
import app.im.readindex.ConversationListModel
import app.im.readindex.ConversationModel
import app.im.readindex.DeleteConversationTask
import app.im.readindex.deleteConversation
import app.im.readindex.ImError
import app.im.readindex.LocalExtUpdateCallback
import app.im.readindex.LocalExtUpdateTask
import app.im.readindex.MemberListCallback
import app.im.readindex.MemberListQueryTask
import app.im.readindex.MemberQueryCallback
import app.im.readindex.MemberQueryTask
import app.im.task.TaskExecutor
import app.platform.im.sdk.client.ConversationType
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import java.util.Objects
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * A Kotlin object, so the map and date formats below are created once per process and shared by
 * every caller.
 */
object ConversationManager {
    private const val TAG = "ConversationManager"

    /**
     * Keyed by conversation id. Only setLastScrollPosition writes to it, and only the two scroll
     * getters read it. Nothing removes entries, so positions last only while the process lives.
     */
    private val scrollPositionMap = HashMap<String, ScrollPosition>()
    /**
     * The pattern comes from a string resource read when the object is first initialised, using
     * the device locale at that moment. getTimeText uses this format when the timestamp falls in
     * another calendar year.
     */
    private val sdfOutOfYear = SimpleDateFormat(
        IMApi.getFormattedString(R.string.im_msg_time_sdf_year),
        Locale.getDefault()
    )
    /**
     * Used for a timestamp in the current year but on a different day of the year.
     */
    private val sdfOutOfDay = SimpleDateFormat(
        IMApi.getFormattedString(R.string.im_msg_time_sdf_month),
        Locale.getDefault()
    )
    /**
     * Used when the timestamp falls on the current day of the current year.
     */
    private val sdfInDay = SimpleDateFormat(
        IMApi.getFormattedString(R.string.im_msg_time_sdf_hour),
        Locale.getDefault()
    )

    /**
     * Returns a default ImGroupConversationExt, never null, in every fallback case. These are: no
     * coreInfo or ext map, no "a:im_conversation_ext" key, an empty string, JSON that Gson
     * rejects, or JSON that parses to null. Callers can therefore chain ?. on the nested fields
     * without first checking the result.
     */
    private fun getGroupConversationExt(conversation: Conversation): ImGroupConversationExt {
        val ext = conversation.coreInfo?.ext ?: return ImGroupConversationExt()
        val str = ext["a:im_conversation_ext"] ?: return ImGroupConversationExt()
        return when {
            str.isNullOrEmpty() -> ImGroupConversationExt()
            else -> {
                // Parse errors are swallowed, so a malformed blob reads as an empty one. The
                // permission getters then fall back to their own default ranges.
                try {
                    GsonUtils.GSON.fromJson(str, ImGroupConversationExt::class.java)
                } catch (ignore: Exception) {
                    null
                } ?: ImGroupConversationExt()
            }
        }
    }

    /**
     * Returns empty text when there is no last message, so MessageParser is only called for a
     * conversation that has one.
     */
    private fun getLastMsgText(conversation: Conversation): CharSequence {
        if (conversation.lastMessage == null) return ""
        return MessageParser.getLastMsgTextInConversationItem(conversation)
    }

    /**
     * Uses the same fallback rules as getGroupConversationExt, but reads the device-local ext map
     * under "a:im_conversation_local_ext".
     */
    private fun getLocalExt(conversation: Conversation): ConversationLocalExt {
        val str = conversation.getLocalExt()["a:im_conversation_local_ext"]
            ?: return ConversationLocalExt()
        return when {
            str.isNullOrEmpty() -> ConversationLocalExt()
            else -> {
                try {
                    GsonUtils.GSON.fromJson(str, ConversationLocalExt::class.java)
                } catch (ignore: Exception) {
                    null
                } ?: ConversationLocalExt()
            }
        }
    }

    /**
     * Turns a MemberRange into a yes or no for the given conversation. All allows everyone,
     * OwnerAndManage needs the role accepted by isGroupMaster or isGroupManager, and Nobody and
     * MemberRangeUnKnown both deny. The when has no else branch, so adding a MemberRange constant
     * makes this stop compiling until it is handled.
     */
    private fun hasPermission(conversation: Conversation, range: MemberRange): Boolean {
        return when (range) {
            MemberRange.All -> true
            MemberRange.OwnerAndManage -> {
                isGroupMaster(conversation) || isGroupManager(conversation)
            }
            MemberRange.Nobody -> false
            MemberRange.MemberRangeUnKnown -> false
        }
    }

    /**
     * Defaults resolve left to right. If no conversation is passed, it is looked up from
     * conversationId, and mute defaults to the opposite of the current state, so a call with only
     * an id toggles muting. The callback gets true or false from the setting-info request.
     */
    fun muteOrCancel(
        conversationId: String = "",
        conversation: Conversation =
            ConversationUtils.getConversation(conversationId),
        mute: Boolean = !conversation.isMute,
        callback: ((Boolean) -> Unit)? = null
    ) {
        // Returns early when the conversation is already in the requested state, because isMute
        // xor !mute is true exactly when isMute equals mute. For example, isMute=true and
        // mute=true give true xor false = true, so nothing is sent and the callback is not called.
        if (conversation.isMute xor !mute) {
            return
        }
        val cid = conversation.conversationId
        ArrayList<Any>()
        val muteCallback = object : ImResultCallback<Conversation> {
            override fun onSuccess(result: Conversation?) {
                callback?.invoke(true)
            }

            override fun onFailure(error: ImError?) {
                callback?.invoke(false)
            }
        }
        // Only conversations cached in ConversationListModel are updated. For any other id no
        // request is sent and the callback never fires.
        if (ConversationListModel.getInstance().getConversation(cid) != null) {
            Objects.requireNonNull(IMClient.getInstance())
            val handler: BaseRequest<Conversation> = SetConversationSettingInfoHandler(muteCallback)
            // The cached list entry, not the passed conversation, supplies the short id, type and
            // inbox type for the request.
            val cidHandler = ConversationListModel.getInstance().getConversation(cid)
            val builder = SetConversationSettingInfoRequestBody.Builder()
            builder.conversation_id = cid
            builder.conversation_short_id = cidHandler.conversationShortId
            builder.conversation_type = cidHandler.conversationType
            builder.mute = mute
            val body = builder.build()
            val paramBuilder = RequestBody.Builder()
            paramBuilder.set_conversation_setting_info_body = body
            val param = paramBuilder.build()
            handler.send(
                cidHandler.inboxType,
                param,
                null,
                cid,
                false,
                "s:mute"
            )
        }
    }

    /**
     * Reminders being open means not muted, so open is inverted into mute. The empty id is ignored
     * because the conversation is passed explicitly, which skips the default lookup.
     */
    fun openMsgRemindingOrClose(
        conversation: Conversation,
        open: Boolean = !isMsgRemindingOpened(conversation),
        callback: ((Boolean) -> Unit)? = null
    ) {
        muteOrCancel("", conversation, !open, callback)
    }

    /**
     * Performs a read-modify-write of the group settings. The blob is parsed from the passed
     * conversation, transform receives the possibly null setting and must return a non-null one,
     * and the whole blob is written back. All other settings fields are therefore sent as they
     * appear in the snapshot held by conversation.
     */
    private fun setConversationSettingsExt(
        conversation: Conversation,
        transform: ConversationSettingExt?.() -> ConversationSettingExt,
        callback: (Boolean) -> Unit
    ) {
        val groupExt = getGroupConversationExt(conversation)
        groupExt.setting = groupExt.setting.transform()
        setGroupConversationExt(conversation, groupExt, callback)
    }

    /**
     * Serialises groupExt into a copy of the core ext map, so every other key in that map is sent
     * back unchanged. The whole map then goes out through UpsertConversationCoreInfoRequest.
     */
    private fun setGroupConversationExt(
        conversation: Conversation,
        groupExt: ImGroupConversationExt,
        callback: (Boolean) -> Unit
    ) {
        val cid = conversation.conversationId
        ArrayList<Any>()
        // Copies into a new HashMap so the conversation's own ext map is left untouched by this
        // call.
        val ext: HashMap<String, String?> = if (conversation.coreInfo.ext != null) {
            HashMap(conversation.coreInfo.ext)
        } else {
            HashMap()
        }
        // Replaces only this entry; the upsert still carries the full map.
        ext["a:im_conversation_ext"] = groupExt.toJsonSafe()
        val upsertCallback = object : ImResultCallback<Conversation> {
            override fun onSuccess(result: Conversation?) {
                callback(true)
            }

            override fun onFailure(error: ImError?) {
                callback(false)
            }
        }
        // Does nothing when the id is not cached in ConversationListModel; in that case callback
        // is never invoked.
        if (ConversationListModel.getInstance().getConversation(cid) != null) {
            Objects.requireNonNull(IMClient.getInstance())
            val handler: BaseRequest<Conversation> = UpsertConversationCoreInfoRequest(upsertCallback)
            val cidHandler = ConversationListModel.getInstance().getConversation(cid)
            val builder = UpsertConversationCoreExtInfoRequestBody.Builder()
            builder.conversation_id = cid
            builder.conversation_short_id = cidHandler.conversationShortId
            builder.conversation_type = cidHandler.conversationType
            // Wire's checkElementsNotNull throws if any key or value in the map is null. A null
            // from toJsonSafe, or a null value copied from coreInfo.ext, therefore fails here
            // before the body is built.
            checkElementsNotNull(ext)
            builder.ext = ext
            val body = builder.build()
            val paramBuilder = RequestBody.Builder()
            paramBuilder.upsert_conversation_core_ext_info_body = body
            val param = paramBuilder.build()
            handler.send(cidHandler.inboxType, param, null, cid)
        }
    }

    /**
     * Writes ConversationLocalExt as JSON into a copy of the local ext map and submits
     * LocalExtUpdateTask with its callback on TaskExecutor. The caller gets no result back.
     */
    private fun setLocalExt(conversation: Conversation, localExt: ConversationLocalExt) {
        val ext: HashMap<String, String?> = if (conversation.localExt != null) {
            HashMap(conversation.localExt)
        } else {
            HashMap()
        }
        ext["a:im_conversation_local_ext"] = localExt.toJsonSafe()
        LogDelegator.d(TAG, "setLocalExt: ${localExt.toJsonSafe()}")
        val cid = conversation.conversationId
        // the outcome of the local update is not used
        val updateCallback = object : ImResultCallback<Conversation> {
            override fun onSuccess(result: Conversation?) {
            }

            override fun onFailure(error: ImError?) {
            }
        }
        ImLogger.info("ConversationModel updateLocal, conversationId:$cid")
        TaskExecutor.submit(LocalExtUpdateTask(cid, ext), LocalExtUpdateCallback(cid, ext, updateCallback))
    }

    /**
     * Sends one role update per member instead of a batch, so callback runs once per request, in
     * completion order, with that member and its outcome. Members that are already managers are
     * skipped and get no callback, so a caller counting replies should expect fewer than
     * members.size. Role 2 is the value isGroupManager checks.
     */
    fun addGroupManagers(
        conversation: Conversation,
        members: List<Member>,
        callback: (Member, Boolean) -> Unit
    ) {
        if (members.isEmpty()) return
        val cm = ConversationModel(conversation.conversationId)
        members.forEach {
            if (isGroupManager(it)) return@forEach // 已经是管理员了
            val member = it
            cm.updateMemberRole(it.uid, 2, null, object : ImResultCallback<Member> {
                override fun onSuccess(result: Member?) {
                    callback(member, true)
                }

                override fun onFailure(error: ImError?) {
                    callback(member, false)
                }
            })
        }
    }

    /**
     * Only a conversation whose member role is 1, the value isGroupMaster checks, may add a
     * notice; any other role returns without calling callback. The new notice is appended to the
     * parsed list, and the entire list is serialised as a GroupNotice and sent through
     * updateNotice, replacing the stored notices.
     */
    fun addGroupNotice(conversation: Conversation, content: String, callback: (Boolean) -> Unit) {
        if (conversation.member.role != 1) return
        // toMutableList makes a copy, so the list returned by getGroupNotices is not modified.
        val notices = getGroupNotices(conversation).toMutableList()
        // One timestamp is used for both createTime and updateTime, so the two fields are equal on
        // a new notice.
        val now = System.currentTimeMillis()
        notices.add(
            Notice().apply {
                this.content = content
                this.creatorUID = UserCenter.instance.getSelfUserId().toString()
                this.updateUID = UserCenter.instance.getSelfUserId().toString()
                this.createTime = now
                this.updateTime = now
            }
        )
        val cm = ConversationModel(conversation.conversationId)
        cm.updateNotice(
            GroupNotice().apply {
                this.notices = notices
            }.toJsonSafe(), object : ImResultCallback<Conversation> {
                override fun onSuccess(result: Conversation?) {
                    callback(true)
                }

                override fun onFailure(error: ImError?) {
                    callback(false)
                }
            }
        )
    }

    /**
     * Returns without calling callback when uidList is null or empty, when the conversation is not
     * cached in ConversationListModel, or when its id is empty. Only after all these checks does
     * the add-participants request go out with the list as given.
     */
    fun addMember(conversation: Conversation, uidList: List<Long>?, callback: (Boolean) -> Unit) {
        val cid = conversation.conversationId
        ArrayList<Any>()
        val addCallback = object : ImResultCallback<List<Member>> {
            override fun onSuccess(result: List<Member>?) {
                callback(true)
            }

            override fun onFailure(error: ImError?) {
                callback(false)
            }
        }
        Objects.requireNonNull(IMClient.getInstance())
        // The handler is built before the checks; if one of the early returns fires, it is simply
        // dropped.
        val handler: BaseRequest<List<Member>> = AddParticipantsHandler(addCallback)
        if (uidList.isNullOrEmpty()) return
        val cidHandler = ConversationListModel.getInstance().getConversation(cid) ?: return
        val conversationShortId = cidHandler.conversationShortId
        val conversationType = cidHandler.conversationType
        val inboxType = cidHandler.inboxType
        if (uidList.isEmpty()) {
            return
        }
        if (TextUtils.isEmpty(cid)) {
            return
        }
        val builder = ConversationAddParticipantsRequestBody.Builder()
        builder.conversation_id = cid
        builder.conversation_short_id = conversationShortId
        builder.conversation_type = conversationType
        // Throws if any element of the list is null, before the list is attached to the Wire body.
        checkElementsNotNull(uidList)
        builder.participants = uidList
        val body = builder.build()
        val paramBuilder = RequestBody.Builder()
        paramBuilder.conversation_add_participants_body = body
        handler.send(inboxType, paramBuilder.build(), null, cid, uidList)
    }

    /**
     * Both conditions must hold: the invite range stored in the settings blob allows this role,
     * and the group is not a Department or HomeSchool group. For example, range All in a
     * Department group still gives false.
     */
    fun canAddAndInviteMember(conversation: Conversation): Boolean {
        if (!hasPermission(conversation, getAddAndInviteMemberPermission(conversation))) {
            return false
        }
        if (isFixedGroup(conversation)) {
            return false
        }
        return true
    }

    /**
     * When atAllRange is unset the range defaults to All, so an unconfigured group lets every
     * member mention all.
     */
    fun canAtAll(conversation: Conversation) =
        hasPermission(conversation, getAtAllPermission(conversation))

    /**
     * Ignores the settings blob entirely. Only the master or manager roles may remove members, and
     * never in Department or HomeSchool groups.
     */
    fun canRemoveMember(conversation: Conversation): Boolean {
        if (!isGroupMaster(conversation) && !isGroupManager(conversation)) {
            return false
        }
        if (isFixedGroup(conversation)) {
            return false
        }
        return true
    }

    /**
     * When speakRange is unset the range defaults to All, so every member may send.
     */
    fun canSendMessage(conversation: Conversation) =
        hasPermission(conversation, getSendMessagePermission(conversation))

    /**
     * An empty id only logs an error, and the callback is never called. Otherwise deletion is
     * queued through ConversationListModel with a DeleteConversationTask that carries local, and
     * that task's outcome drives the callback.
     */
    fun deleteConversation(
        conversationId: String,
        local: Boolean = true,
        callback: ((Boolean) -> Unit)? = null
    ) {
        val listModel = ConversationListModel.getInstance()
        val deleteCallback = object : ImResultCallback<String> {
            override fun onSuccess(result: String?) {
                callback?.invoke(true)
            }

            override fun onFailure(error: ImError?) {
                callback?.invoke(false)
            }
        }
        Objects.requireNonNull(listModel)
        Objects.requireNonNull(IMClient.getInstance())
        if (TextUtils.isEmpty(conversationId)) {
            ImLogger.error("DeleteConversationHandler delete, cid invalid")
        } else {
            ConversationListModel.getInstance().deleteConversation(conversationId, DeleteConversationTask(deleteCallback, conversationId, local))
        }
    }

    /**
     * Unlike the setting writers, a conversation missing from the cache is reported back: failWith
     * passes error -1017 to dissolveCallback, so callback receives false.
     */
    fun dissolveGroup(conversation: Conversation, callback: (Boolean) -> Unit) {
        val cid = conversation.conversationId
        ArrayList<Any>()
        val dissolveCallback = object : ImResultCallback<String> {
            override fun onSuccess(result: String?) {
                callback(true)
            }

            override fun onFailure(error: ImError?) {
                callback(false)
            }
        }
        Objects.requireNonNull(IMClient.getInstance())
        val handler: BaseRequest<String> = DissolveConversationHandler(dissolveCallback)
        val cidHandler = ConversationListModel.getInstance().getConversation(cid)
        if (cidHandler == null) {
            handler.failWith(ImError.fromCode(-1017))
            return
        }
        // The id is registered in DissolvingConversations under its inbox type before the request
        // is sent, so it is already listed while the request is in flight.
        DissolvingConversations.add(cidHandler.inboxType, cid)
        val builder = DissolveConversationRequestBody.Builder()
        builder.conversation_id = cid
        builder.conversation_short_id = cidHandler.conversationShortId
        builder.conversation_type = cidHandler.conversationType
        val body = builder.build()
        val paramBuilder = RequestBody.Builder()
        paramBuilder.dissolve_conversation_body = body
        val param = paramBuilder.build()
        handler.send(cidHandler.inboxType, param, null, cid, true)
    }

    /**
     * When the conversation is not cached, the handler's own callback is called directly with
     * error -1017. This reaches callback(false) without sending any request. Otherwise a leave
     * request is built from the cached entry.
     */
    fun exitGroup(conversation: Conversation, callback: (Boolean) -> Unit) {
        val cid = conversation.conversationId
        ArrayList<Any>()
        val exitCallback = object : ImResultCallback<String> {
            override fun onSuccess(result: String?) {
                callback(true)
            }

            override fun onFailure(error: ImError?) {
                callback(false)
            }
        }
        Objects.requireNonNull(IMClient.getInstance())
        val handler = LeaveConversationHandler(exitCallback)
        val cidHandler = ConversationListModel.getInstance().getConversation(cid)
        if (cidHandler == null) {
            val error = ImError.fromCode(-1017)
            val failureCallback = handler.callback
            failureCallback?.onFailure(error)
            return
        }
        val builder = ConversationLeaveRequestBody.Builder()
        builder.conversation_id = cid
        builder.conversation_short_id = cidHandler.conversationShortId
        builder.conversation_type = cidHandler.conversationType
        val body = builder.build()
        val paramBuilder = RequestBody.Builder()
        paramBuilder.leave_conversation_body = body
        val param = paramBuilder.build()
        handler.send(cidHandler.inboxType, param, null, cid, true)
    }

    /**
     * Falls back to All when the blob, the setting or the field is missing. findByValue then maps
     * the stored Int back to a MemberRange.
     */
    fun getAddAndInviteMemberPermission(conversation: Conversation): MemberRange =
        MemberRange.findByValue(
            getGroupConversationExt(conversation).setting?.inviteAndAddMemberRange
                ?: MemberRange.All.value
        )

    fun getAtAllPermission(conversation: Conversation): MemberRange =
        MemberRange.findByValue(
            getGroupConversationExt(conversation).setting?.atAllRange ?: MemberRange.All.value
        )

    /**
     * Single chats use the other user's avatar from UserCenter, and group chats use the icon in
     * coreInfo. Any other conversation type yields an empty string rather than null.
     */
    fun getConversationHead(conversation: Conversation): String? =
        when (conversation.conversationType) {
            ConversationType.SINGLE_CHAT ->
                getYourHead(conversation)
            ConversationType.GROUP_CHAT ->
                getGroupHead(conversation)
            else -> ""
        }

    /**
     * Follows the same branching as getConversationHead: single chats use the other user's name,
     * group chats the coreInfo name, and other types an empty string.
     */
    fun getConversationName(conversation: Conversation): String? =
        when (conversation.conversationType) {
            ConversationType.SINGLE_CHAT ->
                getYourName(conversation)
            ConversationType.GROUP_CHAT ->
                getGroupName(conversation)
            else -> ""
        }

    /**
     * Returns an empty string when there is no draft; otherwise MessageParser converts the stored
     * draft content into display text.
     */
    fun getDraft(conversation: Conversation) =
        if (conversation.draftContent == null) {
            ""
        } else {
            MessageParser.getDraftText(conversation.draftContent)
        }

    fun getEditGroupInfoPermission(conversation: Conversation): MemberRange =
        MemberRange.findByValue(
            getGroupConversationExt(conversation).setting?.editGroupInfoRange
                ?: MemberRange.OwnerAndManage.value
        )

    /**
     * Collects at most three emoji items from the last message's reactions, then one
     * more-indicator item if further entries remain. Entries whose key has no drawable in
     * EmojiManager are skipped and do not count toward the three. For example, five resolvable
     * entries give three items plus the more item, while exactly three give three items and no
     * more item.
     */
    fun getEmojiReply(conversation: Conversation): List<ConversationEmojiReplyItem> {
        if (!hasEmojiReply(conversation)) {
            return emptyList()
        }
        val res = mutableListOf<ConversationEmojiReplyItem>()
        val emojiData = MessageParser.getReplyWithEmoji(conversation.lastMessage)
        loop@ for (item in emojiData) {
            // The size check runs before adding, so the more item appears only when a fourth entry
            // is reached.
            if (res.size == 3) {
                res.add(
                    ConversationEmojiReplyItem(R.drawable.ic_emoji_reply_more)
                )
                break@loop
            }
            val id = EmojiManager.getEmojiResId(item.key) ?: continue@loop
            // The size of the entry's value list is stored as the count for that emoji.
            res.add(ConversationEmojiReplyItem(id, item.value.size))
        }
        return res
    }

    /**
     * Returns a nonzero value only for Banji groups with a numeric banjiID. Single chats get null
     * from getGroupType and so return 0, and a non-numeric banjiID also gives 0.
     */
    fun getGroupClassId(conversation: Conversation): Long =
        if (getGroupType(conversation) != GroupType.Banji) {
            0L
        } else {
            getGroupConversationExt(conversation).groupExt?.property?.banjiID?.toLongOrNull() ?: 0L
        }

    fun getGroupHead(conversation: Conversation) = conversation.coreInfo.icon

    fun getGroupName(conversation: Conversation) = conversation.coreInfo.name

    /**
     * Parses coreInfo.notice as a GroupNotice. Null, empty or unparsable text, or a GroupNotice
     * without a list, yields an empty list. The notice writers copy this result, edit the copy and
     * send the full list back.
     */
    fun getGroupNotices(conversation: Conversation): List<Notice> {
        val notice =
            conversation.coreInfo.notice?.let {
                when {
                    it.isEmpty() -> null
                    else -> {
                        try {
                            GsonUtils.GSON.fromJson(
                                it,
                                GroupNotice::class.java
                            )
                        } catch (ignore: Exception) {
                            null
                        }
                    }
                }
            }
        return notice?.notices ?: ArrayList()
    }

    /**
     * Returns null for single chats and when orgID is missing or not a number.
     */
    fun getGroupOrgId(conversation: Conversation): Long? {
        return if (conversation.isSingleChat) {
            null
        } else {
            getGroupConversationExt(conversation).groupExt?.property?.orgID?.toLongOrNull()
        }
    }

    /**
     * Returns an empty string for single chats and when the blob has no orgName.
     */
    fun getGroupOrgName(conversation: Conversation): String {
        return if (conversation.isSingleChat) {
            ""
        } else {
            getGroupConversationExt(conversation).groupExt?.property?.orgName ?: ""
        }
    }

    /**
     * Returns the raw role of conversation.member. In this file, 1 is what isGroupMaster accepts
     * and 2 is what isGroupManager accepts.
     */
    fun getGroupRole(conversation: Conversation): Int =
        conversation.member.role

    /**
     * Returns null for single chats. For groups, a missing groupType is read as 0 and passed to
     * findByValue, whose result may itself be null, as the return type allows.
     */
    fun getGroupType(conversation: Conversation): GroupType? {
        return if (conversation.isSingleChat) {
            return null
        } else {
            val groupType = getGroupConversationExt(conversation).groupExt?.groupType ?: 0
            GroupType.findByValue(groupType)
        }
    }

    fun getLastMessage(conversation: Conversation): Message? = conversation.lastMessage

    /**
     * Returns UNKNOWN when there is no last message instead of calling MessageParser.
     */
    fun getLastMsgStatus(conversation: Conversation): MessageStatus? =
        if (conversation.lastMessage == null) {
            MessageStatus.UNKNOWN
        } else {
            MessageParser.getMessageStatus(
                conversation.lastMessage
            )
        }

    // 会话要滚动到的最新的位置
    fun getLastScrollMsgIndex(conversation: Conversation): Long =
        scrollPositionMap[conversation.conversationId]?.msgIndex ?: -1L

    // 会话上次滚动过的位置
    fun getLastScrollPositionAndOffset(conversation: Conversation): Pair<Int, Int> =
        Pair(
            scrollPositionMap[conversation.conversationId]?.position ?: -1,
            scrollPositionMap[conversation.conversationId]?.offset ?: 0
        )

    /**
     * Bridges the callback query to a coroutine. Success resumes with the member, which may be
     * null, and failure also resumes with null, so a caller cannot tell a failed query from a
     * missing member. uid defaults to the current user.
     */
    suspend fun getMember(
            conversation: Conversation,
            uid: Long = UserCenter.instance.getSelfUserId()
    ): Member? {
        return suspendCancellableCoroutine { continuation ->
            val cm = ConversationModel(conversation.conversationId)
            val cid = conversation.conversationId
            val uidStr = uid.toString()
            val memberCallback = object : ImResultCallback<Member> {
                override fun onSuccess(result: Member?) {
                    continuation.resume(result)
                }

                override fun onFailure(error: ImError?) {
                    continuation.resume(null)
                }
            }
            ImLogger.info("ConversationModel queryMember, conversationId:${cm.conversationId}, uid:$uidStr")
            // uidStr comes from a Long and is never empty, so only cid decides this guard. With an
            // empty cid no task is submitted and nothing resumes the continuation, so callers must
            // pass a conversation with a non-empty id.
            if (!TextUtils.isEmpty(cid) && !TextUtils.isEmpty(uidStr)) {
                TaskExecutor.submit(MemberQueryTask(cm, cid, uidStr), MemberQueryCallback(cm, memberCallback))
            }
        }
    }

    /**
     * Defaults to OwnerAndManage when leaveGroupMsgRange is unset.
     */
    fun getMemberExitGroupTipRange(conversation: Conversation): MemberRange =
        MemberRange.findByValue(
            getGroupConversationExt(conversation).setting?.leaveGroupMsgRange
                ?: MemberRange.OwnerAndManage.value
        )

    /**
     * Runs MemberListQueryTask on TaskExecutor. A null success result is passed on as an empty
     * list, and any failure calls failure without the error details.
     */
    fun getMembers(
        conversation: Conversation,
        success: (List<Member>) -> Unit,
        failure: () -> Unit
    ) {
        val cm = ConversationModel(conversation.conversationId)
        val membersCallback = object : ImResultCallback<List<Member>> {
            override fun onSuccess(result: List<Member>?) {
                success(result ?: emptyList())
            }

            override fun onFailure(error: ImError?) {
                failure()
            }
        }
        ImLogger.info("ConversationModel queryMemberList:${cm.conversationId}")
        TaskExecutor.submit(MemberListQueryTask(cm), MemberListCallback(cm, membersCallback))
    }

    /**
     * Defaults to All when enterGroupMsgRange is unset.
     */
    fun getNewMemberEnterGroupTipRange(conversation: Conversation): MemberRange =
        MemberRange.findByValue(
            getGroupConversationExt(conversation).setting?.enterGroupMsgRange
                ?: MemberRange.All.value
        )

    /**
     * Defaults to All when speakRange is unset; canSendMessage uses this value.
     */
    fun getSendMessagePermission(conversation: Conversation): MemberRange =
        MemberRange.findByValue(
            getGroupConversationExt(conversation).setting?.speakRange ?: MemberRange.All.value
        )

    /**
     * Chooses a format by comparing the conversation time with the current time. A different
     * calendar year uses sdfOutOfYear, the same year but a different DAY_OF_YEAR uses sdfOutOfDay,
     * and otherwise sdfInDay is used. For example, yesterday at the same hour gets the month
     * format. A timestamp from the last day of the previous year gets the year format, because the
     * year check runs first.
     */
    fun getTimeText(conversation: Conversation): String? {
        val msgTime = Calendar.getInstance()
        msgTime.timeInMillis = conversation.time()
        val curTime = Calendar.getInstance()
        return if (msgTime.get(Calendar.YEAR) != curTime.get(Calendar.YEAR)) {
            sdfOutOfYear.format(msgTime.time)
        } else {
            if (msgTime.get(Calendar.DAY_OF_YEAR) != curTime.get(Calendar.DAY_OF_YEAR)) {
                sdfOutOfDay.format(msgTime.time)
            } else {
                sdfInDay.format(msgTime.time)
            }
        }
    }

    /**
     * Muted conversations add 0 whatever their unread count, and the sum is taken as Long. For
     * example, unread counts 3 (muted) and 4 give 4.
     */
    fun getTotalUnreadCount(conversations: List<Conversation>): Long =
        conversations.sumOf {
                item ->
            if (item.isMute) {
                0L
            } else {
                item.unreadCount.toLong()
            }
        }

    /**
     * Group chats add the last message's sender, and system messages add the uids that
     * MessageParser extracts. A single-chat non-system message therefore yields an empty list. A
     * group system message yields the sender first, then the system uids, and duplicates are not
     * removed.
     */
    fun getUserIdsInLastMsg(conversation: Conversation): List<Long> {
        val lastMessage = conversation.lastMessage ?: return emptyList()
        val res = mutableListOf<Long>()
        if (conversation.isGroupChat) {
            res.add(lastMessage.sender)
        }
        if (lastMessage.msgType == ImMessageType.MESSAGE_TYPE_SYSTEM.value) {
            res.addAll(MessageParser.getSystemUidList(lastMessage))
        }
        return res
    }

    /**
     * Returns an empty string for non-single chats. The other user's uid is derived from the
     * conversation id by ConversationModel.getYourUid.
     */
    fun getYourHead(conversation: Conversation): String {
        if (!conversation.isSingleChat) return ""
        val userId = getYourUid(conversation.conversationId)
        return UserCenter.instance.getUserAvatar(userId)
    }

    /**
     * Uses the same single-chat guard and uid lookup as getYourHead, but returns job titles from
     * UserCenter.
     */
    fun getYourJobs(conversation: Conversation): String? {
        if (!conversation.isSingleChat) return ""
        val userId = getYourUid(conversation.conversationId)
        return UserCenter.instance.getUserJobTitles(userId)
    }

    /**
     * Uses the same single-chat guard and uid lookup as getYourHead, but returns the user name
     * from UserCenter.
     */
    fun getYourName(conversation: Conversation): String {
        if (!conversation.isSingleChat) return ""
        val userId = getYourUid(conversation.conversationId)
        return UserCenter.instance.getUserName(userId)
    }

    /**
     * When the other uid equals the current user's id, the type comes from the current user's own
     * info; otherwise it comes from UserCache. Missing info in either case maps through
     * findByValue(0).
     */
    fun getYourType(conversation: Conversation): UserType? {
        if (!conversation.isSingleChat) return null
        val userId = getYourUid(conversation.conversationId)
        val userCenter = UserCenter.instance
        return if (userId == userCenter.getSelfUserId()) {
            val info = userCenter.userInfoApi.currentSelfUserInfo()
            UserType.findByValue(info?.userType ?: 0)
        } else {
            val info = UserCache.getUserInfo(userId)
            UserType.findByValue(info?.userType ?: 0)
        }
    }

    fun getYourUid(conversationId: String): Long {
        return ConversationModel.getYourUid(conversationId)
    }

    /**
     * Reads two JSON lists of Long from the setting ext under "a:recent_at_idx_list" and
     * "a:recent_at_self_send_list". Returns true if any value in the first list but not in the
     * second is above readIndex. If either key is missing or empty, the result is false. For
     * example, [5, 9] minus [9] with readIndex 6 leaves {5}, giving false; with readIndex 4 the
     * result would be true.
     */
    fun hasAtMe(conversation: Conversation): Boolean {
        val ext = conversation.settingInfo?.ext ?: return false
        val recentAtIdxList =
            ext["a:recent_at_idx_list"]?.let {
                when {
                    it.isEmpty() -> null
                    else -> GsonUtils.GSON.fromJson<List<Long>>(it, object : TypeToken<List<Long>>() {}.type)
                }
            } ?: return false
        val recentAtSelfSendList =
            ext["a:recent_at_self_send_list"]?.let {
                when {
                    it.isEmpty() -> null
                    else -> GsonUtils.GSON.fromJson<List<Long>>(it, object : TypeToken<List<Long>>() {}.type)
                }
            } ?: return false
        LogDelegator.d(TAG, "hasAtMe: $recentAtIdxList, $recentAtSelfSendList, ${conversation.readIndex}")
        // subtract returns a Set, so duplicate values collapse before the comparison.
        recentAtIdxList.subtract(recentAtSelfSendList)
            .forEach {
                if (it > conversation.readIndex) return true
            }
        return false
    }

    /**
     * Null and empty draft content both count as having no draft.
     */
    fun hasDraft(conversation: Conversation) =
        !conversation.draftContent.isNullOrEmpty()

    /**
     * A draft takes precedence: while one exists this returns false, and getEmojiReply then
     * returns an empty list.
     */
    fun hasEmojiReply(conversation: Conversation): Boolean {
        if (hasDraft(conversation)) {
            return false
        }
        val lastMessage = conversation.lastMessage ?: return false
        return MessageParser.hasReplyWithEmoji(lastMessage)
    }

    /**
     * True for Department and HomeSchool groups. Single chats have a null type and so give false.
     */
    fun isFixedGroup(conversation: Conversation): Boolean {
        val type = getGroupType(conversation)
        return type == GroupType.Department || type == GroupType.HomeSchool
    }

    /**
     * Only the "a:conversation_freeze" core ext key matters. If it is absent the result is true;
     * if present, the result is true only for the exact string "0", and any other value gives
     * false.
     */
    fun isFriend(conversation: Conversation): Boolean =
        if (conversation.coreInfo?.ext != null && conversation.coreInfo?.ext?.get("a:conversation_freeze") != null) {
            conversation.coreInfo?.ext?.get("a:conversation_freeze") == "0"
        } else {
            true
        }

    /**
     * These overloads take a Member; the Conversation overloads at the end of the object read
     * conversation.member instead.
     */
    fun isGroupManager(member: Member) = member.role == 2

    fun isGroupMaster(member: Member) = member.role == 1

    fun isMsgRemindingOpened(conversation: Conversation) = !conversation.isMute

    /**
     * Mirrors addGroupManagers. Only current managers get a role-0 update, each sent as its own
     * request with a per-member callback; other members are skipped with no callback.
     */
    fun removeGroupManagers(
        conversation: Conversation,
        members: List<Member>,
        callback: (Member, Boolean) -> Unit
    ) {
        if (members.isEmpty()) return
        val cm = ConversationModel(conversation.conversationId)
        members.forEach {
            if (!isGroupManager(it)) return@forEach // 已经不是管理员了
            val member = it
            cm.updateMemberRole(it.uid, 0, null, object : ImResultCallback<Member> {
                override fun onSuccess(result: Member?) {
                    callback(member, true)
                }

                override fun onFailure(error: ImError?) {
                    callback(member, false)
                }
            })
        }
    }

    /**
     * Only the role checked by isGroupMaster may remove a notice, as in addGroupNotice. An empty
     * list returns with no callback, index must be within the parsed list or removeAt throws, and
     * the remaining list is written back whole.
     */
    fun removeGroupNotice(conversation: Conversation, index: Int, callback: (Boolean) -> Unit) {
        if (conversation.member.role != 1) return
        val notices = getGroupNotices(conversation).toMutableList()
        if (notices.isEmpty()) return
        notices.removeAt(index)

        val cm = ConversationModel(conversation.conversationId)
        cm.updateNotice(
            GroupNotice().apply {
                this.notices = notices
            }.toJsonSafe(), object : ImResultCallback<Conversation> {
                override fun onSuccess(result: Conversation?) {
                    callback(true)
                }

                override fun onFailure(error: ImError?) {
                    callback(false)
                }
            }
        )
    }

    /**
     * A null or empty uidList returns with no callback. A conversation missing from
     * ConversationListModel fails through failWith with -1017, so callback receives false if it
     * was given.
     */
    fun removeMember(conversation: Conversation, uidList: List<Long>?, callback: ((Boolean) -> Unit)? = null) {
        val cid = conversation.conversationId
        ArrayList<Any>()
        val removeCallback = object : ImResultCallback<List<Member>> {
            override fun onSuccess(result: List<Member>?) {
                callback?.invoke(true)
            }

            override fun onFailure(error: ImError?) {
                callback?.invoke(false)
            }
        }
        Objects.requireNonNull(IMClient.getInstance())
        val handler: BaseRequest<List<Member>> = RemoveParticipantsHandler(removeCallback)
        if (uidList.isNullOrEmpty()) return
        val cidHandler =
            ConversationListModel.getInstance().getConversation(cid)
        if (cidHandler == null) {
            handler.failWith(ImError.fromCode(-1017))
            return
        }
        val builder = ConversationRemoveParticipantsRequestBody.Builder()
        builder.conversation_id = cid
        builder.conversation_short_id = cidHandler.conversationShortId
        builder.conversation_type = cidHandler.conversationType
        checkElementsNotNull(uidList)
        builder.participants = uidList
        val body = builder.build()
        val paramBuilder = RequestBody.Builder()
        paramBuilder.conversation_remove_participants_body = body
        val param = paramBuilder.build()
        handler.send(cidHandler.inboxType, param, null, cid, uidList)
    }

    /**
     * Each range setter below passes a transform that creates a ConversationSettingExt when none
     * exists and sets one range field to memberRange.value. setConversationSettingsExt then writes
     * the whole blob back.
     */
    fun setAddAndInviteMemberPermission(
        conversation: Conversation,
        memberRange: MemberRange,
        callback: (Boolean) -> Unit
    ) {
        setConversationSettingsExt(conversation,
            { (this ?: ConversationSettingExt()).apply { inviteAndAddMemberRange = memberRange.value } }, callback)
    }

    /**
     * Changes atAllRange, which getAtAllPermission and canAtAll read back.
     */
    fun setAtAllPermission(
        conversation: Conversation,
        memberRange: MemberRange,
        callback: (Boolean) -> Unit
    ) {
        setConversationSettingsExt(conversation,
            { (this ?: ConversationSettingExt()).apply { atAllRange = memberRange.value } }, callback)
    }

    /**
     * Changes editGroupInfoRange, which getEditGroupInfoPermission reads back.
     */
    fun setEditGroupInfoPermission(
        conversation: Conversation,
        memberRange: MemberRange,
        callback: (Boolean) -> Unit
    ) {
        setConversationSettingsExt(conversation,
            { (this ?: ConversationSettingExt()).apply { editGroupInfoRange = memberRange.value } }, callback)
    }

    /**
     * Overwrites any earlier position for the same id, so the map holds one entry per
     * conversation.
     */
    fun setLastScrollPosition(
        conversation: Conversation,
        scrollPosition: ScrollPosition
    ) {
        scrollPositionMap[conversation.conversationId] = scrollPosition
    }

    /**
     * Changes leaveGroupMsgRange, which getMemberExitGroupTipRange reads back.
     */
    fun setMemberExitGroupTipRange(
        conversation: Conversation,
        memberRange: MemberRange,
        callback: (Boolean) -> Unit
    ) {
        setConversationSettingsExt(conversation,
            { (this ?: ConversationSettingExt()).apply { leaveGroupMsgRange = memberRange.value } }, callback)
    }

    /**
     * Changes enterGroupMsgRange, which getNewMemberEnterGroupTipRange reads back.
     */
    fun setNewMemberEnterGroupTipRange(
        conversation: Conversation,
        memberRange: MemberRange,
        callback: (Boolean) -> Unit
    ) {
        setConversationSettingsExt(conversation,
            { (this ?: ConversationSettingExt()).apply { enterGroupMsgRange = memberRange.value } }, callback)
    }

    /**
     * Changes speakRange, which getSendMessagePermission and canSendMessage read back.
     */
    fun setSendMessagePermission(
        conversation: Conversation,
        memberRange: MemberRange,
        callback: (Boolean) -> Unit
    ) {
        setConversationSettingsExt(conversation,
            { (this ?: ConversationSettingExt()).apply { speakRange = memberRange.value } }, callback)
    }

    /**
     * True only for a single chat with a Human peer, where the last message exists and has isSelf
     * set, and no draft is present. Any group chat therefore returns false.
     */
    fun showLastMsgStatus(conversation: Conversation): Boolean =
        conversation.isSingleChat &&
            getYourType(conversation) == UserType.Human &&
            conversation.lastMessage != null &&
            conversation.lastMessage!!.isSelf &&
                !hasDraft(conversation)

    /**
     * Follows the same pattern as muteOrCancel but for the stick-top flag; a call with only an id
     * toggles it.
     */
    fun stickTopOrCancel(
        conversationId: String = "",
        conversation: Conversation =
            ConversationUtils.getConversation(conversationId),
        stickTop: Boolean = !conversation.isStickTop,
        callback: ((Boolean) -> Unit)? = null
    ) {
        // Returns early when already in the requested state. For example, isStickTop=false and
        // stickTop=false give false xor true = true.
        if (conversation.isStickTop xor !stickTop) {
            return
        }
        val cid = conversation.conversationId
        ArrayList<Any>()
        val stickTopCallback = object : ImResultCallback<Conversation> {
            override fun onSuccess(result: Conversation?) {
                callback?.invoke(true)
            }

            override fun onFailure(error: ImError?) {
                callback?.invoke(false)
            }
        }
        if (ConversationListModel.getInstance().getConversation(cid) != null) {
            Objects.requireNonNull(IMClient.getInstance())
            val handler: BaseRequest<Conversation> = SetConversationSettingInfoHandler(stickTopCallback)
            val cidHandler = ConversationListModel.getInstance().getConversation(cid)
            val builder = SetConversationSettingInfoRequestBody.Builder()
            builder.conversation_id = cid
            builder.conversation_short_id = cidHandler.conversationShortId
            builder.conversation_type = cidHandler.conversationType
            builder.stick_top = stickTop
            val body = builder.build()
            val paramBuilder = RequestBody.Builder()
            paramBuilder.set_conversation_setting_info_body = body
            val param = paramBuilder.build()
            val inboxType = cidHandler.inboxType
            Objects.requireNonNull(IMClient.getInstance().getOptions())
            handler.send(
                inboxType,
                param,
                null,
                cid,
                false,
                "s:stick_on_top"
            )
        }
    }

    /**
     * Sets role 1 for uid through ConversationModel. This method itself checks neither the
     * caller's role nor whether uid is a member.
     */
    fun transferGroupMaster(
        conversation: Conversation,
        uid: Long,
        callback: (Boolean) -> Unit
    ) {
        val cm = ConversationModel(conversation.conversationId)
        cm.updateMemberRole(uid, 1, null, object : ImResultCallback<Member> {
            override fun onSuccess(result: Member?) {
                callback(true)
            }

            override fun onFailure(error: ImError?) {
                callback(false)
            }
        })
    }

    /**
     * Sends a core-info update with the icon and is_icon_set set to true. Unlike
     * updateConversationName, there is no role check, and uncached ids are skipped without a
     * callback.
     */
    fun updateConversationHead(
        conversation: Conversation,
        url: String,
        callback: (Boolean) -> Unit
    ) {
        val cid = conversation.conversationId
        ArrayList<Any>()
        val headCallback = object : ImResultCallback<Conversation> {
            override fun onSuccess(result: Conversation?) {
                callback(true)
            }

            override fun onFailure(error: ImError?) {
                callback(false)
            }
        }
        if (ConversationListModel.getInstance().getConversation(cid) != null) {
            Objects.requireNonNull(IMClient.getInstance())
            val handler: BaseRequest<Conversation> = SetConversationCoreInfoHandler(headCallback)
            // An empty ext map goes out with the icon, so checkElementsNotNull on it always
            // passes.
            val ext = HashMap<String, String>()
            val cidHandler = ConversationListModel.getInstance().getConversation(cid)
            val builder = SetConversationCoreInfoRequestBody.Builder()
            builder.conversation_id = cid
            builder.conversation_short_id = cidHandler.conversationShortId
            builder.conversation_type = cidHandler.conversationType
            builder.icon = url
            checkElementsNotNull(ext)
            builder.ext = ext
            builder.is_icon_set = true
            val body = builder.build()
            val paramBuilder = RequestBody.Builder()
            paramBuilder.set_conversation_core_info_body = body
            val param = paramBuilder.build()
            handler.send(
                cidHandler.inboxType,
                param,
                null,
                cid,
                "s:icon"
            )
        }
    }

    /**
     * Only roles 1 and 2 may rename; any other role returns without calling callback.
     */
    fun updateConversationName(
        conversation: Conversation,
        name: String,
        callback: (Boolean) -> Unit
    ) {
        val role = conversation.member.role
        if (role != 1 && role != 2) return
        val cid = conversation.conversationId
        ArrayList<Any>()
        val nameCallback = object : ImResultCallback<Conversation> {
            override fun onSuccess(result: Conversation?) {
                callback(true)
            }

            override fun onFailure(error: ImError?) {
                callback(false)
            }
        }
        if (ConversationListModel.getInstance().getConversation(cid) != null) {
            Objects.requireNonNull(IMClient.getInstance())
            val handler: BaseRequest<Conversation> = SetConversationCoreInfoHandler(nameCallback)
            // An empty ext map is sent alongside the name, as in updateConversationHead.
            val ext = HashMap<String, String>()
            val cidHandler = ConversationListModel.getInstance().getConversation(cid)
            val builder = SetConversationCoreInfoRequestBody.Builder()
            builder.conversation_id = cid
            builder.conversation_short_id = cidHandler.conversationShortId
            builder.conversation_type = cidHandler.conversationType
            checkElementsNotNull(ext)
            builder.ext = ext
            builder.name = name
            builder.is_name_set = true
            val body = builder.build()
            val paramBuilder = RequestBody.Builder()
            paramBuilder.set_conversation_core_info_body = body
            val param = paramBuilder.build()
            handler.send(
                cidHandler.inboxType,
                param,
                null,
                cid,
                "s:name"
            )
        }
    }

    /**
     * Only the role checked by isGroupMaster may edit a notice. The notice at index is edited in a
     * freshly parsed list, and the whole list is written back. index must be within that list, or
     * the list access throws.
     */
    fun updateGroupNotice(
        conversation: Conversation,
        content: String,
        index: Int,
        callback: (Boolean) -> Unit
    ) {
        if (conversation.member.role != 1) return
        val notices = getGroupNotices(conversation).toMutableList()
        // apply mutates the Notice object inside the new list. createTime and creatorUID stay as
        // they were parsed.
        notices[index].apply {
            this.content = content
            this.updateUID = UserCenter.instance.getSelfUserId().toString()
            this.updateTime = System.currentTimeMillis()
        }
        val cm = ConversationModel(conversation.conversationId)
        cm.updateNotice(
            GroupNotice().apply {
                this.notices = notices
            }.toJsonSafe(), object : ImResultCallback<Conversation> {
                override fun onSuccess(result: Conversation?) {
                    callback(true)
                }

                override fun onFailure(error: ImError?) {
                    callback(false)
                }
            }
        )
    }

    /**
     * The update always targets the current user's own participant entry, read from UserCenter.
     * Uncached ids are skipped without a callback.
     */
    fun updateMemberAlias(
        conversation: Conversation,
        alias: String,
        callback: (Boolean) -> Unit
    ) {
        val cid = conversation.conversationId
        ArrayList<Any>()
        val uid = UserCenter.instance.getSelfUserId()
        val aliasCallback = object : ImResultCallback<Member> {
            override fun onSuccess(result: Member?) {
                callback(true)
            }

            override fun onFailure(error: ImError?) {
                callback(false)
            }
        }
        if (ConversationListModel.getInstance().getConversation(cid) != null) {
            Objects.requireNonNull(IMClient.getInstance())
            val handler: BaseRequest<Member> = UpdateParticipantRequest(aliasCallback)
            val cidHandler =
                ConversationListModel.getInstance().getConversation(cid)
            val builder = UpdateConversationParticipantRequestBody.Builder()
            builder.conversation_id = cid
            builder.conversation_short_id = cidHandler.conversationShortId
            builder.conversation_type = cidHandler.conversationType
            builder.participant = uid
            builder.alias = alias
            builder.is_alias_set = true
            val body = builder.build()
            val paramBuilder = RequestBody.Builder()
            paramBuilder.update_conversation_participant_body = body
            val param = paramBuilder.build()
            handler.send(
                cidHandler.inboxType,
                param,
                null,
                cid
            )
        }
    }

    /**
     * These Conversation overloads read the role from conversation.member, the same field that
     * addGroupNotice and updateConversationName check directly.
     */
    fun isGroupManager(conversation: Conversation) = conversation.member.role == 2

    fun isGroupMaster(conversation: Conversation) = conversation.member.role == 1

    /**
     * Resumes with the member list on success. On failure it resumes with an empty list.
     */
    suspend fun getMembers(conversation: Conversation): List<Member> {
        // Delegates to the callback overload; each of its two lambdas resumes the continuation.
        return suspendCancellableCoroutine { continuation ->
            getMembers(conversation, { continuation.resume(it) }, { continuation.resume(emptyList()) })
        }
    }
}
