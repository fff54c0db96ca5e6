/*
 * Collects every pager data value into a new MainViewPagerCollector, suspending until the flow
 * ends.
 */
package com.zalvolia.android.ecp.main.frame.impl

import app.frame.viewmodel.creategroup.MainFrameViewPagerData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class SetupViewPagerLaunchCollect(
    private val flow: Flow<MainFrameViewPagerData>,
    private val activity: MainActivity,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The scope passes straight through to the collector.
        flow.collect(
            MainViewPagerCollector(scope, activity)
        )
    }
}
