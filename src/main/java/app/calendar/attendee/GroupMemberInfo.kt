package app.calendar.attendee

/**
 * 视为 【1个联系人分组组中一：组内单个联系人信息】
 */
data class GroupMemberInfo(
    val userId: Long? = null,
    val headImage: String? = null,
    val name: String? = null,
    val description: String? = null,
)
