/*
 * Answers IAccountInfo queries (mobile, passport user id, session key and login state) by reading
 * the matching property of one lazily created bdAccount object. Every getter first calls
 * PatchProxy.proxy with its own index (8 to 11) and the shared changeQuickRedirect; when that
 * result is supported, its value is cast and returned and bdAccount is not touched.
 */
package com.zalvolia.android.ecp.account

import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.zalvolia.android.ecp.account.api.IAccountInfo
import g.e.j0.a.i.d_2
import g.e.j0.a.l.f_2

class AccountInfoImpl : IAccountInfo {
    /**
     * Built once, on the first getter call that gets past the proxy check, from the context
     * AppConfigDelegate supplies.
     */
    private val bdAccount: d_2 by lazy {
        f_2.m(AppConfigDelegate.getContext())
    }

    companion object {
        const val TAG = "AccountInfoImpl"

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun getMobile(): String {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 8)
        if (result.isSupported) return result.result as String
        return bdAccount.d()
    }

    override fun getPassportUserId(): Long {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 9)
        if (result.isSupported) return result.result as Long
        return bdAccount.userId
    }

    override fun getSessionKey(): String {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 10)
        if (result.isSupported) return result.result as String
        return bdAccount.sessionKey
    }

    override fun isLogin(): Boolean {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 11)
        if (result.isSupported) return result.result as Boolean
        return bdAccount.isLogin
    }
}
