/*
 * Declares three status values, Init, Used and Delete, in that order.
 */
package com.tt.android.qualitystat.duration

enum class TimeAxisManagerEventStatus {
    Init,
    Used,
    Delete
}
