/*
 * Shows each non-null UserInfo from the flow in the main activity's slide bar, collecting only
 * while the lifecycle is at least activityState and restarting collection each time it gets back
 * there.
 */
package com.zalvolia.android.ecp.main.frame.impl

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.zalvolia.android.ecp.model.UserInfo
import androidx.lifecycle.repeatOnLifecycle as repeatWhileStarted
import kotlinx.coroutines.flow.Flow

suspend fun LifecycleOwner.collectUserInfo(activityState: Lifecycle.State, flow: Flow<UserInfo?>, mainActivity: MainActivity) {
    repeatWhileStarted(activityState) {
        flow.collect { userInfo ->
            userInfo?.let {
                mainActivity.activityMainBinding.slideBarView.refreshUserInfo(it)
            }
        }
    }
}
