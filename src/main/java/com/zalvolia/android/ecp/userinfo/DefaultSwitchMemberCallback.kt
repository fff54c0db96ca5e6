/*
 * Logs the result of a member switch and does nothing else; it is used when switching to a
 * replacement role needs no further reaction from the caller.
 */
package com.zalvolia.android.ecp.userinfo

import app.chatter.callback.MemberInfoCallback
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.model.MemberInfo

class DefaultSwitchMemberCallback : MemberInfoCallback {
    override fun onSuccess(memberInfo: MemberInfo) {
        LogDelegator.i(UserManagerImpl.TAG, "switch member success")
    }

    override fun onFail(errorCode: Int, errorMsg: String) {
        LogDelegator.i(UserManagerImpl.TAG, "switch member fail, errorCode is $errorCode, errorMsg $errorMsg")
    }
}
