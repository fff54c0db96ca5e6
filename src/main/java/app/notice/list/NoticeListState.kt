package app.notice.list

import com.zalvolia.android.ecp.model.Announcement
import com.zalvolia.android.ecp.model.AnnouncementListResp
import com.zalvolia.android.ecp.model.AnnouncementOrgType
import g.a.c.b
import g.a.c.p0
import g.a.c.q0
import g.a.c.r

/**
 * Default orgType is AnnouncementOrgType.All, so a fresh state is not filtered to one org type.
 */
data class NoticeListState(
    val orgType: Int = AnnouncementOrgType.All.value,
    val announcementList: List<Announcement> = emptyList(),
    val request: b<AnnouncementListResp> = q0.b
) : r {

    /**
     * Only a p0 request is checked. For example, page 2, pageSize 20 and total 45 give 40 < 45, so
     * true. Every other state returns true.
     */
    val hasMore: Boolean
        get() {
            if (request is p0) {
                return request.b.let { it.page * it.pageSize < it.total }
            }
            return true
        }
}
