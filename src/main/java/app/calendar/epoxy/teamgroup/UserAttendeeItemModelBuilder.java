package app.calendar.epoxy.teamgroup;

/**
 * Model builder of UserAttendeeItemModel; declares no members, its setters return it so calls can
 * chain.
 */
public interface UserAttendeeItemModelBuilder {
}
