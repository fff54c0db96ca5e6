package calendar.cache.dao

/**
 * One row of `event_table`: an event as the calendar cache keeps it. The id joins calendarID and
 * eventID; times are in seconds.
 */
class EventEntity(
    @JvmField var id: String? = null,
    @JvmField var calendarID: Long = 0,
    @JvmField var eventID: Long = 0,
    @JvmField var summary: String? = null,
    @JvmField var eventRepeatType: Int = 0,
    @JvmField var startTime: Long = 0,
    @JvmField var endTime: Long = 0,
    @JvmField var location: String? = null,
    @JvmField var orgID: Long = 0,
    @JvmField var deleted: Boolean = false,
    @JvmField var reminder: String? = null,
    @JvmField var orgName: String? = null,
    @JvmField var creatorID: Long = 0,
    @JvmField var creatorName: String? = null,
    @JvmField var eventRoleType: Int = 0,
    @JvmField var eventShowType: Int = 0,
    @JvmField var uiPickAllDay: Boolean = false,
    @JvmField var eventButtons: List<Int>? = null,
    @JvmField var appID: Long = 0
)
