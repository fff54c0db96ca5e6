/*
 * Empty interface that serves as the return type of the item model's chained setters.
 */
package app.calendar.epoxy.teamgroup;

public interface CalendarNoDescItemModelBuilder {
}
