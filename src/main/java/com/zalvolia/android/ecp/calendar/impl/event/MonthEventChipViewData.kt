package com.zalvolia.android.ecp.calendar.impl.event

import com.zalvolia.android.ecp.model.Event

/**
 * 月视图的事件对象
 */
class MonthEventChipViewData(private val mInstance: Event) : EventChipViewData(mInstance) {

    var col: Int = 0

    var row: Int = 0

    /**
     * How many day columns of its week the chip covers, from col.
     */
    var mSpan: Int = 1

    val span: Int
        get() = mSpan
    /**
     * Includes calendarID and eventID so chips sharing a title can be told apart.
     */
    override fun toString(): String {
        return "{ title:$eventTitle col:$col row:$row calendarID:${event.calendarID} eventID:${event.eventID}  }"
    }
}
