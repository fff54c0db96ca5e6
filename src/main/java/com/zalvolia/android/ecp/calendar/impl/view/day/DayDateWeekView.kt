/*
 * Builds a vertical, horizontally centred stack of three single-line, centred text rows in code:
 * weekday at 12sp, day of month at 16sp, and the lunar line at 10sp. The rows appear in the order
 * they are added, not the order they are declared. Each setter changes the text, colour,
 * background or visibility of a single row; nothing else is stored.
 */
package com.zalvolia.android.ecp.calendar.impl.view.day

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import app.calendar.helper.ResourceUtil

/**
 * One day cell of the date header: the weekday, the day of the month (on a circle when it is the
 * selected day) and the lunar day or semester tag below.
 */
class DayDateWeekView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * These property initialisers run before the init block, so the rows exist when init adds
     * them.
     */
    private val weekDayText = cell(12f)
    private val dateDayText = cell(16f)
    private val lunarDayText = cell(10f)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        // The 28dp is converted to pixels once and used for both sides, so a background behind the
        // date is drawn in a square.
        val circle = ResourceUtil.dpToPx(28f)
        addView(weekDayText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(dateDayText, LayoutParams(circle, circle))
        addView(lunarDayText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    private fun cell(sizeSp: Float) = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp)
        gravity = Gravity.CENTER
        maxLines = 1
    }

    fun setWeekDay(text: String) {
        weekDayText.text = text
    }

    fun setDateDay(text: String) {
        dateDayText.text = text
    }

    fun setLunarDay(text: String) {
        lunarDayText.text = text
    }

    fun setWeekDayTextColor(color: Int) = weekDayText.setTextColor(color)

    fun setDateDayTextColor(color: Int) = dateDayText.setTextColor(color)

    fun setLunarDayTextColor(color: Int) = lunarDayText.setTextColor(color)

    /**
     * 0 takes the background away.
     */
    fun setDateDayBackground(resId: Int) = dateDayText.setBackgroundResource(resId)

    /**
     * GONE removes the lunar row's height from the cell, while INVISIBLE keeps the space.
     */
    fun setLunarDayVisibility(visibility: Int) {
        lunarDayText.visibility = visibility
    }
}
