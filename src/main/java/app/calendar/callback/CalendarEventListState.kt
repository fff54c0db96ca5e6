package app.calendar.callback

import com.zalvolia.android.ecp.model.Event
import com.zalvolia.android.ecp.model.EventListResp
import com.airbnb.mvrx.Uninitialized

/**
 * Defaults are an empty event list and com.airbnb.mvrx.Uninitialized as the request.
 */
internal data class CalendarEventListState(
    val eventList: List<Event> = emptyList(),
    val request: com.airbnb.mvrx.Async<EventListResp> = com.airbnb.mvrx.Uninitialized
) : com.airbnb.mvrx.MavericksState
