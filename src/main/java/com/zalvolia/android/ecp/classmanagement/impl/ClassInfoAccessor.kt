/*
 * Exposes ClassManagementDetailState.classInfo as a one-argument property reference, so it can be
 * passed wherever a KProperty1 is expected; get defers to PatchProxy first and reads the property
 * itself only when the proxy does not report the call supported.
 */
package com.zalvolia.android.ecp.classmanagement.impl

import app.classmanagement.state.ClassManagementDetailState
import com.bytedance.hotfix.PatchProxy
import kotlin.jvm.internal.PropertyReference1Impl

object ClassInfoAccessor : PropertyReference1Impl(
    ClassManagementDetailState::class.java,
    "classInfo",
    "getClassInfo()Lcom/zalvolia/android/ecp/clazz/model/ManagementClass;",
    0
) {
    @JvmField
    var changeQuickRedirect: com.bytedance.hotfix.base.ChangeQuickRedirect? = null

    override fun get(receiver: Any?): Any? {
        val proxy = PatchProxy.proxy(
            arrayOf<Any?>(
                receiver
            ), this, changeQuickRedirect, false, 3836
        )
        // The receiver must be a ClassManagementDetailState; any other type fails the cast with
        // ClassCastException.
        return if (proxy.isSupported) {
            proxy.result
        } else {
            (receiver as ClassManagementDetailState).classInfo
        }
    }
}
