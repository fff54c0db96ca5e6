/*
 * Immutable attendee record holding an id, a type code and a cancelable flag.
 */
package app.calendar.dialog

data class AttendeeInputItem(
    val id: Long,
    val type: Int,
    val cancelable: Boolean
)
