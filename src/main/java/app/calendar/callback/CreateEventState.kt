package app.calendar.callback

import com.zalvolia.android.ecp.model.Event

import com.zalvolia.android.ecp.model.Attendee
import com.zalvolia.android.ecp.model.AttendeeListResp
import com.zalvolia.android.ecp.model.Calendar
import com.zalvolia.android.ecp.model.CreateEventResp
import com.airbnb.mvrx.Uninitialized

/**
 * Defaults are hasMore true, offset and total zero, and null attendees and subscribeCalendars.
 */
data class CreateEventState(
    val createRequest: com.airbnb.mvrx.Async<CreateEventResp> = com.airbnb.mvrx.Uninitialized,
    val subscribeCalendars: List<Calendar>? = null,
    val attendeesResq: com.airbnb.mvrx.Async<AttendeeListResp>? = com.airbnb.mvrx.Uninitialized,
    val hasMore: Boolean = true,
    val attendees: List<Attendee>? = null,
    val offset: Long = 0,
    val total: Long = 0,
    // Attendee ids already on the event, loaded with it.
    val existMap: Map<Long, Boolean> = emptyMap(),
    // The event being edited, once loaded; null while creating.
    val eventDetail: Event? = null,
    // Whether the last update succeeded; null until one answers.
    val updateResult: Boolean? = null
) : com.airbnb.mvrx.MavericksState
