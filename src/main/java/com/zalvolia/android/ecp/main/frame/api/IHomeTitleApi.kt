/*
 * Service contract for home-title actions: avatar clicks and applying new HomeTitleInfo.
 */
package com.zalvolia.android.ecp.main.frame.api

import com.bytedance.news.common.service.manager.IService
import home.tabs.HomeTitleInfo

interface IHomeTitleApi : IService {

    fun onClickAvatar();

    fun updateHomeTitleInfo(homeTitleInfo: HomeTitleInfo)

}
