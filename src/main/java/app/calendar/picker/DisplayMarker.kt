/*
 * Declares an empty marker interface; implementing it adds no members.
 */
package app.calendar.picker

interface DisplayMarker
