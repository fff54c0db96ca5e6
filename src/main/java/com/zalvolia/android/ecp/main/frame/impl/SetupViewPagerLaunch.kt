/*
 * Hands the owner, state and a block to repeatWhileStarted; each time that block runs, it builds a
 * new SetupViewPagerLaunchCollect and collects the pager flow in the block's scope.
 */
package com.zalvolia.android.ecp.main.frame.impl

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.frame.viewmodel.creategroup.MainFrameViewPagerData
import calendar.util.CalendarUtils.repeatWhileStarted
import kotlinx.coroutines.flow.Flow

class SetupViewPagerLaunch(
    private val owner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val flow: Flow<MainFrameViewPagerData>,
    private val activity: MainActivity,
) {
    suspend operator fun invoke() {
        repeatWhileStarted(owner, state) {
            SetupViewPagerLaunchCollect(
                flow,
                activity
            ).invoke(this)
        }
    }
}
