/*
 * Property reference to ClassManagementDetailSubState.latestTaskRecordCount, whose JVM signature
 * declares a nullable Integer getter. get defers to PatchProxy when the proxy reports the call
 * supported; otherwise it casts the receiver and reads the property.
 */
package com.zalvolia.android.ecp.classmanagement.impl

import app.classmanagement.state.ClassManagementDetailSubState
import com.bytedance.hotfix.PatchProxy
import kotlin.jvm.internal.PropertyReference1Impl

object LatestTaskRecordCountAccessor : PropertyReference1Impl(
    ClassManagementDetailSubState::class.java,
    "latestTaskRecordCount",
    "getLatestTaskRecordCount()Ljava/lang/Integer;",
    0
) {
    @JvmField
    var changeQuickRedirect: com.bytedance.hotfix.base.ChangeQuickRedirect? = null

    override fun get(receiver: Any?): Any? {
        val proxy = PatchProxy.proxy(
            arrayOf<Any?>(
                receiver
            ), this, changeQuickRedirect, false, 3837
        )
        // A receiver that is not a sub-state fails the cast.
        return if (proxy.isSupported) {
            proxy.result
        } else {
            (receiver as ClassManagementDetailSubState<*, *, *, *, *>).latestTaskRecordCount
        }
    }
}
