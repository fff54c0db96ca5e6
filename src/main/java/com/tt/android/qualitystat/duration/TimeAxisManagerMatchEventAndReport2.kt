/*
 * When invoked with a TimeAxisEvent, it appends four labels to a new builder and then throws
 * NullPointerException, so no builder is returned.
 */
package com.tt.android.qualitystat.duration

import sdk.quality.stat.api.duration.TimeAxisEvent

class TimeAxisManagerMatchEventAndReport2(private val s: TimeAxisEvent, private val p: TimeAxisEvent, private val c: TimeAxisEvent, private val e: TimeAxisEvent) : (TimeAxisEvent) -> StringBuilder {
    override fun invoke(event: TimeAxisEvent): StringBuilder = StringBuilder().apply {
        // The chained appends leave "S=P=C=E=" with nothing between the labels.
        append("S=").append("P=").append("C=").append("E=")
        // Formatting the next field always hits a null value.
        StringBuilder().append('(').append(0).append(',').append(null as Any?).append(',')
        throw NullPointerException()
    }
}
