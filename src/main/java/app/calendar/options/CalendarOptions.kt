/*
 * Builds the option list for each calendar setting from the current member's global calendar
 * config. Each entry is tagged with the CalendarConfigType of its setting and starts unselected.
 */
package app.calendar.options

import com.zalvolia.android.ecp.app.settings.impl.data.CalendarConfigType
import com.zalvolia.android.ecp.userinfo.UserInfoDelegate

object CalendarOptions {
	/**
	 * These vals are computed once, when the object is first accessed, so later config changes are
	 * not reflected. A null config or null list yields an empty list.
	 */
	val nonAllDayNoticeOptions:List<CalendarOption> = UserInfoDelegate.currentMemberUserConfig()?.globalCalendarConfig?.nonAllDayEventNoticeTimeOptionList
		?.map {
		CalendarOption(CalendarConfigType.PART_TIME_REMINDER,it.value,it.name)
	} ?: emptyList()

	val allDayNoticeOptions:List<CalendarOption> = UserInfoDelegate.currentMemberUserConfig()?.globalCalendarConfig?.allDayEventNoticeTimeOptionList
		?.map {
			CalendarOption(CalendarConfigType.ALL_DAY_REMINDER,it.value,it.name)
		} ?: emptyList()

	val durationOptions:List<CalendarOption> = UserInfoDelegate.currentMemberUserConfig()?.globalCalendarConfig?.defaultCreateEventDurationOptionList
		?.map {
			CalendarOption(CalendarConfigType.DEFAULT_DURATION,it.value,it.name)
		} ?: emptyList()


	val firstDayOfWeekOptions:List<CalendarOption> = UserInfoDelegate.currentMemberUserConfig()?.globalCalendarConfig?.beginDayOfWeekOptionList
		?.map {
			// This source value is converted with toString to fit the String value field, unlike
			// the other three lists.
			CalendarOption(CalendarConfigType.FIRST_DAY_FOR_WEEK,it.value.toString(),it.name)
		} ?: emptyList()

}
