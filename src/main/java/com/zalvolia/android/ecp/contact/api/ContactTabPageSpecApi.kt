/*
 * Declares the contact tab as a home tab provider and a service, exposing its fragment, title
 * info, an optional red-point tracker and an optional background drawable value.
 */
package com.zalvolia.android.ecp.contact.api

import home.tabs.HomeTabProvider
import home.tabs.HomeTitleInfo
import home.tabs.LayoutFragment
import tree.node.TreeTracker
import com.bytedance.news.common.service.manager.IService

/**
 * interface for contact tab page spec
 */
interface ContactTabPageSpecApi : HomeTabProvider, IService {
    override fun getFragment(): LayoutFragment
    override fun getIHomeTitleInfo(): HomeTitleInfo
    override fun getTabRedPointManager(): TreeTracker?
    override fun getBackgroundDrawable(): Int?
}
