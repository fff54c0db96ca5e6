/*
 * Pairs a start day with an end day and prints both in a custom toString.
 */
package app.calendar.monthchip

data class DayRange(
    val startDay: Int,
    val endDay: Int
) {
    override fun toString(): String {
        return "DayRange{" +
                "startDay=" +
                startDay +
                " endDay=" +
                endDay +
                '}'
    }
}
