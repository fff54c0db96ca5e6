/*
 * Ends the pull-to-refresh animation once the class management request settles, telling the
 * refresh layout whether the load succeeded.
 */
package com.zalvolia.android.ecp.classmanagement.impl

import app.classmanagement.state.ClassManagementResp
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Success
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

fun ClassManagementFragment.handleClassManagementReq(asyncData: Async<ClassManagementResp?>) {
    LogDelegator.i("ClassManagementFragment", "classManagementReq 111: $asyncData")
    when (asyncData) {
        is Success -> {
            // The layout is looked up by id on the current view, so nothing happens if the view is
            // already destroyed.
            view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishRefresh(true)

            // The unconfirmed task record count is fetched only after a successful load.
            fetchUnconfirmedTaskRecordCount()
        }

        is Fail -> {
            view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                ?.finishRefresh(false)

        }

        else -> {
        }
    }
}
