/*
 * Declares the service that loads and switches the signed-in user's identity. It pulls self user
 * info, app frame info and per-role user config, and it switches members. Registered listeners are
 * notified when the user info, the active member or the user config changes.
 */
package com.zalvolia.android.ecp.userinfo

import app.chatter.callback.MemberInfoCallback
import app.chatter.callback.ResultCallback
import com.bytedance.news.common.service.manager.IService
import com.zalvolia.android.ecp.model.FrameInfo
import com.zalvolia.android.ecp.model.MemberInfo
import com.zalvolia.android.ecp.model.UserConfig
import com.zalvolia.android.ecp.model.UserInfo

interface IUserManagerApi : IService {

    /**
     * 初始化
     */
    fun init()

    /**
     * 用户信息发生变更监听
     */
    fun registerUserInfoChangeListener(
        iUserInfoChangeListener: (userInfo: UserInfo?) -> Unit
    )

    /**
     * Each register call has a matching unregister that takes the listener to remove.
     */
    fun unRegisterUserInfoChangeListener(
        iUserInfoChangeListener: (userInfo: UserInfo?) -> Unit
    )

    /**
     * 拉取用户信息
     */
    fun pullSelfUserInfo(callback: ResultCallback<UserInfo>?)

    /**
     * 身份切换
     */
    fun switchMember(member: MemberInfo?, callback: MemberInfoCallback?)

    /**
     * The listener receives the member info, which may be null, together with an isSwitch flag.
     */
    fun registerMemberSwitchListener(
        iMemberSwitchListener: (onMemberInfoOut: MemberInfo?, isSwitch:Boolean) -> Unit
    )

    fun unRegisterMemberSwitchListener(
        iMemberSwitchListener: (onMemberInfoOut: MemberInfo?, isSwitch:Boolean) -> Unit
    )

    /**
     * 拉取AppFrame信息
     */
    fun pullAppFrameInfo(pullScene: PullScene, callback: ResultCallback<FrameInfo>?)

    /**
     * 拉取当前身份的配置信息
     */
    fun pullUserConfig(userId: Long,
                       roleType: Int, orgId: Long,
                       isImmediatelyRequest: Boolean, callback: ResultCallback<UserConfig>?)

    /**
     * 刷新用户配置信息
     */
    suspend fun refreshUserConfig(): Boolean

    /**
     * 用户配置信息发生变更监听
     */
    fun registerUserConfigRefreshListener(
        iUserConfigRefreshListener: (UserConfig?) -> Unit
    )

    /**
     * Listeners receive the new UserConfig, which may be null.
     */
    fun unRegisterUserConfigRefreshListener(
        iUserConfigRefreshListener: (UserConfig?) -> Unit
    )
}
