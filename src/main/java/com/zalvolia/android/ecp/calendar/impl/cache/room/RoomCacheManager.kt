/*
 * Bridges the app's Event and Calendar models to Room storage. Both DAOs open their singleton
 * databases lazily on first use. saveEvent copies an Event into an EventEntity with a composite
 * id. getDailyEvent reads entities in a time range and copies them back. deleteEvents clears a
 * range, and getCalendarList converts stored calendars.
 */
package com.zalvolia.android.ecp.calendar.impl.cache.room

import calendar.cache.dao.CalendarDao
import calendar.cache.dao.EventDao
import calendar.cache.dao.EventEntity
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.model.Calendar
import com.zalvolia.android.ecp.model.Event

object RoomCacheManager {

    /**
     * The database is only opened when this is first read, so AppConfigDelegate.context must be
     * available by then.
     */
    val eventDao: EventDao by lazy {
        EventRoomDatabase.getInstance(AppConfigDelegate.context).eventDao()
    }

    val calendarDao: CalendarDao by lazy {
        CalendarRoomDatabase.getInstance(AppConfigDelegate.context).calendarDao()
    }

    /**
     * 清除该日期范围的日程
     */
    suspend fun deleteEvents(startTime: Long, endTime: Long) {
        // How the range bounds are matched is decided by the DAO's deleteBetween query.
        eventDao.deleteBetween(startTime, endTime)
    }

    /**
     * 保存日程
     * @param event 日程
     */
    suspend fun saveEvent(event: Event) {
        eventDao.insert(
            EventEntity().apply {
                // The id is the two ids joined as text. For example, calendarID 12 and eventID 345
                // give "12345".
                id = "" + event.calendarID + event.eventID
                calendarID = event.calendarID
                eventID = event.eventID
                summary = event.summary
                eventRepeatType = event.eventRepeatType
                startTime = event.startTime
                endTime = event.endTime
                location = event.location
                orgID = event.orgID
                deleted = event.deleted
                reminder = event.reminder
                orgName = event.orgName
                creatorID = event.creatorID
                creatorName = event.creatorName
                eventRoleType = event.eventRoleType
                eventShowType = event.eventShowType
                uiPickAllDay = event.uiPickAllDay
                eventButtons = event.eventButtons
                appID = event.appID
            }
        )
    }

    /**
     * 获取日历
     */
    suspend fun getCalendarList(): List<Calendar> {
        // Each stored row is converted with toCalendar in the order getAll returns it. An empty
        // table yields an empty list.
        val calendarList = mutableListOf<Calendar>()

        calendarDao.getAll().forEach {
            calendarList.add(it.toCalendar())
        }

        return calendarList
    }

    /**
     * 获取日程
     */
    suspend fun getDailyEvent(startTime: Long, endTime: Long): List<Event> {
        val list = eventDao.getEventsBetween(startTime, endTime)
        // Only the range and the row count are logged, not the event contents.
        LogDelegator.d(
            "CalendarCacheManager",
            "getDailyEvent startTime=$startTime, endTime=$endTime, list=${list.size}"
        )
        // This reverses saveEvent field for field. The entity's composite id is not carried into
        // the Event.
        val events = list.map { entity ->
            Event().apply {
                calendarID = entity.calendarID
                eventID = entity.eventID
                summary = entity.summary
                eventRepeatType = entity.eventRepeatType
                // The this qualifier is required because inside apply the parameters startTime and
                // endTime shadow the Event properties. Without it, these lines would be
                // assignments to the read-only parameters.
                this.startTime = entity.startTime
                this.endTime = entity.endTime
                location = entity.location
                orgID = entity.orgID
                deleted = entity.deleted
                reminder = entity.reminder
                orgName = entity.orgName
                creatorID = entity.creatorID
                creatorName = entity.creatorName
                eventRoleType = entity.eventRoleType
                eventShowType = entity.eventShowType
                uiPickAllDay = entity.uiPickAllDay
                eventButtons = entity.eventButtons
                appID = entity.appID
            }
        }
        return events
    }
}
