/*
 * Service contract for the calendar's first day of the week, which can be read and written
 * directly or observed through LiveData.
 */
package com.zalvolia.android.ecp.calendar.api

import androidx.lifecycle.LiveData

import com.bytedance.news.common.service.manager.IService

interface CalendarSettingApi: IService {
    var weekStartDay: CalendarSetting.DayOfWeek

    val weekStartDayLiveData: LiveData<CalendarSetting.DayOfWeek>
}
