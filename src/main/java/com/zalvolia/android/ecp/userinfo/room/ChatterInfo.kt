/*
 * Data record of a user id, a user-info string and an update time. Every field has a default, so
 * it can also be built with no arguments.
 */
package com.zalvolia.android.ecp.userinfo.room

import androidx.annotation.Keep

import com.bytedance.hotfix.base.ChangeQuickRedirect

@Keep
data class ChatterInfo(@JvmField var userID: Long = 0,

                       @JvmField var userInfoJsonString: String = "",

                       @JvmField var updateTime: Long = 0) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
