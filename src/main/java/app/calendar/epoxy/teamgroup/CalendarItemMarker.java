/*
 * Empty marker interface: it declares no methods or constants, so implementing it adds only a
 * type.
 */
package app.calendar.epoxy.teamgroup;

public interface CalendarItemMarker {

}
