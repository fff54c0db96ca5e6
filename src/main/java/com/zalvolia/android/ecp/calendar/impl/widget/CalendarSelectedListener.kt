/*
 * Handles a pick from the calendar list by moving the checked mark to the chosen row, copying its
 * id, color and summary into the fragment, and then reapplying role restrictions.
 */
package com.zalvolia.android.ecp.calendar.impl.widget

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import kotlin.jvm.internal.Lambda

class CalendarSelectedListener constructor(val fragment: CreateEventDialogFragment) : Lambda<Unit>(4), Function4<Int, Long, String?, Int, Unit> {
	override fun invoke(position: Int, calendarId: Long, summary: String?, color: Int) {
		if (PatchProxy.proxy(arrayOf(position, calendarId, summary, color), this, changeQuickRedirect, false, 3465).isSupported) {
			return
		}
		fragment.hasChanged = true
		// This must run before the index is overwritten on the next line, so that only the new row
		// stays checked.
		fragment.calendarItems[fragment.selectedCalendarIndex].isChoose = false
		fragment.selectedCalendarIndex = position
		// A null summary becomes an empty string here and in the label.
		fragment.eventId = summary ?: ""
		fragment.updateBackgroundColor(color)
		fragment.calendarColor = color
		fragment.calendarId = calendarId
		fragment.binding.calendarMsg.text = summary ?: ""
		fragment.calendarItems[fragment.selectedCalendarIndex].isChoose = true
		fragment.applyRoleRestrictions()

	}
	companion object {
		@JvmField
		var changeQuickRedirect: ChangeQuickRedirect? = null
	}
}
