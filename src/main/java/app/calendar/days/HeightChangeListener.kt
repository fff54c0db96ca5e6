/*
 * Reacts to height changes of the all-day area. It stores the height as the vertical scroll
 * offset, recomputes the vertical scroll limits from it, calls the scroller with a zero scroll and
 * requests a new layout, in that order.
 */
package app.calendar.days

import android.util.Log
import app.calendar.allday.animation.AllDayChipsLayoutManager
import com.zalvolia.android.ecp.calendar.impl.view.day.DaysViewProvider

class HeightChangeListener(val provider: DaysViewProvider) :
    AllDayChipsLayoutManager.ProgressListener {
    override fun onHeightChanged(height: Int) {
        Log.i("DaysViewProvider", "onHeightChanged $height")
        provider.layoutParam.scrollOffsetY = height
        val offsets = provider.layoutParam.offsets
        provider.scrollView.setMinMaxOffsetY(offsets.first, offsets.second)
        provider.verticalScroller.scrollBy(0)
        provider.scrollView.requestLayout()
    }
}
