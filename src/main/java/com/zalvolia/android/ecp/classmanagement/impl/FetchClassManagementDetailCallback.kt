/*
 * Zero-argument callback whose invocation always throws NullPointerException with the message
 * fetchClassManagementDetail.
 */
package com.zalvolia.android.ecp.classmanagement.impl

internal object FetchClassManagementDetailCallback : () -> Unit {
    override fun invoke() {
        throw NullPointerException("fetchClassManagementDetail")
    }
}
