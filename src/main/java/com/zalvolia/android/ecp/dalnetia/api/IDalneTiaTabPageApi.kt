/*
 * Combines IService with HomeTabProvider so that one implementation can be resolved by its class
 * through getServiceImpl and then answer every home-tab query.
 */
package com.zalvolia.android.ecp.dalnetia.api

import com.bytedance.news.common.service.manager.IService
import home.tabs.HomeTabProvider
import home.tabs.HomeTitleInfo
import home.tabs.LayoutFragment
import tree.node.TreeTracker

interface IDalneTiaTabPageApi : IService, HomeTabProvider {
    override fun getFragment(): LayoutFragment
    override fun getIHomeTitleInfo(): HomeTitleInfo
    override fun getTabRedPointManager(): TreeTracker?
    override fun getBackgroundDrawable(): Int?
}
