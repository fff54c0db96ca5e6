/*
 * Value record pairing a tab's display name with its integer id.
 */
package app.calendar.dialog

data class Tabs(val name: String, val id: Int)
