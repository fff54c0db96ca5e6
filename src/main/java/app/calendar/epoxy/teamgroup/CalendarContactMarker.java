/*
 * Declares an empty marker interface with no methods, used only to tag types.
 */
package app.calendar.epoxy.teamgroup;

public interface CalendarContactMarker {
}
