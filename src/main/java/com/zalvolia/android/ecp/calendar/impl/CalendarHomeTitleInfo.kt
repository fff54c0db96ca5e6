package com.zalvolia.android.ecp.calendar.impl

import home.tabs.HomeTitleInfo

class CalendarHomeTitleInfo : HomeTitleInfo() {
    /**
     * Reports zero title bar height for the calendar tab.
     */
    override fun getTitleBarHeight(): Int {
        return 0
    }
}
