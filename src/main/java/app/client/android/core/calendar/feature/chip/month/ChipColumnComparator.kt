package app.client.android.core.calendar.feature.chip.month

import com.zalvolia.android.ecp.calendar.impl.event.MonthEventChipViewData

/**
 * Orders a week's chips by their first column; of two in the same column, the wider first.
 */
class ChipColumnComparator : Comparator<MonthEventChipViewData> {
    override fun compare(a: MonthEventChipViewData, b: MonthEventChipViewData): Int {
        if (a.col != b.col) return a.col.compareTo(b.col)
        return b.span.compareTo(a.span)
    }
}
