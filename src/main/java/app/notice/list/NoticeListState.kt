package app.notice.list

import com.zalvolia.android.ecp.model.Announcement
import com.zalvolia.android.ecp.model.AnnouncementListResp
import com.zalvolia.android.ecp.model.AnnouncementOrgType
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized

/**
 * Default orgType is AnnouncementOrgType.All, so a fresh state is not filtered to one org type.
 */
data class NoticeListState(
    val orgType: Int = AnnouncementOrgType.All.value,
    val announcementList: List<Announcement> = emptyList(),
    val request: Async<AnnouncementListResp> = Uninitialized
) : MavericksState {

    /**
     * Only a Success request is checked. For example, page 2, pageSize 20 and total 45 give 40 < 45, so
     * true. Every other state returns true.
     */
    val hasMore: Boolean
        get() {
            if (request is Success) {
                return request.invoke().let { it.page * it.pageSize < it.total }
            }
            return true
        }
}
