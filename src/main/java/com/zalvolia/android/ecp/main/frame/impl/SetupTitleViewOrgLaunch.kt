/*
 * Repeatedly collects the organisation flow into the activity's title whenever the owner is at
 * least in the given lifecycle state; collection is cancelled below that state and restarts on
 * return.
 */
package com.zalvolia.android.ecp.main.frame.impl

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle as repeatWhileStarted
import com.zalvolia.android.ecp.model.Org
import kotlinx.coroutines.flow.Flow

internal class SetupTitleViewOrgLaunch(
    private val owner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val flow: Flow<Org?>,
    private val activity: MainActivity
) {
    suspend fun collectWhileStarted() {
        owner.repeatWhileStarted(state) {
            SetupTitleViewOrgLaunchCollect(flow, activity).collectOrgs(this)
        }
    }
}
