/*
 * Reacts to a subscribe or unsubscribe of one calendar. Subscribing reloads the subscribed
 * calendar list from the network. Unsubscribing removes the calendar from the state and the model,
 * clears its cached events, then reloads the visible window through ResetLunarDisplay.
 */
package com.zalvolia.android.ecp.calendar.impl.vm

import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.zalvolia.android.ecp.calendar.impl.cache.CalendarCacheManager
import app.calendar.callback.DaysDiagramState

class UpdateSubscribeCalendarStatus(private val isSubscribe: Boolean,
    private val calendarID: Long,
    private val model: DaysDiagramModel) : (DaysDiagramState) -> Unit {

    override fun invoke(state: DaysDiagramState) {
        if (PatchProxy.proxy(arrayOf(state), this, changeQuickRedirect, false, 3269).isSupported) {
            return
        }
        LogDelegator.d("DaysDiagramModel", StringBuilder()
            .append("updateSubscribeCalendarStatus isSubscribe=").append(isSubscribe).append(
                ", calendarID=").append(calendarID).toString())
        if (isSubscribe) {
            model.loadSubscribeCalendarListFromNet()
        } else {
            // RemoveSubscribedCalendar captures this state, so the list it filters is the one seen
            // when this callback ran.
            model.updateState(RemoveSubscribedCalendar(state, model, calendarID))
            // Clear the cached events of the removed calendar in the background
            val cacheManager = CalendarCacheManager
            // The cache clear is skipped when PatchProxy reports the call as supported for the
            // cache manager.
            if (!PatchProxy.proxy(arrayOf<Any>(calendarID), cacheManager, null, false, 1085).isSupported) {
                cacheManager.clearEventIfCalendarRemove(calendarID)
            }
            // Queued after the removal and the cache clear, so the window is reloaded with the
            // flag false once the calendar is gone.
            model.applyState(ResetLunarDisplay(model))
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
