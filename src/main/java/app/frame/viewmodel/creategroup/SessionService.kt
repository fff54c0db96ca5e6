package app.frame.viewmodel.creategroup

import com.zalvolia.android.ecp.im.api.CreateGroupType
import com.bytedance.news.common.service.manager.ext.impl
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.userinfo.UserInfoDelegate

/**
 * The signed-in session as the group creation reads it: the organisation of the current member.
 */
object SessionService {
    class Token(val orgId: Long)

    val token: Token
        get() = Token(UserInfoDelegate.currentInstitution()?.orgID ?: 0L)
}

/**
 * Creates an inner group chat of these users in the session's organisation. The IM API hands back
 * no id, so a created chat reports null; a failed one reports nothing.
 */
fun List<Long>.getChatId(onCreated: (Long?) -> Unit) {
    impl(IMApi::class)?.createGroupConversation(
        this, CreateGroupType.Inner, "", 0L, SessionService.token.orgId,
        { onCreated(null) }, {}
    )
}
