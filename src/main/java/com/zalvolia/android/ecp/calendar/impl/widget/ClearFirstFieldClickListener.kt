/*
 * Click handler that empties the title field and hides its clear button, using INVISIBLE so the
 * button keeps its space and the row does not shift.
 */
package com.zalvolia.android.ecp.calendar.impl.widget

import android.view.View
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import kotlin.jvm.internal.Lambda

class ClearFirstFieldClickListener constructor(val fragment: CreateEventDialogFragment) : Lambda<Unit>(1), Function1<View?, Unit> {
	override fun invoke(view: View?) {
		if (PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 3463).isSupported) {
			return
		}
		fragment.binding.createTitle.setText("")
		fragment.binding.clearText.visibility = View.INVISIBLE
	}
	companion object {
		@JvmField
		var changeQuickRedirect: ChangeQuickRedirect? = null
	}
}
