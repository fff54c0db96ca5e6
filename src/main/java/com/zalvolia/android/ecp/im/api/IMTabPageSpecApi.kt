/*
 * Declares the IM tab's page content as a HomeTabProvider and as an IService, so one
 * implementation can be looked up and used as a home tab.
 */
package com.zalvolia.android.ecp.im.api

import com.bytedance.news.common.service.manager.IService
import home.tabs.HomeTitleInfo
import home.tabs.HomeTabProvider
import home.tabs.LayoutFragment
import tree.node.TreeTracker

interface IMTabPageSpecApi : HomeTabProvider, IService {
    /**
     * Redeclaring these overrides fixes their signatures for IM implementations.
     */
    override fun getBackgroundDrawable(): Int?
    override fun getFragment(): LayoutFragment
    override fun getIHomeTitleInfo(): HomeTitleInfo
    override fun getTabRedPointManager(): TreeTracker?
}
