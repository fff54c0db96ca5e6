package com.zalvolia.android.ecp.userinfo.room

import androidx.annotation.Keep

import com.bytedance.hotfix.base.ChangeQuickRedirect

/**
 * Every property has a default, so a no-argument constructor is also generated.
 */
@Keep
data class ChatterInfo(var userID: Long = 0,

                       var userInfoJsonString: String = "",

                       var updateTime: Long = 0) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
