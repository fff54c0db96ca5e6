/*
 * Supplies default tracker settings from bit flags in a lazily created EventTrackerModel, with
 * sampling left to TrackerDelegate.
 */
package com.bytedance.edu.config.impl

import app.info.LogConfigProvider
import com.bytedance.edu.config.api.EventTrackerModel
import com.bytedance.edu.config.api.TrackerDelegate

open class BaseTrackerConfig :  LogConfigProvider {
    private val eventTrackerModel: Lazy<EventTrackerModel> = lazy {
        EventTrackerModel()
    }

    override fun isOpen(): Boolean {
        // Parses as (platform and 1) != 0: platform 3 enables both flags, while platform 2 enables
        // only reporting.
        return eventTrackerModel.value.platform and 1 != 0
    }

    override fun isReportEnabled(): Boolean {
        return eventTrackerModel.value.platform and 2 != 0
    }

    override fun isSample(event: String): Boolean {
        return TrackerDelegate.isSample(event)
    }
}
