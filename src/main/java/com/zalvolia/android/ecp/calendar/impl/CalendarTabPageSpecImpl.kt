package com.zalvolia.android.ecp.calendar.impl

import com.zalvolia.android.ecp.calendar.api.CalendarTabPageSpecApi
import com.zalvolia.android.ecp.calendar.impl.ui.fragment.CalendarShellViewFragment

import home.tabs.HomeTitleInfo
import home.tabs.LayoutFragment
import tree.node.TreeTracker

object CalendarTabPageSpecImpl:CalendarTabPageSpecApi {
    /**
     * No background drawable and, further down, no red point tracker for this tab.
     */
    override val backgroundDrawable: Int?
        get() {
            return null
        }
    override val fragment: LayoutFragment
        get() {
            // Each read creates a new fragment, so two reads give different instances.
            return CalendarShellViewFragment()
        }
    override val iHomeTitleInfo: HomeTitleInfo
        get() {
            return CalendarHomeTitleInfo()
        }
    override val tabRedPointManager: TreeTracker?
        get() {
            return null
        }

    @JvmStatic
    fun getInstance(): CalendarTabPageSpecImpl {
        return this
    }
}
