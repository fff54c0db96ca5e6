package app.calendar.callback

import com.zalvolia.android.ecp.model.Event
import com.zalvolia.android.ecp.model.EventListResp
import g.a.c.q0

/**
 * Defaults are an empty event list and q0.b as the request.
 */
internal data class CalendarEventListState(
    val eventList: List<Event> = emptyList(),
    val request: g.a.c.b<EventListResp> = q0.b
) : g.a.c.r
