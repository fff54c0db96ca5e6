package app.client.android.core.calendar.feature.chip.month

import com.zalvolia.android.ecp.calendar.impl.event.MonthEventChipViewData

/**
 * Orders one day's chips by their row in the week, then by start time.
 */
class MonthEventChipComparator : Comparator<MonthEventChipViewData> {
    override fun compare(a: MonthEventChipViewData, b: MonthEventChipViewData): Int {
        if (a.row != b.row) return a.row.compareTo(b.row)
        return a.event.startTime.compareTo(b.event.startTime)
    }
}
