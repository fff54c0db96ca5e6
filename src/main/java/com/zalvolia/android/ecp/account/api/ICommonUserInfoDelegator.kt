/*
 * Passes every ICommonUserInfo query straight to one implementation looked up through
 * AppUtils.getServiceImpl, so the rest of the module can read the current user's profile without
 * holding that implementation itself. Nothing is cached here: each call asks the implementation
 * again, so the values are whatever it returns at that moment.
 */
package com.zalvolia.android.ecp.account.api

import app.support.utils.AppUtils

internal object ICommonUserInfoDelegator : ICommonUserInfo {
    /**
     * Typed explicitly as the interface, fetched once when the object is first accessed, and
     * reused for every query afterwards.
     */
    private val delegate: ICommonUserInfo = AppUtils.getServiceImpl(ICommonUserInfo::class.java)

    override fun currentOrgId(): Long {
        return delegate.currentOrgId()
    }

    override fun currentOrgType(): Int {
        return delegate.currentOrgType()
    }

    override fun currentStudentId(): Long {
        return delegate.currentStudentId()
    }

    override fun currentMemberType(): Int {
        return delegate.currentMemberType()
    }

    override fun jobsKeys(): List<Int> {
        return delegate.jobsKeys()
    }

    override fun currentMemberRole(): Int {
        return delegate.currentMemberRole()
    }

    override fun currentUserName(): String {
        return delegate.currentUserName()
    }

    override fun currentUserAvatar(): String {
        return delegate.currentUserAvatar()
    }

    override fun institutionName(): String {
        return delegate.institutionName()
    }

    override fun institutionType(): Int {
        return delegate.institutionType()
    }

    override fun jobsNames(): List<String> {
        return delegate.jobsNames()
    }

    override fun currentUserId(): Long {
        return delegate.currentUserId()
    }

    override fun institutionId(): Long {
        return delegate.institutionId()
    }
}
