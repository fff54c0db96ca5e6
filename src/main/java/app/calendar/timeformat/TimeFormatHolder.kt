/*
 * Declares an empty singleton object with no members.
 */
package app.calendar.timeformat

object TimeFormatHolder
