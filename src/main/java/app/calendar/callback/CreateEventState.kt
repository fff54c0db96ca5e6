package app.calendar.callback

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
    val total: Long = 0
) : com.airbnb.mvrx.MavericksState
