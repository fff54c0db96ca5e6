package app.calendar.attendee

/**
 * 联系人分组数据
 */
data class GroupListResp(
    val results: List<GroupMemberInfo>? = null
)
