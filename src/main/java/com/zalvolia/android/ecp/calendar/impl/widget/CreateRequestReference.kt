/*
 * Property reference that reads createRequest from a CreateEventState, for code that expects a
 * KProperty1 for that field. The descriptor string names its JVM getter, and a receiver that is
 * not a CreateEventState makes the cast throw.
 */
package com.zalvolia.android.ecp.calendar.impl.widget

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import app.calendar.callback.CreateEventState
import kotlin.jvm.internal.PropertyReference1Impl

object CreateRequestReference : PropertyReference1Impl(CreateEventState::class.java, "createRequest", "getCreateRequest()Lcom/airbnb/mvrx/Async;", 0) {
    override fun get(receiver: Any?): Any? {
        val proxyResult = PatchProxy.proxy(arrayOf(receiver), this, changeQuickRedirect, false, 3456)
        return if (proxyResult.isSupported) proxyResult.result else (receiver as CreateEventState).createRequest
    }
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
