/*
 * Immutable attendee record with an id, a type code, an optional icon URL, and a name that
 * defaults to empty.
 */
package app.calendar.dialog

data class AttendeeOutputItem(
    val id: Long,
    val type: Int,
    val iconUrl: String? = null,
    val name: String = ""
)
