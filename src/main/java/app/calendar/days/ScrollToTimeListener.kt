package app.calendar.days

import app.calendar.allday.animation.AllDayChipsLayoutManager
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.calendar.impl.view.day.DaysViewProvider

class ScrollToTimeListener(val provider: DaysViewProvider) :
    AllDayChipsLayoutManager.ScrollToTimeCallback {
    override fun scrollToCurrentTime() {
        // Offset that puts the current time a quarter of the view height below the top
        val curTimeOffsetY = -(provider.layoutParam.hourHeight / 60f) * provider.currentDay.dayMinutes +
                provider.layoutParam.height / 4
        LogDelegator.d("DaysViewProvider", "smoothToOffsetY curTimeOffsetY=$curTimeOffsetY")
        // For example, hourHeight 120, dayMinutes 600 and height 800 give -1200 + 200 = -1000.
        // height / 4 is integer division, and toInt() truncates.
        provider.verticalScroller.smoothScrollTo(curTimeOffsetY.toInt())
    }

}
