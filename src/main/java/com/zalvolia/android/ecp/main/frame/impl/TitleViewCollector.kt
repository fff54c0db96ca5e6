/*
 * Fills the home title from each emitted pair of user info and member info. It sets the name,
 * avatar and arrow in turn, then calls refreshByVisitor last.
 */
package com.zalvolia.android.ecp.main.frame.impl

import android.text.TextUtils
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.model.MemberInfo
import com.zalvolia.android.ecp.model.MemberRole
import com.zalvolia.android.ecp.model.UserInfo
import com.zalvolia.android.ecp.ui.extension.getString
import com.zalvolia.android.ecp.userinfo.UserInfoDelegate
import kotlinx.coroutines.flow.FlowCollector

class TitleViewCollector(
    private val activity: MainActivity
) : FlowCollector<Pair<UserInfo?, MemberInfo?>> {
    override suspend fun emit(value: Pair<UserInfo?, MemberInfo?>) {
        val userInfo = value.first
        val memberShip = value.second

        // A Parent membership wins: the student name plus the parent suffix.
        activity.activityMainBinding.homeTitle.setUserName(if (memberShip != null && memberShip.memberRole == MemberRole.Parent.value) {
            memberShip.studentName + getString(R.string.parent)
        } else if (TextUtils.isEmpty(userInfo?.username)) {
            userInfo?.phone
        } else {
            userInfo?.username
        })

        // Visitors always get an empty avatar, whatever userInfo holds.
        if (UserInfoDelegate.isVisitor()) {
            activity.activityMainBinding.homeTitle.setAvatar("")
        } else {
            activity.activityMainBinding.homeTitle.setAvatar(userInfo?.avatar ?: "")
        }

        // The arrow shows only when the user has at least one member record, and a null list
        // counts as zero.
        activity.activityMainBinding.homeTitle.setArrowVisibility((userInfo?.memberInfoList?.size ?: 0) >= 1)
        activity.activityMainBinding.homeTitle.refreshByVisitor()
    }
}
