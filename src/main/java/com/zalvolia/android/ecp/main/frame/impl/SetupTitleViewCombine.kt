/*
 * Returns the user and member info as a pair, user first, without changing or checking either
 * value.
 */
package com.zalvolia.android.ecp.main.frame.impl

import com.zalvolia.android.ecp.model.MemberInfo
import com.zalvolia.android.ecp.model.UserInfo

class SetupTitleViewCombine {
    suspend operator fun invoke(
        userInfo: UserInfo,
        memberInfo: MemberInfo,
    ): Pair<UserInfo, MemberInfo> {
        return userInfo to memberInfo
    }
}
