package com.zalvolia.android.ecp.calendar.impl.view.day

import android.graphics.Rect
import app.calendar.core.view.event.style.util.dpToPx

class DaysLayoutParam(val layers: Int, flag: Boolean = false) {

    companion object {

        val DEFAULT_ROW_HEIGHT = dpToPx(56f)

        val MAX_ROW_HEIGHT = dpToPx(108f)

        val MIN_ROW_HEIGHT = dpToPx(13f)

    }


    data class LayersInfo(val visibleLayers: Int, val cacheLayers: Int) {

        /**
         * Visible layers plus a cache on each side; with layers 3 this gives 3 + 3 * 2 = 9.
         */
        val totalLayers = visibleLayers + cacheLayers * 2

    }

    data class AllDayLayersInfo(
            val visibleLayers: Int,
            val cacheLayers: Int,
            val visibleDays: Int,
            val daysOneLayer: Int,
            val isAlignFirstDayOfWeek: Boolean
    )

    enum class HeaderType {
        DATE_WEEK,
        DATE_PAGER
    }

    var width: Int = 0
    var height: Int = 0
    var columnWidth: Int = 0
    var topOffset = dpToPx(90f)
    var defaultRowHeight = DEFAULT_ROW_HEIGHT
    var scrollOffset: Int = 0 // scroll offset

    val hourHeight = dpToPx(50f)
    val marginSize = dpToPx(7f)

    // 24 hours plus a margin above and below
    val totalHeight = hourHeight * 24 + marginSize * 2

    val contentHeight = totalHeight
    val layersInfo = LayersInfo(layers, layers)

    val allDayLayersInfo =
            if (layers == 1) {
                AllDayLayersInfo(1, 1, 1, 1, false)
            } else {
                AllDayLayersInfo(1, 1, 3, 7, true)
            }

    fun getDayRect(height: Int): Rect? {
        // Null until both width and measured height are known; the parameter height only sets the
        // rect's extent below topOffset.
        return if (width == 0 || this.height == 0) {
            null
        } else Rect(0, topOffset, width, topOffset + height)

    }

    fun getOffsets(): Pair<Int, Int> {
        // View height minus topOffset and content; with contentHeight 1214, topOffset 90 and
        // height 800 this is -504.
        val offset = -contentHeight - topOffset + this.height
        return Pair(offset, scrollOffset)
    }
}
