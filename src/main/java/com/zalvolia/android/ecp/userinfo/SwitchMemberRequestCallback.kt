/*
 * Completes a member switch once the target member's config has been fetched. On success it
 * commits the member and its config, notifies listeners, then tells the caller. On failure it only
 * reports back, so the current member stays as it was.
 */
package com.zalvolia.android.ecp.userinfo

import app.chatter.callback.MemberInfoCallback
import app.chatter.callback.ResultCallback
import app.chatter.common.base.ui.member.getMemberKey
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.model.MemberInfo
import com.zalvolia.android.ecp.model.UserConfig

class SwitchMemberRequestCallback(val info: MemberInfo, val impl: UserManagerImpl, val callback: MemberInfoCallback) : ResultCallback<UserConfig> {
    override fun onFail(errorCode: Int, errorMsg: String) {
        LogDelegator.i(UserManagerImpl.TAG, "switchMember fail, errorCode $errorCode, errorMsg $errorMsg")
        callback.onFail(errorCode, errorMsg ?: "")
    }

    override fun onSuccess(userConfig: UserConfig) {
        LogDelegator.i(UserManagerImpl.TAG, "switchMember success, userConfig is $userConfig")
        // The member is set before its config is stored and before listeners run, so they all see
        // the new member; the switch is reported as user-initiated.
        UserInfoDelegate.updateCurrentMemberInfo(info)
        UserInfoDelegate.updateUserConfigByRole(info.getMemberKey(), userConfig)
        impl.notifyUserConfigRefresh(userConfig)
        impl.notifyMemberSwitchSuccess(info, true)
        callback.onSuccess(info)
    }
}
