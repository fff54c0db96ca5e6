package com.zalvolia.android.ecp.calendar.impl.data

/**
 * The times the time editor opens with: start and end in seconds, the event's time zone (null for
 * the device's), whether it lasts all day, and for a repeating event its first start and its rule.
 */
class TimeData(
    var startTime: Long,
    var endTime: Long,
    var timeZoneId: String? = null,
    var isAllDay: Boolean = false,
    var eventOriginalTime: Long? = null,
    var eventRRule: String? = null
)
