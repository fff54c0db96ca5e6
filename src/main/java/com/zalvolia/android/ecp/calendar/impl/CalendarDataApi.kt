/*
 * Service contract through which calendar event changes are reported: an update, the deletion of
 * one event by id, or a calendar subscription being toggled.
 */
package com.zalvolia.android.ecp.calendar.impl

import com.bytedance.news.common.service.manager.IService

interface CalendarDataApi: IService {
    fun onCalendarEventUpdate()

    fun onCalendarEventDelete(eventId: Long)

    /***
     * @param isSubscribe 是否订阅
     * @param calendarID 日历ID
     */
    fun onUpdateSubscribeCalendar(isSubscribe: Boolean, calendarID: Long)
}
