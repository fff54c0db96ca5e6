/*
 * Collects the organisation flow into an OrgNameCollector bound to the activity, suspending until
 * the flow completes or the caller is cancelled.
 */
package com.zalvolia.android.ecp.main.frame.impl

import com.zalvolia.android.ecp.model.Org
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal class SetupTitleViewLaunchCollect(
    private val flow: Flow<Org?>,
    private val activity: MainActivity
) {
    suspend fun collectOrgs(scope: CoroutineScope) {
        flow.collect(OrgNameCollector(scope, activity))
    }
}
