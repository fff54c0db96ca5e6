/*
 * Property reference that reads the subscribeCalendars list from a CreateEventState, for code that
 * expects a KProperty1 for that field. The descriptor string names its JVM getter, and a receiver
 * of any other type makes the cast throw.
 */
package com.zalvolia.android.ecp.calendar.impl.widget

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import app.calendar.callback.CreateEventState
import kotlin.jvm.internal.PropertyReference1Impl

object SubscribeCalendarsReference : PropertyReference1Impl(CreateEventState::class.java, "subscribeCalendars", "getSubscribeCalendars()Ljava/util/List;", 0) {
    override fun get(receiver: Any?): Any? {
        val proxyResult = PatchProxy.proxy(arrayOf(receiver), this, changeQuickRedirect, false, 3452)
        return if (proxyResult.isSupported) proxyResult.result else (receiver as CreateEventState).subscribeCalendars
    }
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
