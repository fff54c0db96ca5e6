/*
 * Supplies a tracker config whose isSample returns true for every event. The config is built
 * lazily on the first request, and that same instance is returned on every later call.
 */
package com.zalvolia.android.ecp.monitor.tracker

import app.info.LogConfigProvider
import com.bytedance.edu.config.api.ITrackerConfigFactory
import com.bytedance.edu.config.impl.BaseTrackerConfig

class TrackerConfigFactoryImpl : ITrackerConfigFactory {

    override fun getTrackerConfig(): LogConfigProvider = config

    private val config: LogConfigProvider by lazy {
        AlwaysSampleTrackerConfig()
    }

    private class AlwaysSampleTrackerConfig : BaseTrackerConfig() {
        override fun isSample(event: String): Boolean {
            return true
        }
    }
}
