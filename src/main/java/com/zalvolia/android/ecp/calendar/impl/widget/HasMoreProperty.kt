/*
 * Reads the hasMore flag from a CreateEventState receiver as a boxed Boolean; any other receiver
 * type throws ClassCastException.
 */
package com.zalvolia.android.ecp.calendar.impl.widget

import app.calendar.callback.CreateEventState
import kotlin.jvm.internal.PropertyReference1Impl

object HasMoreProperty : PropertyReference1Impl(
    CreateEventState::class.java, "hasMore",
    "getHasMore()Z", 0
) {

    override fun get(receiver: Any?): Any? {
        return (receiver as CreateEventState).hasMore
    }
}
