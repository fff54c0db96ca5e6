/*
 * Serializable data for one selectable calendar row, including its display color.
 */
package com.zalvolia.android.ecp.calendar.impl.adapter

import java.io.Serializable

data class ChooseCalendarItem(
    var calendarId: Long,
    var summary: String?,
    var isChoose: Boolean,
    var color: Int
): Serializable
