/*
 * Singleton home tab page spec: getInstance returns the object itself for Java callers, and each
 * override returns a new ChildFragment, a new empty HomeTitleInfoImpl, or null.
 */
package com.zalvolia.android.ecp.home

import com.zalvolia.android.ecp.home.api.HomeTabPageSpecApi
import app.home.listeners.ChildFragment
import home.tabs.HomeTitleInfo
import home.tabs.LayoutFragment
import tree.node.TreeTracker
import kotlin.jvm.JvmStatic

object HomeTabPageSpecImpl : HomeTabPageSpecApi {

    @JvmStatic
    fun getInstance():HomeTabPageSpecImpl
    {
        return this
    }
    class HomeTitleInfoImpl : HomeTitleInfo() {

    }

    /**
     * Nothing is cached, so each call returns a separate instance.
     */
    override fun getFragment(): LayoutFragment {
        return ChildFragment()
    }

    override fun getIHomeTitleInfo(): HomeTitleInfo {
        return HomeTitleInfoImpl()
    }

    override fun getBackgroundDrawable(): Int? {
        return null
    }

    override fun getTabRedPointManager(): TreeTracker? {
        return null
    }
}
