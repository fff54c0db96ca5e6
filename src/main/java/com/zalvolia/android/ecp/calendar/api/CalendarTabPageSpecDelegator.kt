/*
 * Singleton that hands each tab-spec call straight to the CalendarTabPageSpecApi implementation
 * found by AppUtils.getServiceImpl and returns its results unchanged.
 */
package com.zalvolia.android.ecp.calendar.api

import app.support.utils.AppUtils
import home.tabs.HomeTitleInfo
import home.tabs.LayoutFragment
import tree.node.TreeTracker

object CalendarTabPageSpecDelegator:CalendarTabPageSpecApi {
    /**
     * Resolved once, on first use of the object, and a missing or mismatched implementation makes
     * the cast fail there.
     */
    private val delegate = AppUtils.getServiceImpl(CalendarTabPageSpecApi::class.java) as CalendarTabPageSpecApi

    override fun getBackgroundDrawable(): Int? = delegate.getBackgroundDrawable()
    override fun getFragment(): LayoutFragment = delegate.getFragment()
    override fun getIHomeTitleInfo(): HomeTitleInfo = delegate.getIHomeTitleInfo()
    override fun getTabRedPointManager(): TreeTracker? = delegate.getTabRedPointManager()
}
