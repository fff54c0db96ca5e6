/*
 * Forwards each IHomeTitleApi call to the implementation that AppUtils.getServiceImpl returns
 * once, when this object is first used.
 */
package com.zalvolia.android.ecp.main.frame.api

import app.support.utils.AppUtils
import home.tabs.HomeTitleInfo

object IHomeTitleDelegator : IHomeTitleApi {

    private val delegate = AppUtils.getServiceImpl(IHomeTitleApi::class.java)

    override fun onClickAvatar() {
        delegate.onClickAvatar()
    }

    override fun updateHomeTitleInfo(homeTitleInfo: HomeTitleInfo) {
        delegate.updateHomeTitleInfo(homeTitleInfo)
    }
}
