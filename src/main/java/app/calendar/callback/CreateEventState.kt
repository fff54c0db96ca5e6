package app.calendar.callback

import com.zalvolia.android.ecp.model.Attendee
import com.zalvolia.android.ecp.model.AttendeeListResp
import com.zalvolia.android.ecp.model.Calendar
import com.zalvolia.android.ecp.model.CreateEventResp
import g.a.c.q0

/**
 * Defaults are hasMore true, offset and total zero, and null attendees and subscribeCalendars.
 */
data class CreateEventState(
    val createRequest: g.a.c.b<CreateEventResp> = q0.b,
    val subscribeCalendars: List<Calendar>? = null,
    val attendeesResq: g.a.c.b<AttendeeListResp>? = q0.b,
    val hasMore: Boolean = true,
    val attendees: List<Attendee>? = null,
    val offset: Long = 0,
    val total: Long = 0
) : g.a.c.r
