/*
 * Declares the settings contract stored under the "ggl_platform_business" key and exposes its
 * value as a UrlSettings object.
 */
package com.zalvolia.android.ecp.settings.api

import app.settings.config.UrlSettings
import com.bytedance.news.common.settings.api.annotation.ISettings
import com.bytedance.news.common.settings.api.annotation.Settings

@Settings(storageKey = "ggl_platform_business")
interface PlatformCommonSettings : ISettings {
    fun getSettings(): UrlSettings
}
