package calendar.cache.dao

import com.zalvolia.android.ecp.calendar.impl.cache.room.RoomCalendar

/**
 * Access to the cached calendars of `calendar_table` (CalendarDaoImpl runs the SQL).
 */
interface CalendarDao {
    suspend fun insert(calendar: RoomCalendar)

    suspend fun update(calendar: RoomCalendar)

    suspend fun deleteAll()

    suspend fun deleteById(id: Long)

    suspend fun getAll(): List<RoomCalendar>
}
