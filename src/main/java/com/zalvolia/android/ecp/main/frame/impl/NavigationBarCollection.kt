/*
 * Keeps the bottom navigation bar in sync with a flow of bar lists while the lifecycle owner is at
 * least in the given state. Each non-empty list redraws the bar, detaches the badge listeners left
 * from the previous list, and registers a fresh listener for each tab that has a red-point
 * manager. TabPageSpecs.specCache holds those listeners by bar id, so the next list can find and
 * remove them.
 */
package com.zalvolia.android.ecp.main.frame.impl

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import calendar.util.CalendarUtils.repeatWhileStarted
import app.main.frame.actions.BadgeUpdateListener
import app.navigation.model.NavigationBarModel
import app.navigation.model.isMoreId
import app.main.frame.tabs.TabPageSpecs
import kotlinx.coroutines.flow.Flow

/**
 * 收集底部导航栏
 */
suspend fun MainActivity.collectNavigationBars(
    lifecycleOwner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    navigationBarFlow: Flow<List<NavigationBarModel>?>,
) {
    val activity = this
    repeatWhileStarted(lifecycleOwner, minActiveState) {
        navigationBarFlow.collect { bars ->
            // 为空时不做处理
            if (bars.isNullOrEmpty()) return@collect

            activityMainBinding.navigationViewGroup.refresh(bars)

            val instance = TabPageSpecs
            // 移除旧的红点监听
            for ((key, _) in TabPageSpecs.specCache) {
                val listener = TabPageSpecs.specCache[key]
                val rpm = instance.getRedPointManager(key)
                if (listener == null || rpm == null) continue
                rpm.listeners.remove(listener)
            }
            // Cleared only after detaching, because the loop above needs the old entries to find
            // each listener.
            TabPageSpecs.specCache.clear()

            for (navBar in bars) {
                // Entries whose id counts as a more id get no badge or listener.
                if (isMoreId(navBar.id)) continue
                val rpm = instance.getRedPointManager(navBar.id) ?: continue
                // Shows the current weight right away, before any update reaches the new listener.
                activity.activityMainBinding.navigationViewGroup.refreshBadge(navBar.id, rpm.root.weight)
                BadgeUpdateListener(activity, navBar, rpm).let {
                    // The contains check keeps the same listener from being added to a manager
                    // twice.
                    if (!rpm.listeners.contains(it)) rpm.listeners.add(it)
                    TabPageSpecs.specCache[navBar.id] = it
                }
            }
        }
    }
}
