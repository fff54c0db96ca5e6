/*
 * Forwards each tab-page call unchanged, nulls included, to the IDalneTiaTabPageApi implementation
 * that AppUtils.getServiceImpl returns when this object first initializes, so callers skip the
 * lookup.
 */
package com.zalvolia.android.ecp.dalnetia.api

import app.support.utils.AppUtils
import home.tabs.HomeTitleInfo
import home.tabs.LayoutFragment
import tree.node.TreeTracker

object DalneTiaTabPageSpecDelegator: IDalneTiaTabPageApi {
    // Registered implementation, looked up once
    private val delegate: IDalneTiaTabPageApi =
        AppUtils.getServiceImpl(IDalneTiaTabPageApi::class.java)

    override fun getFragment(): LayoutFragment {
        return delegate.getFragment()
    }

    override fun getIHomeTitleInfo(): HomeTitleInfo {
        return delegate.getIHomeTitleInfo()
    }

    /**
     * A null tracker from the delegate reaches callers as is, so they must handle a tab without
     * one.
     */
    override fun getTabRedPointManager(): TreeTracker? {
        return delegate.getTabRedPointManager()
    }

    override fun getBackgroundDrawable(): Int? {
        return delegate.getBackgroundDrawable()
    }

}
