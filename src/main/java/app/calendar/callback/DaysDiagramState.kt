/*
 * Immutable Mavericks screen state for the days diagram. Each default is evaluated only when an
 * instance is built without that argument, so the stored view mode and week start day are read at
 * that moment.
 */
package app.calendar.callback

import com.airbnb.mvrx.MavericksState as StateContract
import app.base.store.ext.getStore
import com.bytedance.edu.store.api.StoreFactoryDelegator
import com.zalvolia.android.ecp.calendar.api.CalendarSetting
import com.zalvolia.android.ecp.calendar.api.CalendarSettingDelegator
import com.zalvolia.android.ecp.calendar.impl.util.CalendarDate
import com.zalvolia.android.ecp.model.Calendar
import java.util.TimeZone

/**
 * The currentDate and selectedDate defaults read the timeZone argument, so passing a non-default
 * zone also moves both dates into it.
 */
data class DaysDiagramState(
    // Restored from the local store, falling back to 1
    val timeViewMode: Int = StoreFactoryDelegator.getStore("ecp.calendar.newer.guide")
        .getInt("old_time_view_mode", 1),
    val timeZone: TimeZone = TimeZone.getDefault(),
    val currentDate: CalendarDate = CalendarDate(timeZone),
    val selectedDate: CalendarDate = CalendarDate(timeZone),

    val firstDayOfWeek: CalendarSetting.DayOfWeek = CalendarSettingDelegator.weekStartDay,
    val isShowLunarCalendar: Boolean = true,
    val isTwelveTimeFormat: Boolean = false,
    val subscribeCalendars: List<Calendar>? = null
) : StateContract
