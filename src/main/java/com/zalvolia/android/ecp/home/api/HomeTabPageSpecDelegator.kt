/*
 * Forwards each HomeTabPageSpecApi call to an implementation looked up through
 * AppUtils.getServiceImpl. Callers use this singleton instead of looking up the service
 * themselves.
 */
package com.zalvolia.android.ecp.home.api

import app.support.utils.AppUtils
import home.tabs.HomeTitleInfo
import home.tabs.LayoutFragment
import tree.node.TreeTracker

object HomeTabPageSpecDelegator: HomeTabPageSpecApi {

    /**
     * Resolved once, when the object is first accessed, and reused by every forwarding call below.
     */
    private val delegate: HomeTabPageSpecApi =
        AppUtils.getServiceImpl(HomeTabPageSpecApi::class.java)

    override fun getFragment(): LayoutFragment = delegate.getFragment()

    override fun getIHomeTitleInfo(): HomeTitleInfo = delegate.getIHomeTitleInfo()

    override fun getTabRedPointManager(): TreeTracker? = delegate.getTabRedPointManager()

    override fun getBackgroundDrawable(): Int? = delegate.getBackgroundDrawable()
}
