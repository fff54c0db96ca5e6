/*
 * Declares an empty view-builder interface that has no methods.
 */
package app.calendar.epoxy.teamgroup;

public interface AttendeeContactViewBuilder {
}
