/*
 * Holds a list of DayEventChipState items and keeps a Refreshable callback privately.
 */
package app.calendar.timeline

import app.calendar.dayevent.DayEventChipState

internal class TimeLineGroup(private val callback: Refreshable) {
    val items = ArrayList<DayEventChipState>()

    companion object
}
