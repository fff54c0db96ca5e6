package app.client.android.core.calendar.feature.chip.month

/**
 * The month view's layout grid of one week: grid[column][row] is 1 where a chip sits, for the 7
 * day columns and 4 chip rows.
 */
class MonthChipDataConverter {
    val grid: Array<IntArray> = Array(7) { IntArray(4) }
}
