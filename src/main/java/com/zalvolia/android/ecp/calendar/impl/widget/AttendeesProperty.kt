/*
 * Reads attendees from a CreateEventState receiver through a property reference object; any other
 * receiver type throws ClassCastException.
 */
package com.zalvolia.android.ecp.calendar.impl.widget

import app.calendar.callback.CreateEventState
import kotlin.jvm.internal.PropertyReference1Impl

object AttendeesProperty : PropertyReference1Impl(
    CreateEventState::class.java, "attendees",
    "getAttendees()Ljava/util/List;", 0
) {

    override fun get(receiver: Any?): Any? {
        return (receiver as CreateEventState).attendees
    }
}
