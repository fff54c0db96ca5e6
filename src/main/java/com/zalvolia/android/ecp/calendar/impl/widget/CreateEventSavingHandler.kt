/*
 * Shows or hides a saving indicator over the dialog as the create request state changes. A Loading
 * state adds the indicator to the root layout and starts it. Any other state, null included, stops
 * the indicator and removes it.
 */
package com.zalvolia.android.ecp.calendar.impl.widget

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.zalvolia.android.ecp.model.CreateEventResp
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Loading

object CreateEventSavingHandler {
	suspend fun invoke(fragment: CreateEventDialogFragment, request: Async<CreateEventResp>?): Any? {
		val proxyResult = PatchProxy.proxy(arrayOf(request), this, changeQuickRedirect, false, 3457)
		if (proxyResult.isSupported) {
			return proxyResult.result
		}
		if (request is Loading) {
			// The indicator is created once and then reused for later saves.
			if (fragment.loadingView == null) {
				fragment.loadingView = CalendarSavingView(fragment.requireContext())
			}
			// Center the saving indicator in the root layout
			val params = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
				// With wrap-content size, both horizontal and both vertical parent constraints are
				// needed, or the view would sit against an edge.
				startToStart = ConstraintSet.PARENT_ID
				topToTop = ConstraintSet.PARENT_ID
				endToEnd = ConstraintSet.PARENT_ID
				bottomToBottom = ConstraintSet.PARENT_ID
			}
			fragment.binding.rootView.addView(fragment.loadingView, params)
			fragment.loadingView?.showLoading()
		} else {
			// stopLoading is skipped when no indicator has been created yet.
			fragment.loadingView?.stopLoading()
			fragment.binding.rootView.removeView(fragment.loadingView)

		}
		return Unit
	}
	@JvmField
	var changeQuickRedirect: ChangeQuickRedirect? = null
}
