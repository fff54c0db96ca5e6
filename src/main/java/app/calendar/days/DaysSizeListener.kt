/*
 * Applies a new view size to the day view's layout state and to the parts that depend on the
 * per-day width. Both entry points treat their first two arguments as width and height and pass
 * them to updateLayoutParams. It derives mDayWidth first because snapping, the chip layers and the
 * vertical limits all read it afterwards.
 */
package app.calendar.days

import android.util.Log
import app.timeline.gesture.ScrollCommands
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.calendar.impl.view.day.DaysViewProvider

class DaysSizeListener(val provider: DaysViewProvider) : ScrollCommands {
    override fun startScroll(scrollX: Int, scrollY: Int, dx: Int, dy: Int) {
        // Reacts only when the width differs from a non-zero dx. The start position is then the
        // count of julian days between the selected day and the current day.
        if (scrollX != dx && dx != 0) {
            updateLayoutParams(scrollX, scrollY)
            // 起始位置
            provider.scrollView.scrollAnimApi.startY =
                DaysViewProvider.selectDayOf(provider).julianDay - provider.currentDay.julianDay
        }
        Log.d("onSizeChanged", "" + scrollY)
    }

    override fun setScrollY(scrollX: Int, scrollY: Int) {
        // Skips sizes where either dimension is zero.
        if (scrollX == 0 || scrollY == 0) return
        updateLayoutParams(scrollX, scrollY)
        LogDelegator.d(
            "DaysViewProvider",
            "onMeasured width=$scrollX, height=$scrollY"
        )
    }

    fun updateLayoutParams(scrollX: Int, scrollY: Int) {
        LogDelegator.d(
            "DaysViewProvider",
            "updateLayoutParam width=$scrollX, height=$scrollY"
        )
        val layoutParam = provider.layoutParam
        layoutParam.width = scrollX
        layoutParam.height = scrollY
        // This is integer division: width 1080, timeAxisWidth 120 and dayCount 3 give 320.
        // dayCount must not be 0.
        layoutParam.mDayWidth = (scrollX - layoutParam.timeAxisWidth) / layoutParam.dayCount
        LogDelegator.d(
            "DaysLayoutParam",
            "update width=$scrollX, height=$scrollY, mDayWidth=${layoutParam.mDayWidth}"
        )
        provider.scrollView.setSnapWith(provider.layoutParam.mDayWidth)
        provider.dayChipsLayoutManager.setLayersLayoutParams(
            provider.layoutParam.mDayWidth,
            provider.layoutParam.contentHeightFull
        )
        provider.allDayChipsLayoutManager.rebuild()
        val offsets = provider.layoutParam.offsets
        provider.scrollView.setMinMaxOffsetY(offsets.first, offsets.second)
    }

    override fun setScrollFriction(newFriction: Float) {
    }

}
