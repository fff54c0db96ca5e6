/*
 * Maps a user id to a minimal UserInfo with the default name for that id, a blank avatar and no
 * jobs.
 */
package com.zalvolia.android.ecp.im.impl.user.loader

import com.zalvolia.android.ecp.im.impl.user.UserCenter
import com.zalvolia.android.ecp.model.UserInfo

internal val placeholderLoader: (Long) -> UserInfo = {
  UserInfo().apply {
    username = UserCenter.getDefaultUserName(it)
    avatar = ""
    sortedJobList = listOf()
  }
}
