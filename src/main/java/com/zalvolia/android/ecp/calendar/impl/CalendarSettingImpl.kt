/*
 * Holds the calendar week start day in a SingleLiveEvent and falls back to the current member's
 * user config while no value is held. initWeekStartByUserConfig seeds the value and registers this
 * object as a user-info listener. After that, each user-info change reaches invoke, which re-reads
 * the config and posts the mapped day.
 */
package com.zalvolia.android.ecp.calendar.impl

import androidx.lifecycle.LiveData

import com.zalvolia.android.ecp.calendar.api.CalendarSetting
import com.zalvolia.android.ecp.calendar.api.CalendarSettingApi
import com.zalvolia.android.ecp.model.BeginDayOfWeek
import com.zalvolia.android.ecp.model.UserInfo
import com.zalvolia.android.ecp.userinfo.UserInfoDelegate
import com.zalvolia.android.ecp.userinfo.UserinfoManagerDelegate

import app.common.livedata.SingleLiveEvent

object CalendarSettingImpl: CalendarSettingApi, (UserInfo?) -> Unit {
    private val settingStartDayOfWeek = SingleLiveEvent<CalendarSetting.DayOfWeek>()

    /**
     * A null or unmatched config value, such as one that fits none of the three BeginDayOfWeek
     * constants, yields SUNDAY.
     */
    private fun transToDayOfWeek(beginDayOfWeekValue: Int?): CalendarSetting.DayOfWeek {
        return when(beginDayOfWeekValue) {
            BeginDayOfWeek.Monday.value -> CalendarSetting.DayOfWeek.MONDAY
            BeginDayOfWeek.Saturday.value -> CalendarSetting.DayOfWeek.SATURDAY
            BeginDayOfWeek.Sunday.value -> CalendarSetting.DayOfWeek.SUNDAY
            else -> CalendarSetting.DayOfWeek.SUNDAY
        }
    }

    override var weekStartDay: CalendarSetting.DayOfWeek
        get() {
            return settingStartDayOfWeek.value ?:
            transToDayOfWeek(UserInfoDelegate.currentMemberUserConfig()?.calendarConfig?.beginDayOfWeek)
        }
        set(value) {
            // postValue delivers on the main thread later, so a get right after set may still see
            // the old value or the config fallback.
            settingStartDayOfWeek.postValue(value)
        }

    override val weekStartDayLiveData: LiveData<CalendarSetting.DayOfWeek>
        get() = settingStartDayOfWeek as LiveData<CalendarSetting.DayOfWeek>

    @JvmStatic
    fun getInstance(): CalendarSettingImpl {
        return this
    }

    fun initWeekStartByUserConfig() {
        weekStartDay =
            transToDayOfWeek(UserInfoDelegate.currentMemberUserConfig()?.calendarConfig?.beginDayOfWeek)
        UserinfoManagerDelegate.registerUserInfoChangeListener(this)
    }

    /**
     * The passed userInfo is ignored, and the current member config is read through
     * UserInfoDelegate instead.
     */
    override fun invoke(userInfo: UserInfo?) {
        weekStartDay =
            transToDayOfWeek(UserInfoDelegate.currentMemberUserConfig()?.calendarConfig?.beginDayOfWeek)
    }
}
