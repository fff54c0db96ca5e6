package com.zalvolia.android.ecp.calendar.impl.view.day

import android.graphics.Rect
import app.calendar.helper.ResourceUtil.dpToPx

class DaysLayoutParam(val layers: Int, flag: Boolean = false) {

    companion object {

        val DEFAULT_ROW_HEIGHT = dpToPx(56f)

        val MAX_ROW_HEIGHT = dpToPx(108f)

        val MIN_ROW_HEIGHT = dpToPx(13f)

        /**
         * Widths of the hour column: the plain one, and the wider one that has room for a school
         * calendar's work time lines.
         */
        val DEFAULT_HOUR_TEXT_WIDTH = DEFAULT_ROW_HEIGHT

        val WORK_TIME_HOUR_TEXT_WIDTH = dpToPx(88f)

        /**
         * Width of the work time line labels in the hour column, and their gap to its right edge.
         */
        val timeLineWidth = WORK_TIME_HOUR_TEXT_WIDTH

        val timeLineTextMarginRight = dpToPx(4f)

    }


    data class LayersInfo(val visibleLayers: Int, val cacheLayers: Int) {

        /**
         * Visible layers plus a cache on each side; with layers 3 this gives 3 + 3 * 2 = 9.
         */
        val totalLayers = visibleLayers + cacheLayers * 2

        val layerCount get() = totalLayers

        /**
         * The visible layer's index: the cache layers before it come first.
         */
        val currentLayerIndex get() = cacheLayers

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

    /**
     * The days shown side by side.
     */
    val dayCount get() = layers

    val totalWidth get() = width

    /**
     * Width of one day's column; the day layers are this wide.
     */
    var dayWidth: Int
        get() = columnWidth
        set(value) {
            columnWidth = value
        }

    var mDayWidth: Int
        get() = columnWidth
        set(value) {
            columnWidth = value
        }

    /**
     * Width of the hour column at the left, where the day columns start.
     */
    var hourTextWidth: Int
        get() = defaultRowHeight
        set(value) {
            defaultRowHeight = value
        }

    val timeAxisWidth get() = defaultRowHeight

    val DAY_COLUMN_LEFT_SPACING get() = defaultRowHeight

    /**
     * Height of the date header above the hours.
     */
    var headerHeight: Int
        get() = topOffset
        set(value) {
            topOffset = value
        }

    /**
     * Height of a day layer: the whole day.
     */
    val itemHeight get() = contentHeight

    val contentHeightFull get() = contentHeight

    /**
     * Height taken by the all-day band, by which the hours scroll down.
     */
    var scrollOffsetY: Int
        get() = scrollOffset
        set(value) {
            scrollOffset = value
        }

    fun getDayRect(height: Int): Rect? {
        // Null until both width and measured height are known; the parameter height only sets the
        // rect's extent below topOffset.
        return if (width == 0 || this.height == 0) {
            null
        } else Rect(0, topOffset, width, topOffset + height)

    }

    val offsets: Pair<Int, Int>
        get() {
            // View height minus topOffset and content; with contentHeight 1214, topOffset 90 and
            // height 800 this is -504.
            val offset = -contentHeight - topOffset + this.height
            return Pair(offset, scrollOffset)
        }
}
