package com.zalvolia.android.ecp.classmanagement.impl

import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.airbnb.mvrx.Async as b
import com.airbnb.mvrx.Fail as c_2
import com.airbnb.mvrx.Success as p0
import app.classmanagement.state.ClassManagementDetailResp

/**
 * finishRefresh gets true only for p0 and false for c_2. Any other state leaves the refresh
 * indicator running.
 */
internal suspend fun ClassManagementDetailFragment.collectRefreshState(classInfoState: b<ClassManagementDetailResp>) {
    LogDelegator.i("ClassManagementDetailFragment", "courseListRequest 222: $classInfoState ")
    val isSuccess = classInfoState is p0
    if (isSuccess || classInfoState is c_2) {
        view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishRefresh(isSuccess)
    }
}
