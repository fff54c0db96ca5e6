package calendar.settings.viewmodel

/**
 * One-off events of the calendar settings screen; each is collected once.
 */
sealed class CalendarViewEvent {
    class ShowToastEvent(val text: String) : CalendarViewEvent()
}
