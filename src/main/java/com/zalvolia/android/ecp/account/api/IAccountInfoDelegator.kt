package com.zalvolia.android.ecp.account.api

import app.support.utils.AppUtils

internal object IAccountInfoDelegator : IAccountInfo {
    private val delegate = AppUtils.getServiceImpl(IAccountInfo::class.java)
    /**
     * Getters read through on every access, so the values follow the implementation's current
     * state.
     */
    override val sessionKey: String
        get() = delegate.sessionKey
    override val passportUserId: Long
        get() = delegate.passportUserId

    override fun getMobile(): String {
        return delegate.getMobile()
    }

    override val isLogin: Boolean
        get() = delegate.isLogin
}
