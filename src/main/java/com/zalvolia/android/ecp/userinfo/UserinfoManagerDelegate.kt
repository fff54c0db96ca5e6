/*
 * Gives the app one object for pulling frame, user and config data, switching members and managing
 * change listeners, by forwarding each IUserManagerApi call to the implementation AppUtils
 * returns. Results arrive through the callbacks or listeners the caller passes, which go to the
 * implementation untouched, nullable ones included. This object adds no threading, caching or
 * state beyond the looked-up instance.
 */
package com.zalvolia.android.ecp.userinfo

import app.chatter.callback.MemberInfoCallback
import app.chatter.callback.ResultCallback
import com.zalvolia.android.ecp.model.FrameInfo
import com.zalvolia.android.ecp.model.MemberInfo
import com.zalvolia.android.ecp.model.UserConfig
import com.zalvolia.android.ecp.model.UserInfo
import app.support.utils.AppUtils

object UserinfoManagerDelegate : IUserManagerApi {

    // Every call is forwarded to the registered IUserManagerApi implementation.
    private val delegate: IUserManagerApi = AppUtils.getServiceImpl(IUserManagerApi::class.java)

    override fun init() {
        delegate.init()
    }

    override fun pullAppFrameInfo(
        scene: PullScene,
        callback: ResultCallback<FrameInfo>?
    ) {
        delegate.pullAppFrameInfo(scene, callback)
    }

    override fun pullSelfUserInfo(callback: ResultCallback<UserInfo>?) {
        delegate.pullSelfUserInfo(callback)
    }

    override fun pullUserConfig(
        pullSign: Long,
        trigger: Int,
        transactionId: Long,
        needTiming: Boolean,
        callback: ResultCallback<UserConfig>?
    ) {
        // All five arguments are passed by position in declaration order, so any reordering of the
        // interface's parameters must be matched here.
        delegate.pullUserConfig(pullSign, trigger, transactionId, needTiming, callback)
    }

    /**
     * Suspends in the caller's coroutine until the delegate's own suspend call finishes, then
     * returns its result.
     */
    override suspend fun refreshUserConfig(): Boolean {
        return delegate.refreshUserConfig()
    }

    override fun registerMemberSwitchListener(iMemberSwitchListener: (MemberInfo?, Boolean) -> Unit) {
        delegate.registerMemberSwitchListener(iMemberSwitchListener)
    }

    override fun registerUserConfigRefreshListener(iUserConfigRefreshListener: (UserConfig?) -> Unit) {
        delegate.registerUserConfigRefreshListener(iUserConfigRefreshListener)
    }

    override fun registerUserInfoChangeListener(iUserInfoChangeListener: (UserInfo?) -> Unit) {
        delegate.registerUserInfoChangeListener(iUserInfoChangeListener)
    }

    override fun switchMember(info: MemberInfo?, callback: MemberInfoCallback?) {
        delegate.switchMember(info, callback)
    }

    /**
     * Keep the lambda that was passed to registerMemberSwitchListener and hand that same object in
     * here, because a new lambda literal is a different instance; the same holds for the other
     * unregister methods.
     */
    override fun unRegisterMemberSwitchListener(iMemberSwitchListener: (MemberInfo?, Boolean) -> Unit) {
        delegate.unRegisterMemberSwitchListener(iMemberSwitchListener)
    }

    override fun unRegisterUserConfigRefreshListener(iUserConfigRefreshListener: (UserConfig?) -> Unit) {
        delegate.unRegisterUserConfigRefreshListener(iUserConfigRefreshListener)
    }

    override fun unRegisterUserInfoChangeListener(iUserInfoChangeListener: (UserInfo?) -> Unit) {
        delegate.unRegisterUserInfoChangeListener(iUserInfoChangeListener)
    }

}
