/*
 * Wraps an Event as chip view data and adds mutable col and row positions, both starting at 0,
 * plus a semester-tag flag that starts false.
 */
package com.zalvolia.android.ecp.calendar.impl.event.entity

import com.zalvolia.android.ecp.calendar.impl.event.EventChipViewData
import com.zalvolia.android.ecp.model.Event

/**
 * @Description: 全天日程实体类
 */
class AllDayEventChipViewData(chipViewData: Event) : EventChipViewData(chipViewData) {
    var col = 0
    var row = 0
    var isSemesterTag = false

    companion object {
        private const val serialVersionUID = 1L
    }
}
