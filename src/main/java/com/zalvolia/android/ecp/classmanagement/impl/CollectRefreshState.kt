package com.zalvolia.android.ecp.classmanagement.impl

import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Success
import app.classmanagement.state.ClassManagementDetailResp

/**
 * finishRefresh gets true only for Success and false for Fail. Any other state leaves the refresh
 * indicator running.
 */
internal suspend fun ClassManagementDetailFragment.collectRefreshState(classInfoState: Async<ClassManagementDetailResp>) {
    LogDelegator.i("ClassManagementDetailFragment", "courseListRequest 222: $classInfoState ")
    val isSuccess = classInfoState is Success
    if (isSuccess || classInfoState is Fail) {
        view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishRefresh(isSuccess)
    }
}
