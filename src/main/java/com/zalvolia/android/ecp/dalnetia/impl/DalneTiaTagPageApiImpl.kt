/*
 * Supplies the tab page: each call builds a new DalneTiaFragment or a new title info object, while
 * the red-point tracker and background drawable are always null.
 */
package com.zalvolia.android.ecp.dalnetia.impl

import app.main.frame.tabfragment.DalneTiaFragment
import com.zalvolia.android.ecp.dalnetia.api.IDalneTiaTabPageApi
import home.tabs.LayoutFragment
import tree.node.TreeTracker

object DalneTiaTagPageApiImpl : IDalneTiaTabPageApi {

    override fun getFragment(): LayoutFragment {
        return DalneTiaFragment()
    }

    override fun getIHomeTitleInfo(): home.tabs.HomeTitleInfo {
        return DalneTiaTitleInfo()
    }

    override fun getTabRedPointManager(): TreeTracker? {
        return null
    }

    override fun getBackgroundDrawable(): Int? {
        return null
    }
    /**
     * JvmStatic lets Java code call this as a static method, and it returns the singleton object
     * itself.
     */
    @JvmStatic
    fun getInstance(): DalneTiaTagPageApiImpl {
        return this
    }

    class DalneTiaTitleInfo : home.tabs.HomeTitleInfo() {
        override fun getTitleBarHeight(): Int {
            return 3
        }
    }
}
