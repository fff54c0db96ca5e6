/*
 * Declares the settings contract for the "ecp_chatter_info" storage key, exposing its value as a
 * nullable CacheSettings.
 */
package com.zalvolia.android.ecp.settings.api

import app.settings.config.CacheSettings
import com.bytedance.news.common.settings.api.annotation.ISettings
import com.bytedance.news.common.settings.api.annotation.Settings

@Settings(storageKey = "ecp_chatter_info")
interface ChatterInfoSettings : ISettings {
    fun getSettings(): CacheSettings?
}
