package app.calendar.attendee

import com.zalvolia.android.ecp.model.AddressBookSearchResp
import com.zalvolia.android.ecp.model.MatchItem

/**
 * 添加参会人页面状态
 */
data class AddAttendeeState(
    /**
     * 关键词搜索结果列表
     */
    val attendeeReq: com.airbnb.mvrx.Async<AddressBookSearchResp> = com.airbnb.mvrx.Uninitialized,

    val matchItemList: List<MatchItem>? = null,
    /**
     * 当前查询条件
     */
    val currentSearchKey: String? = null,
) : com.airbnb.mvrx.MavericksState
