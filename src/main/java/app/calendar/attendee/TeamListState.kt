/*
 * Holds the Mavericks screen state for a team attendee list: the async attendee fetch, per-ID
 * group fetches and their member lists, and paging through offset, hasMore and isLoadMore.
 */
package app.calendar.attendee

import com.zalvolia.android.ecp.model.Attendee
import com.zalvolia.android.ecp.model.AttendeeListResp
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.MavericksState

/**
 * Every map is keyed by a Long ID, and it starts empty.
 */
data class TeamListState(
        val attendeesResq: Async<AttendeeListResp>? = com.airbnb.mvrx.Uninitialized,
        val groupListResp: Map<Long, Async<GroupListResp>> = HashMap(),
        val attendees: List<Attendee>? = null,
        val isSpan: MutableMap<Long, Int> = HashMap(),
        val groupItemMap: Map<Long, List<GroupMemberInfo>> = HashMap(),
        val existMap: MutableMap<Long, Boolean> = HashMap(),
        val offset: Long = 0,
        val hasMore: Boolean = true,
        val isLoadMore: Boolean = false
) : MavericksState
