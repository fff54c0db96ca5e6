/*
 * Singleton that forwards every tab-spec call to the ContactTabPageSpecApi implementation obtained
 * through AppUtils, so callers can use the tab without referring to that implementation directly.
 */
package com.zalvolia.android.ecp.contact.api

import home.tabs.HomeTitleInfo
import home.tabs.LayoutFragment
import app.support.utils.AppUtils
import tree.node.TreeTracker

/**
 * delegator for contact tab page spec
 */
object ContactTabPageSpecDelegator : ContactTabPageSpecApi {
    /**
     * Looked up once, when the object is first accessed; all four overrides reuse this instance.
     */
    private val delegate = AppUtils.getServiceImpl(ContactTabPageSpecApi::class.java)
    override fun getFragment(): LayoutFragment = delegate.getFragment()
    override fun getIHomeTitleInfo(): HomeTitleInfo = delegate.getIHomeTitleInfo()
    override fun getTabRedPointManager(): TreeTracker? = delegate.getTabRedPointManager()
    override fun getBackgroundDrawable(): Int? = delegate.getBackgroundDrawable()
}
