/*
 * Singleton that forwards every CalendarSettingApi read and write to the implementation looked up
 * through AppUtils.getServiceImpl.
 */
package com.zalvolia.android.ecp.calendar.api

import androidx.lifecycle.LiveData

import app.support.utils.AppUtils

object CalendarSettingDelegator: CalendarSettingApi {
    /**
     * The lookup runs once, on first use of the object, and the cast throws if no
     * CalendarSettingApi comes back.
     */
    private val delegate = AppUtils.getServiceImpl(CalendarSettingApi::class.java) as CalendarSettingApi

    override var weekStartDay: CalendarSetting.DayOfWeek
        get() = delegate.weekStartDay
        set(value) {
            delegate.weekStartDay=value
        }

    override val weekStartDayLiveData: LiveData<CalendarSetting.DayOfWeek>
        get() = delegate.weekStartDayLiveData
}
