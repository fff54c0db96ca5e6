/*
 * Empty interface with no members; it only tags types that implement it.
 */
package app.calendar.epoxy.teamgroup;

public interface AttendeeGroupItemMarker  {
}
