/*
 * Empty interface with no members, so implementing it requires nothing.
 */
package app.calendar.epoxy.teamgroup;

public interface GroupModelBuilder {
}
