package com.zalvolia.android.ecp.calendar.impl

import home.tabs.HomeTitleInfo

class CalendarHomeTitleInfo : HomeTitleInfo() {
    /**
     * No main title element: the calendar tab has its own title bar.
     */
    override fun getTitleBarHeight(): Int {
        return 0
    }
}
