/*
 * Logs an incoming class record with the fragment instance, then hands it unchanged to the
 * fragment's sub view model.
 */
package com.zalvolia.android.ecp.classmanagement.impl

import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.clazz.model.ManagementClass

internal fun ClassManagementDetailSubFragment<*, *, *, *, *>.handleClassInfo(classInfo: ManagementClass) {
    LogDelegator.i("ClassManagementDetailSubFragment", "classInfo 111: $this $classInfo ")
    getSubViewModel().setClassInfo(classInfo)
}
