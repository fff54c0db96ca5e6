/*
 * Rebuilds the fragment's calendar choices whenever a calendar list arrives, then preselects one
 * of them. calendars and calendarItems are filled together, so index i names the same calendar in
 * both, and the selection code relies on that. The preselected entry is the event's own calendar
 * when the dialog was opened from the day event detail screen. Otherwise it is the first entry.
 */
package com.zalvolia.android.ecp.calendar.impl.widget

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.zalvolia.android.ecp.calendar.impl.adapter.ChooseCalendarItem
import com.zalvolia.android.ecp.model.Calendar
import com.zalvolia.android.ecp.model.CalendarType
import com.zalvolia.android.ecp.model.RoleType
import com.zalvolia.android.ecp.userinfo.UserInfoDelegate

object CalendarsLoadedHandler {
	suspend fun invoke(fragment: CreateEventDialogFragment, calendarList: List<Calendar>?): Any? {
		val proxyResult = PatchProxy.proxy(arrayOf(calendarList), this, changeQuickRedirect, false, 3454)
		if (proxyResult.isSupported) {
			return proxyResult.result
		}
		// A null or empty list returns early and leaves the previous choices and selection
		// untouched.
		if (calendarList.isNullOrEmpty()) return Unit
		fragment.calendarIds.clear()
		fragment.calendars.clear()
		fragment.calendarItems.clear()
		val schoolOrgId = UserInfoDelegate.currentInstitution()?.orgID
		// Personal calendars created by the current user
		for (element in calendarList) {
			if (element.calendarType == CalendarType.Contact.value) {
				val userId = element.creator!!.userID
				val selfUserId = UserInfoDelegate.currentSelfUserInfo()?.userID
				if (userId == selfUserId)  {
					fragment.calendars.add(element)
					fragment.calendarItems.add(ChooseCalendarItem(element.calendarID, element.summary, false, element.subscribeInfo!!.color))
				}
			}
		}
		// School calendars of the current institution that the user owns or may edit
		for (element in calendarList) {
			if (element.calendarType == CalendarType.School.value) {
				// Every School calendar id is recorded here, even when the org and role check
				// below keeps it out of the choices.
				fragment.calendarIds.add(element.calendarID)
				val creatorOrgId = element.creator!!.orgID
				// If the current institution has no org id, no School calendar is admitted.
				if (schoolOrgId != null && creatorOrgId == schoolOrgId &&
					(element.roleType == RoleType.Owner.value || element.roleType == RoleType.Editor.value)) {
					fragment.calendars.add(element)
					fragment.calendarItems.add(ChooseCalendarItem(element.calendarID, element.summary, false, element.subscribeInfo!!.color))
				}
			}
		}
		// 如果是从天的事件详情页面跳转过来的，就要显示这个事件对应的日程，而不是放一个默认日程进去
		if (fragment.enterFrom == "DayEventDetailActivity" && fragment.event != null) {
			fragment.calendarId = fragment.event!!.calendarID ?: fragment.calendarId
			// Given [School A, Owner in the user's org; Contact B, made by the user], calendars
			// becomes [B, A], so an event in A selects index 1. If no id matches, nothing is
			// checked and the index keeps its old value.
			for (i in fragment.calendars.indices) {
				if (fragment.calendarId == fragment.calendarItems[i].calendarId) {
					fragment.updateBackgroundColor(fragment.calendars[i].subscribeInfo!!.color)
					fragment.calendarColor = fragment.calendars[i].subscribeInfo!!.color
					fragment.calendarItems[i].isChoose = true
					fragment.selectedCalendarIndex = i
					fragment.eventId = fragment.calendars[i].summary
					break
				}
			}
			fragment.applyRoleRestrictions()
		} else {
			// With no eligible calendars, calendarId, the label and the selection keep their
			// previous values.
			if (fragment.calendars.size > 0) {
				fragment.calendarId = fragment.calendars[0].calendarID
				fragment.binding.calendarMsg.text = fragment.calendars[0].summary

				fragment.updateBackgroundColor(fragment.calendars[0].subscribeInfo!!.color)
				fragment.calendarColor = fragment.calendars[0].subscribeInfo!!.color

				fragment.calendarItems[0].isChoose = true
				fragment.selectedCalendarIndex = 0
				fragment.eventId = fragment.calendars[0].summary
			}
		}
		return Unit
	}
	@JvmField
	var changeQuickRedirect: ChangeQuickRedirect? = null
}
