package app.calendar.attendee

/**
 * 通讯里的联系人信息
 */
data class ContactInfo(
    val userId: Long? = null,
    val calendarId: Long? = null,
    val avatar: String? = null,
    val name: String? = null,
    val jobsDescription: String? = null,
)
