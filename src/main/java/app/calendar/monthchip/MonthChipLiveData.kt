/*
 * Pairs a month's chip data with its starting Julian day number.
 */
package app.calendar.monthchip

data class MonthChipLiveData(
        val startJulianDay: Int,
        val monthChipData: MonthChipData
)
