/*
 * Extends the shared event chip data with day-view state: a chip layout result and a drag-support
 * flag, both set after construction.
 */
package com.zalvolia.android.ecp.calendar.impl.event

import app.calendar.view.event.chip.layout.algorithm.model.ChipAlgorithmLayout
import com.zalvolia.android.ecp.model.Event

/**
 * 日视图的事件对象
 */
class DayEventChipViewData(private val mInstance: Event) : EventChipViewData(mInstance) {
    /**
     * Starts as null, meaning no layout has been assigned yet.
     */
    var chipAlgorithmLayout: ChipAlgorithmLayout? = null
    var isSupportDrag = false

    companion object {
        private const val serialVersionUID = 1L
    }
}
