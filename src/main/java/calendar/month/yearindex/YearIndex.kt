/*
 * Mutable pair of a year and an index, printed as YearAndIndex.
 */
package calendar.month.yearindex

internal data class YearIndex(var year: Int, var index: Int) {
    override fun toString(): String = "YearAndIndex(year=$year, index=$index)"
}
