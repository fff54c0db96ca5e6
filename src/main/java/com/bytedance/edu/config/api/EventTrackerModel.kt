/*
 * Data class carrying one mutable platform code that defaults to 3.
 */
package com.bytedance.edu.config.api

import androidx.annotation.Keep

@Keep
data class EventTrackerModel(
    var platform: Int = 3
)
