/*
 * A shared (CreateEventState) -> Unit that accepts any state and does nothing with it.
 */
package com.zalvolia.android.ecp.calendar.impl.widget

import app.calendar.callback.CreateEventState

object EmptyStateConsumer : (CreateEventState) -> Unit {
    override fun invoke(state: CreateEventState) {
    }
}
