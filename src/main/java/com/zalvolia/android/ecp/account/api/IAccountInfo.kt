package com.zalvolia.android.ecp.account.api

import com.bytedance.news.common.service.manager.IService

/**
 * Read-only view of the logged-in account, with its session key, passport id, phone and login
 * state.
 */
interface IAccountInfo : IService {
    /**
     * User's session key.
     */
    fun getSessionKey(): String

    /**
     * Return the user's account ID.
     */
    fun getPassportUserId(): Long

    /**
     * Get current account's phone.
     */
    fun getMobile(): String

    /**
     * Whether the current user is already logged in.
     * @return if the user is already login, return true, otherwise, return false.
     */
    fun isLogin(): Boolean
}
