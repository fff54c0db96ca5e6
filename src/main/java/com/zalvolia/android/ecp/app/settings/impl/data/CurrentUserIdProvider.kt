/*
 * Gives the current user's ID as text, or "0" when no ID is available.
 */
package com.zalvolia.android.ecp.app.settings.impl.data

import com.zalvolia.android.ecp.userinfo.UserInfoDelegate

object CurrentUserIdProvider:()->String {
    override fun invoke(): String {
        return (UserInfoDelegate.currentSelfUserInfo()?.userID ?: 0L).toString()
    }

}
