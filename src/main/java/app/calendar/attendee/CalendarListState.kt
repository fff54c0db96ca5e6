package app.calendar.attendee

import com.zalvolia.android.ecp.model.Calendar
import com.zalvolia.android.ecp.model.CalendarListResp

/**
 * 日历列表页面状态
 */
data class CalendarListState(
    /**
     * 搜索列表
     */
    val calendarResq: com.airbnb.mvrx.Async<CalendarListResp> = com.airbnb.mvrx.Uninitialized,

    val calendarList: List<Calendar>? = null,
    val contactList: Map<Long, ContactInfo?>? = null,

    /**
     * 翻页Key
     */
    val page: Long = 1,

    /**
     * 下次搜索For Pull Key
     */
    val scrollID: String? = null,

    /**
     * 是否有下一页
     */
    val hasMore: Boolean = true,

    /**
     * 自定义控制状态
     */
    val state: Boolean = false,

    /**
     * 是否是加载更多
     */
    val isLoadMore: Boolean = false
) : com.airbnb.mvrx.MavericksState
