package calendar.cache.dao

/**
 * Access to the cached events of `event_table` (EventDaoImpl runs the SQL). A range takes every
 * event that covers its start or its end or lies inside it; times are in seconds.
 */
interface EventDao {
    suspend fun insert(eventEntity: EventEntity)

    suspend fun deleteBetween(startTime: Long, endTime: Long)

    suspend fun deleteByCalendarId(calendarId: Long)

    suspend fun deleteByEventId(eventId: Long)

    suspend fun getEventsBetween(startTime: Long, endTime: Long): List<EventEntity>
}
