/*
 * Describes the calendar home tab: a new CalendarShellViewFragment and CalendarHomeTitleInfo on
 * each call, with no background drawable and no red-point tracker.
 */
package com.zalvolia.android.ecp.calendar.impl

import com.zalvolia.android.ecp.calendar.api.CalendarTabPageSpecApi
import com.zalvolia.android.ecp.calendar.impl.ui.fragment.CalendarShellViewFragment

import home.tabs.HomeTitleInfo
import home.tabs.LayoutFragment
import tree.node.TreeTracker

object CalendarTabPageSpecImpl:CalendarTabPageSpecApi {
    override fun getBackgroundDrawable(): Int? {
        return null
    }
    override fun getFragment(): LayoutFragment {
        // Each call creates a new fragment, so two calls give different instances.
        return CalendarShellViewFragment()
    }
    override fun getIHomeTitleInfo(): HomeTitleInfo {
        return CalendarHomeTitleInfo()
    }
    override fun getTabRedPointManager(): TreeTracker? {
        return null
    }

    /**
     * JvmStatic lets Java callers reach this singleton through a static getInstance(), which
     * returns the object itself.
     */
    @JvmStatic
    fun getInstance(): CalendarTabPageSpecImpl {
        return this
    }
}
