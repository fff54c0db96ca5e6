/*
 * Forwards the IAccountInfo queries unchanged to one implementation, which is looked up through
 * AppUtils.getServiceImpl when this object is first used.
 */
package com.zalvolia.android.ecp.account.api

import app.support.utils.AppUtils

internal object IAccountInfoDelegator : IAccountInfo {
    private val delegate = AppUtils.getServiceImpl(IAccountInfo::class.java)
    override fun getSessionKey(): String = delegate.getSessionKey()

    override fun getPassportUserId(): Long = delegate.getPassportUserId()

    override fun getMobile(): String {
        return delegate.getMobile()
    }

    override fun isLogin(): Boolean = delegate.isLogin()
}
