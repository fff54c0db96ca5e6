/*
 * Click handler that empties the location field and hides its clear button, using INVISIBLE so the
 * button keeps its space and the row does not shift.
 */
package com.zalvolia.android.ecp.calendar.impl.widget

import android.view.View
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import kotlin.jvm.internal.Lambda

class ClearSecondFieldClickListener constructor(val fragment: CreateEventDialogFragment) : Lambda<Unit>(1), Function1<View?, Unit> {
	override fun invoke(view: View?) {
		if (PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 3464).isSupported) {
			return
		}
		fragment.binding.locationText.setText("")
		fragment.binding.locationClear.visibility = View.INVISIBLE
	}
	companion object {
		@JvmField
		var changeQuickRedirect: ChangeQuickRedirect? = null
	}
}
