/*
 * Mutable holder for the layout of a chip row: column start and width, expanded flag, height, line
 * count, and lists of all-day, overflow and semester chips.
 */
package app.timeline.data

import com.zalvolia.android.ecp.calendar.impl.event.entity.AllDayEventChipViewData
import com.zalvolia.android.ecp.calendar.impl.event.entity.SemesterChipViewData

class ChipLayoutData {
    var startColumn: Int = 0
    var columnWidth: Int = 0
    var isExpanded: Boolean = false
    var totalHeight: Int = 0
    var lineCount: Int = 0
    val allDayChips: ArrayList<AllDayEventChipViewData> = ArrayList()
    val overflowChips: ArrayList<AllDayEventChipViewData> = ArrayList()
    val semesterChips: ArrayList<SemesterChipViewData> = ArrayList()
}
