/*
 * Maps a calendar color index to a color value for event text, event borders, and selected or
 * disabled day backgrounds. Each method shifts the index down by one and picks one of twelve color
 * resources for that role. It then hands the resource id to CalendarUtils.getColor2 and returns
 * that result. The four lookups are independent and keep no state, so they can be called in any
 * order.
 */
package app.calendar.helper

import com.zalvolia.android.ecp.R
import calendar.util.CalendarUtils

/**
 * Resolves color indices to actual color values.
 * Color indices are 1-based: index n maps to color n - 1, unknown indices to color 0.
 */
object ColorResolver {
    /**
     * Get text color for event.
     */
    fun getEventTextColor(colorIndex: Int): Int {
        // Shifted values 1 to 11 pick the matching resource, so index 2 gives color 1 and index 12
        // gives color 11. Index 1 (shifted to 0), zero, negatives and anything above 12 all fall
        // to color 0.
        val resId = when (colorIndex - 1) {
            1 -> R.color.event_txt_color_1
            2 -> R.color.event_txt_color_2
            3 -> R.color.event_txt_color_3
            4 -> R.color.event_txt_color_4
            5 -> R.color.event_txt_color_5
            6 -> R.color.event_txt_color_6
            7 -> R.color.event_txt_color_7
            8 -> R.color.event_txt_color_8
            9 -> R.color.event_txt_color_9
            10 -> R.color.event_txt_color_10
            11 -> R.color.event_txt_color_11
            else -> R.color.event_txt_color_0
        }
        return CalendarUtils.getColor2(resId)
    }

    /**
     * Gets the border color for event based on color index.
     */
    fun getEventBorderColor(colorIndex: Int): Int {
        // Uses the same shift and fallback as the text color, so the text and border colors for
        // one index always share the same resource suffix.
        val resId = when (colorIndex - 1) {
            1 -> R.color.event_border_color_1
            2 -> R.color.event_border_color_2
            3 -> R.color.event_border_color_3
            4 -> R.color.event_border_color_4
            5 -> R.color.event_border_color_5
            6 -> R.color.event_border_color_6
            7 -> R.color.event_border_color_7
            8 -> R.color.event_border_color_8
            9 -> R.color.event_border_color_9
            10 -> R.color.event_border_color_10
            11 -> R.color.event_border_color_11
            else -> R.color.event_border_color_0
        }
        return CalendarUtils.getColor2(resId)
    }

    /**
     * Gets the day background color based on color index.
     */
    fun getDayBackgroundColor(colorIndex: Int, isSelected: Boolean = true): Int {
        // isSelected defaults to true, so callers passing only an index get the selected palette.
        // Passing false switches to the disabled palette with the same index mapping; for example,
        // index 5 gives calendar_disabled_4.
        if (isSelected) {
            val resId = when (colorIndex - 1) {
                1 -> R.color.calendar_selected_1
                2 -> R.color.calendar_selected_2
                3 -> R.color.calendar_selected_3
                4 -> R.color.calendar_selected_4
                5 -> R.color.calendar_selected_5
                6 -> R.color.calendar_selected_6
                7 -> R.color.calendar_selected_7
                8 -> R.color.calendar_selected_8
                9 -> R.color.calendar_selected_9
                10 -> R.color.calendar_selected_10
                11 -> R.color.calendar_selected_11
                else -> R.color.calendar_selected_0
            }
            return CalendarUtils.getColor2(resId)
        }
        val resId = when (colorIndex - 1) {
            1 -> R.color.calendar_disabled_1
            2 -> R.color.calendar_disabled_2
            3 -> R.color.calendar_disabled_3
            4 -> R.color.calendar_disabled_4
            5 -> R.color.calendar_disabled_5
            6 -> R.color.calendar_disabled_6
            7 -> R.color.calendar_disabled_7
            8 -> R.color.calendar_disabled_8
            9 -> R.color.calendar_disabled_9
            10 -> R.color.calendar_disabled_10
            11 -> R.color.calendar_disabled_11
            else -> R.color.calendar_disabled_0
        }
        return CalendarUtils.getColor2(resId)
    }
}
