/*
 * Empty interface used as the return type of the item model's setters.
 */
package app.calendar.epoxy.teamgroup;

public interface TeamListGroupItemModelBuilder {
}
