/*
 * Declares an empty interface with no methods, constants or supertypes of its own.
 */
package app.calendar.epoxy.teamgroup;

public interface GroupModelMarker {
}
