package com.zalvolia.android.ecp.home.api

import app.support.utils.AppUtils
import home.tabs.HomeTitleInfo
import home.tabs.LayoutFragment
import tree.node.TreeTracker

/**
 * Forwards every property to an implementation resolved once, when this object initializes.
 */
object HomeTabPageSpecDelegator: HomeTabPageSpecApi {

    /**
     * Each getter reads through the delegate, so no values are cached here.
     */
    private val delegate: HomeTabPageSpecApi =
        AppUtils.getServiceImpl(HomeTabPageSpecApi::class.java)

    override val fragment: LayoutFragment
        get() = delegate.fragment

    override val iHomeTitleInfo: HomeTitleInfo
        get() = delegate.iHomeTitleInfo

    override val tabRedPointManager: TreeTracker
        get() = delegate.tabRedPointManager

    override val backgroundDrawable: Int?
        get() = delegate.backgroundDrawable
}
