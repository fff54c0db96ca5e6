/*
 * After a member switch, clears the class red dot count in the view model and then reloads the
 * class page.
 */
package com.zalvolia.android.ecp.classmanagement.impl

import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.model.MemberInfo

fun ClassManagementFragment.refreshAfterMemberSwitch(info: MemberInfo, isMemberViewOpen: Boolean) {
    LogDelegator.i("ClassManagementFragment", "iMemberSwitchListener2: $info $isMemberViewOpen")

    classManagementViewModel.resetClassRedDotCount()
    refresh()
}
