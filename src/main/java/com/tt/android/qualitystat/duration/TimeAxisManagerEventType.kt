/*
 * Declares four event types, START, PAUSE, CONTINUE and END, with ordinals 0 to 3.
 */
package com.tt.android.qualitystat.duration

enum class TimeAxisManagerEventType {
    START,
    PAUSE,
    CONTINUE,
    END
}
