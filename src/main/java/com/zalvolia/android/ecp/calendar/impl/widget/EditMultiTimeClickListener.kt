/*
 * Click handler that opens the multi-time editing dialog, seeded with the fragment's all-day flag,
 * start and end dates and duration, with onTimeChanged passed as the callback.
 */
package com.zalvolia.android.ecp.calendar.impl.widget

import android.view.View
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.zalvolia.android.ecp.calendar.impl.widget.editmulitview.EditMultiTimeDialog
import kotlin.jvm.internal.Lambda

class EditMultiTimeClickListener constructor(val fragment: CreateEventDialogFragment) : Lambda<Unit>(1), Function1<View?, Unit> {
	override fun invoke(view: View?) {
		if (PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 3460).isSupported) {
			return
		}
		// onTimeChanged must be set before any click, because the !! throws a NullPointerException
		// when it is null.
		EditMultiTimeDialog(fragment.isAllDay, fragment.onTimeChanged!!, true,
			fragment.startDate, fragment.endDate, fragment.durationMinutes).apply {
			show(fragment.parentFragmentManager, "EditMultiTimeDialog")
		}
	}
	companion object {
		@JvmField
		var changeQuickRedirect: ChangeQuickRedirect? = null
	}
}
