/*
 * Switches pull-to-refresh on or off each time the list status changes, based on the status value
 * alone.
 */
package com.zalvolia.android.ecp.classmanagement.impl

import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

fun ClassManagementFragment.handleListStatus(listStatus: Int) {
    LogDelegator.i("ClassManagementFragment", "listStatus 111: $listStatus ")
    // Pull-to-refresh is only enabled for list statuses 5, 4 and 7
    val isStatusOk = 5 == listStatus
            || 4 == listStatus
            || 7 == listStatus
    // Any other status, such as 0, turns the gesture off.
    view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.setEnableRefresh(isStatusOk)
}
