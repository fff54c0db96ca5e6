/*
 * Tracks a day-event chip's grid row, column and start and end lines. Pressing clears the
 * collapsed flag and releasing sets it, so the chip is touchable only while not collapsed.
 */
package app.calendar.dayevent

import app.calendar.timeline.Touchable
import com.zalvolia.android.ecp.calendar.impl.event.DayEventChipViewData

class DayEventChipState(val data: DayEventChipViewData) : Touchable {
    var collapsed = false
    var rowIndex: Int = 0

    var columnIndex: Int = 0

    var startLine = 0
    var endLine = 0

    override fun setPressed(pressed: Boolean) {
        this.collapsed = !pressed
    }

    override val isTouchable: Boolean
        get() = !collapsed
}
