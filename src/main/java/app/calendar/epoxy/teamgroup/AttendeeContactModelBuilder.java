package app.calendar.epoxy.teamgroup;

/**
 * Model builder.
 */
public interface AttendeeContactModelBuilder {
}
