/*
 * Checks CalendarSettingDelegator's week start day. With nobody signed in it reads Sunday, and
 * once it is set to Monday both the property and weekStartDayLiveData report Monday.
 */
package com.zalvolia.android.ecp.calendar.api

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CalendarSettingTest {

    @Test
    fun weekStartDayComesFromTheMemberConfigUntilItIsSet() {
        // Nobody is signed in, so there is no member config: the week starts on Sunday.
        assertEquals(CalendarSetting.DayOfWeek.SUNDAY, CalendarSettingDelegator.weekStartDay)

        CalendarSettingDelegator.weekStartDay = CalendarSetting.DayOfWeek.MONDAY
        // The main looper is idled before the reads, so any update posted to it has run.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(CalendarSetting.DayOfWeek.MONDAY, CalendarSettingDelegator.weekStartDay)
        assertEquals(CalendarSetting.DayOfWeek.MONDAY, CalendarSettingDelegator.weekStartDayLiveData.value)
    }
}
