/*
 * Gives IM features a fixed singleton that forwards each IMApi call, with its arguments and
 * callbacks unchanged, to an implementation fetched through AppUtils.getServiceImpl. Every method
 * only forwards, so callbacks fire whenever the delegate chooses. The `return` statements return
 * Unit except for getIMFragment.
 */
package com.zalvolia.android.ecp.im.api

import android.content.Context
import app.support.utils.AppUtils
import com.zalvolia.android.ecp.im.api.exception.IMException
import home.tabs.LayoutFragment

object IMDelegator : IMApi {

    /**
     * Looked up once, on first access to IMDelegator, and shared by all calls.
     */
    private val delegate: IMApi = AppUtils.getServiceImpl(IMApi::class.java)

    /**
     * The registered implementation's IM fragment.
     */
    override fun getIMFragment(): LayoutFragment {
        return delegate.getIMFragment()
    }

    /**
     * The success and error callbacks may be null here. The enterWhenConversationValid flag is
     * passed straight to the delegate.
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
        return delegate.enterChatroom(
            conversationShortId,
            conversationId,
            msgIndex,
            msgId,
            onSuccess,
            onError,
            enterWhenConversationValid
        )
    }

    /**
     * The single chat is identified only by the other user's uid.
     */
    override fun createSingleConversation(
        uid: Long,
        onSuccess: (() -> Unit)?,
        onError: ((IMException) -> Unit)?
    ) {
        return delegate.createSingleConversation(
            uid,
            onSuccess,
            onError
        )
    }

    /**
     * Unlike the chatroom and single-chat calls, both callbacks are required here. The classId and
     * orgId travel with the type whatever its value.
     */
    override fun createGroupConversation(
        uidList: List<Long>,
        type: CreateGroupType,
        name: String,
        classId: Long,
        orgId: Long,
        onSuccess: () -> Unit,
        onError: (IMException) -> Unit
    ) {
        return delegate.createGroupConversation(
            uidList,
            type,
            name,
            classId,
            orgId,
            onSuccess,
            onError
        )
    }

    /**
     * The group is identified by both its short id and its string id, as in enterChatroom.
     */
    override fun dissolveGroup(
        conversationShortId: Long,
        conversationId: String,
        onSuccess: () -> Unit,
        onError: (IMException) -> Unit
    ) {
        return delegate.dissolveGroup(
            conversationShortId,
            conversationId,
            onSuccess,
            onError
        )
    }

    /**
     * The caller supplies the Context used for the page. The two has-group flags are passed
     * through for the delegate to use.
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
        return delegate.enterCreateClassGroupPage(
            context,
            classId,
            className,
            memberCount,
            hasTeacherStudentGroup,
            hasFamilySchoolGroup,
            orgId
        )
    }
}
