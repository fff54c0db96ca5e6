/*
 * Reads attendeesResq, the attendee request state, from a CreateEventState receiver as a property
 * reference; any other receiver type throws ClassCastException.
 */
package com.zalvolia.android.ecp.calendar.impl.widget

import app.calendar.callback.CreateEventState
import kotlin.jvm.internal.PropertyReference1Impl

object AttendeesRequestProperty : PropertyReference1Impl(
    CreateEventState::class.java, "attendeesResq",
    "getAttendeesResq()Lcom/airbnb/mvrx/Async;", 0
) {

    override fun get(receiver: Any?): Any? {
        return (receiver as CreateEventState).attendeesResq
    }
}
