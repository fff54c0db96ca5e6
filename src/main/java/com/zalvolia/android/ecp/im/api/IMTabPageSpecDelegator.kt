/*
 * Acts as the IM home tab by forwarding all four tab methods to the IMTabPageSpecApi
 * implementation fetched once through AppUtils.getServiceImpl. Nullable results for the background
 * drawable and red-point tracker pass through unchanged.
 */
package com.zalvolia.android.ecp.im.api

import app.support.utils.AppUtils
import home.tabs.HomeTitleInfo
import home.tabs.LayoutFragment
import tree.node.TreeTracker

object IMTabPageSpecDelegator : IMTabPageSpecApi {

    private val delegate: IMTabPageSpecApi = AppUtils.getServiceImpl(IMTabPageSpecApi::class.java)

    override fun getFragment(): LayoutFragment = delegate.getFragment()
    override fun getIHomeTitleInfo(): HomeTitleInfo = delegate.getIHomeTitleInfo()
    override fun getBackgroundDrawable(): Int? = delegate.getBackgroundDrawable()
    override fun getTabRedPointManager(): TreeTracker? = delegate.getTabRedPointManager()
}
