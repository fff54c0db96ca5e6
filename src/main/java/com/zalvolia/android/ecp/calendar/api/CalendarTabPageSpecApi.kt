/*
 * Service contract for the calendar home tab, re-declaring the HomeTabProvider members for its
 * background, fragment, title info and red-point tracker.
 */
package com.zalvolia.android.ecp.calendar.api

import com.bytedance.news.common.service.manager.IService

import home.tabs.HomeTabProvider
import home.tabs.HomeTitleInfo
import home.tabs.LayoutFragment
import tree.node.TreeTracker

interface CalendarTabPageSpecApi : HomeTabProvider, IService {
    override fun getBackgroundDrawable(): Int?

    override fun getFragment(): LayoutFragment

    override fun getIHomeTitleInfo(): HomeTitleInfo

    override fun getTabRedPointManager(): TreeTracker?
}
