/*
 * Implements the IM API as a singleton that opens chat rooms, opens the class group creation
 * screen, creates one-to-one and group conversations, and dissolves groups. Most calls first check
 * the client login state, and some then resolve the conversation through ConversationUtils.
 * Creation requests go to CreateConversationHandler with CreateSingleCallback or
 * CreateGroupCallback, which start ChatRoomActivity and notify the caller. Work that needs suspend
 * lookups, such as finding a message index or building a group name, runs in a shared IO scope.
 * Caller callbacks may therefore fire on an IO worker thread.
 */
package com.zalvolia.android.ecp.im.impl

import android.content.Context
import app.animation.toJsonSafe
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.router.SmartRouter
import com.zalvolia.android.ecp.im.api.CreateGroupType
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.im.api.exception.IMConversationDissolvedException
import com.zalvolia.android.ecp.im.api.exception.IMConversationShortIdAndIdInvalidException
import com.zalvolia.android.ecp.im.api.exception.IMDissolveGroupException
import com.zalvolia.android.ecp.im.api.exception.IMException
import com.zalvolia.android.ecp.im.api.exception.IMNotConversationMemberException
import com.zalvolia.android.ecp.im.api.exception.IMNotLoginException
import com.zalvolia.android.ecp.im.impl.chat.ui.activity.ChatRoomActivity
import com.zalvolia.android.ecp.im.impl.conversation.ConversationManager
import com.zalvolia.android.ecp.im.impl.conversation.ConversationUtils
import com.zalvolia.android.ecp.im.impl.message.MessageFinder
import com.zalvolia.android.ecp.im.impl.ui.fragment.IMFragment
import com.zalvolia.android.ecp.im.impl.user.UserCenter
import com.zalvolia.android.ecp.model.GroupExt
import com.zalvolia.android.ecp.model.GroupProperty
import com.zalvolia.android.ecp.model.GroupType
import com.zalvolia.android.ecp.model.ImGroupConversationExt
import com.zalvolia.android.ecp.model.Org
import app.im.core.handler.CreateConversationHandler
import app.im.core.listener.IMClient
import app.im.readindex.ImError
import app.platform.im.sdk.client.ConversationType
import home.tabs.LayoutFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object IMImpl : IMApi {

    private const val TAG = "IMImpl"

    /**
     * Coroutines launched here run on an IO worker thread, including the chat room launch,
     * onSuccess and the group creation request they lead to.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Exposes the object through a static method, so Java callers can write IMImpl.getInstance().
     */
    @JvmStatic
    fun getInstance() = this

    /**
     * Each failed check reports its own exception. When enterWhenConversationValid is true, the
     * method reports the problem and still continues, so onError can fire more than once and then
     * be followed by onSuccess. For example, a missing conversation reports the invalid-id error
     * and then opens the chat room with an empty conversation id.
     */
    override fun enterChatroom(
        conversationShortId: Long,
        conversationId: String,
        msgIndex: Long,
        msgId: Long,
        onSuccess: (() -> Unit)?,
        onError: ((IMException) -> Unit)?,
        enterWhenConversationValid: Boolean
    ) {
        if (!IMClient.getInstance().isLoggedIn) {
            onError?.invoke(IMNotLoginException())
            return
        }
        val conversation = ConversationUtils.getNullableConversation(conversationShortId, conversationId)
        if (conversation == null) {
            onError?.invoke(IMConversationShortIdAndIdInvalidException())
            if (!enterWhenConversationValid) {
                return
            }
        }
        if (conversation?.isDissolved == true) {
            onError?.invoke(IMConversationDissolvedException())
            if (!enterWhenConversationValid) {
                return
            }
        }
        // This fires only for a resolved conversation flagged as a non-member; a null conversation
        // skips it.
        if (conversation?.isMember == false) {
            onError?.invoke(IMNotConversationMemberException())
            if (!enterWhenConversationValid) {
                return
            }
        }
        var msgIndex1 = msgIndex
        // A non-positive index means no position was given, so the index is looked up from msgId
        // in the IO scope, falling back to 0 when no message matches. With no conversation, the
        // index is passed on unchanged.
        if (msgIndex <= 0 && conversation != null) {
            scope.launch {
                val message = MessageFinder.findSuspend(conversation, msgId)
                msgIndex1 = message?.index ?: 0
                ChatRoomActivity.launcher.start(conversation.conversationId ?: "", msgIndex1)
                onSuccess?.invoke()
            }
        } else {
            // This branch is reached with a positive index, or with a null conversation when entry
            // is allowed anyway; in that case an empty id is passed.
            ChatRoomActivity.launcher.start(conversation?.conversationId ?: "", msgIndex1)
            onSuccess?.invoke()
        }
    }

    /**
     * 进入创建班级群页面
     */
    override fun enterCreateClassGroupPage(
        context: Context,
        classId: Long,
        className: String,
        memberCount: Int,
        hasTeacherStudentGroup: Boolean,
        hasFamilySchoolGroup: Boolean,
        orgId: Long
    ) {
        // Each argument is passed as a named route parameter, and none is validated here.
        SmartRouter.buildRoute(context, "//im/create_class_group")
            .withParam("activity_params_class_id", classId)
            .withParam("activity_params_class_name", className)
            .withParam("activity_params_member_count", memberCount)
            .withParam("activity_params_has_family_school_group", hasFamilySchoolGroup)
            .withParam("activity_params_has_teacher_student_group", hasTeacherStudentGroup)
            .withParam("activity_params_org_id", orgId)
            .open()
    }

    override fun getIMFragment(): LayoutFragment {
        return IMFragment()
    }

    override fun createSingleConversation(
        uid: Long,
        onSuccess: (() -> Unit)?,
        onError: ((IMException) -> Unit)?
    ) {
        // A negative uid returns without calling either callback.
        if (uid < 0) {
            return
        }
        if (!IMClient.getInstance().isLoggedIn) {
            onError?.invoke(IMNotLoginException())
            return
        }

        // The member list is the logged-in user's uid from the client bridge followed by the
        // target uid. The bridge is asserted non-null, so a null bridge throws here.
        CreateConversationHandler(CreateSingleCallback(onSuccess, onError)).create(
            0, ConversationType.SINGLE_CHAT, arrayListOf(IMClient.getInstance().bridge!!.uid, uid),
            null, null, null, null, null, null
        )
    }

    override fun createGroupConversation(
        uidList: List<Long>,
        type: CreateGroupType,
        name: String,
        classId: Long,
        orgId: Long,
        onSuccess: () -> Unit,
        onError: (IMException) -> Unit
    ) {
        // An empty member list returns without calling either callback.
        if (uidList.isEmpty()) {
            return
        }
        if (!IMClient.getInstance().isLoggedIn) {
            onError?.invoke(IMNotLoginException())
            return
        }
        // Without a name, one is built from member usernames, which needs suspend lookups.
        // Creation then continues inside the IO scope instead of on the caller's thread.
        if (name.isNullOrEmpty()) {
            scope.launch {
                val groupName = getGroupName(uidList)
                createGroupConversationInner(
                    uidList,
                    type,
                    groupName,
                    classId,
                    orgId,
                    onSuccess,
                    onError
                )
            }
        } else {
            createGroupConversationInner(
                uidList,
                type,
                name,
                classId,
                orgId,
                onSuccess,
                onError
            )
        }
    }

    override fun dissolveGroup(
        conversationShortId: Long,
        conversationId: String,
        onSuccess: () -> Unit,
        onError: (IMException) -> Unit
    ) {
        if (!IMClient.getInstance().isLoggedIn) {
            onError?.invoke(IMNotLoginException())
            return
        }
        val conversation = ConversationUtils.getNullableConversation(conversationShortId, conversationId)
        if (conversation == null) {
            onError?.invoke(IMConversationShortIdAndIdInvalidException())
            return
        }
        // The boolean result of the dissolve request maps to onSuccess, or to onError with
        // IMDissolveGroupException.
        ConversationManager.dissolveGroup(conversation) { success ->
            if (success) {
                onSuccess?.invoke()
            } else {
                onError?.invoke(IMDissolveGroupException())
            }
        }
    }


    /**
     * Builds the member list and the conversation's JSON extension, then sends the create request.
     * Both outcomes reach the caller through CreateGroupCallback.
     */
    private fun createGroupConversationInner(
        uidList: List<Long>,
        type: CreateGroupType,
        name: String?,
        classId: Long,
        orgId: Long,
        onSuccess: (() -> Unit)?,
        onError: ((IMException) -> Unit)?
    ) {
        val conversationType = ConversationType.GROUP_CHAT
        val idList = arrayListOf<Long>()
        idList.addAll(uidList)
        val selfUserId = UserCenter.getSelfUserId()
        // The current user is appended when absent, so the creator is a member and is not listed
        // twice. For example, [5, 6] with self 9 becomes [5, 6, 9].
        if (!uidList.contains(selfUserId)) {
            idList.add(selfUserId)
        }

        val conversationInitExtMap = mutableMapOf<String, String>()
        val conversationInitExtValue = ImGroupConversationExt()
        val groupExt = GroupExt()

        // Maps each API group type one-to-one onto the model group type whose value is stored in
        // the extension.
        val groupType = when (type) {
            CreateGroupType.Inner -> GroupType.Inner
            CreateGroupType.Outer -> GroupType.Outer
            CreateGroupType.TeacherStudentGroup -> GroupType.TeacherStudent
            CreateGroupType.FamilySchoolGroup -> GroupType.HomeSchool
            CreateGroupType.ClassAndGradeGroup -> GroupType.Banji
        }
        groupExt.groupType = groupType.value
        val property = GroupProperty()
        // Outer groups keep an empty GroupProperty. Every other type records the class id and org
        // id as strings, plus the org name from the current user's org map, which is empty when
        // the user info or the org is missing.
        when (type) {
            CreateGroupType.Outer -> null
            else -> {
                property.banjiID = classId.toString()
                property.orgID = orgId.toString()
                val orgMap: Map<Long, Org> = UserCenter.userInfoApi.currentSelfUserInfo()?.orgMap ?: HashMap()
                val orgName = orgMap[orgId]?.orgName ?: ""
                property.orgName = orgName
            }
        }
        groupExt.property = property
        conversationInitExtValue.groupExt = groupExt
        // The extension is serialized to JSON and stored under this single key of the init map
        // passed to create.
        conversationInitExtMap["a:im_conversation_ext"] = conversationInitExtValue.toJsonSafe()

        val request = CreateConversationHandler(CreateGroupCallback(onSuccess, onError))
        // 会话类型无效、成员为空或配置中不含 0 时以错误码 -1015 回调失败
        if (conversationType > 0 && idList.isNotEmpty()) {
            if (!IMClient.getInstance().getOptions().inboxes.contains(0)) {
                request.failWith(ImError.fromCode(-1015))
                return
            }
            request.create(0, conversationType, idList, null, conversationInitExtMap, name, null, null, null)
            return
        }
        request.failWith(ImError.fromCode(-1015))
    }

    // 生成群名称
    private suspend fun getGroupName(idList: List<Long>): String {
        // Collects the current user first, then up to two other members in list order, skipping
        // the user's own id. Once three are collected, it checks whether any later non-self member
        // remains. For example, [9, 5, 6, 7] with self 9 yields [9, 5, 6] with more set to true.
        // Duplicate ids are kept.
        val newIdList: ArrayList<Long> = ArrayList()
        val selfUserId = UserCenter.getSelfUserId()
        newIdList.add(selfUserId)
        var more = false
        for (i in 0 until idList.size) {
            val uid = idList[i]
            if (uid != UserCenter.getSelfUserId()) {
                newIdList.add(uid)
            }
            if (newIdList.size == 3) {
                more = idList.subList(i + 1, idList.size).any { it != selfUserId }
                break
            }
        }

        LogDelegator.d(TAG, "getGroupName: $newIdList")
        // Usernames are fetched for the chosen ids, and a missing entry adds an empty segment.
        // Segments are joined with the ideographic comma, giving for example "A、B、C", followed by
        // "..." when members were left out.
        val userInfoMap = UserCenter.getUserInfo(newIdList, false)
        val builder = StringBuilder()
        val count = newIdList.size
        if (count > 0) {
            for (i in 0 until count) {
                val uid = newIdList[i]
                builder.append(userInfoMap[uid]?.username ?: "")
                if (i < count - 1) {
                    builder.append("、")
                }
            }
        }
        if (more) {
            builder.append("...")
        }
        return builder.toString()
    }
}
