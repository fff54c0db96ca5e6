/*
 * Defines a single no-argument refresh callback with no result.
 */
package app.calendar.timeline

internal interface Refreshable {
    fun refresh()
}
