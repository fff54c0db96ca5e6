/*
 * Answers current-user queries by reading the account user id from IAccountInfoDelegator and
 * everything else from UserInfoDelegate's self user info, institution and member info. Each getter
 * fetches its source again on every call. When that source or field is null, it returns a default
 * instead of throwing: an empty string, an empty list, -1, or 0 for institutionId.
 */
package com.zalvolia.android.ecp.userinfo

import com.zalvolia.android.ecp.account.api.IAccountInfoDelegator
import com.zalvolia.android.ecp.account.api.ICommonUserInfo

class CommonUserInfoImpl: ICommonUserInfo {

    override fun currentUserId(): Long {
        return IAccountInfoDelegator.getPassportUserId()
    }

    override fun currentUserName(): String {
        return UserInfoDelegate.currentSelfUserInfo()?.username.orEmpty()
    }

    override fun currentUserAvatar(): String {
        return UserInfoDelegate.currentSelfUserInfo()?.avatar.orEmpty()
    }

    override fun institutionName(): String {
        return UserInfoDelegate.currentInstitution()?.orgName.orEmpty()
    }

    override fun currentOrgId(): Long {
        // Returns -1 when there is no institution, while institutionId returns 0 for the same
        // missing orgID; a caller testing for absence must check for the sentinel of the getter it
        // used.
        return UserInfoDelegate.currentInstitution()?.orgID ?: -1L
    }
    override fun currentOrgType(): Int {
        return UserInfoDelegate.currentInstitution()?.orgType ?: -1
    }

    override fun currentMemberRole(): Int {
        return UserInfoDelegate.currentMemberInfo()?.memberRole ?: -1
    }

    override fun currentStudentId(): Long {
        return UserInfoDelegate.currentMemberInfo()?.studentID ?: -1L

    }

    override fun currentMemberType(): Int {
        return UserInfoDelegate.currentMemberInfo()?.memberType ?: -1
    }

    override fun jobsKeys(): List<Int> {
        val jobKeyList = mutableListOf<Int>()
        // Keys keep sortedJobList order; a missing user or a missing job list yields an empty
        // list.
        UserInfoDelegate.currentSelfUserInfo()?.sortedJobList?.forEach {
            jobKeyList.add(it.key)
        }
        return jobKeyList
    }

    override fun jobsNames():List<String>{
        val jobNameList = mutableListOf<String>()
        UserInfoDelegate.currentSelfUserInfo()?.sortedJobList?.forEach {
            jobNameList.add(it.name)
        }
        return jobNameList
    }

    override fun institutionId(): Long {
        return UserInfoDelegate.currentInstitution()?.orgID ?: 0L
    }

    override fun institutionType(): Int {
        return UserInfoDelegate.currentInstitution()?.orgType ?: -1
    }
}
