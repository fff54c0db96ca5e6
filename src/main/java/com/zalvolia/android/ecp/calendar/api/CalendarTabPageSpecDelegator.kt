package com.zalvolia.android.ecp.calendar.api

import app.support.utils.AppUtils
import home.tabs.HomeTitleInfo
import home.tabs.LayoutFragment
import tree.node.TreeTracker

object CalendarTabPageSpecDelegator:CalendarTabPageSpecApi {
    /**
     * Looked up once, on first use; each getter forwards every read, so callers get whatever the
     * implementation returns at that moment.
     */
    private val delegate = AppUtils.getServiceImpl(CalendarTabPageSpecApi::class.java) as CalendarTabPageSpecApi

    override val backgroundDrawable: Int?
        get() = delegate.backgroundDrawable
    override val fragment: LayoutFragment
        get() = delegate.fragment
    override val iHomeTitleInfo: HomeTitleInfo
        get() = delegate.iHomeTitleInfo
    override val tabRedPointManager: TreeTracker?
        get() = delegate.tabRedPointManager
}
