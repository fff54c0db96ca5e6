/*
 * Declares the settings contract for the ggl_tech storage key, exposing its parsed
 * WebViewSettingsBean through getSettings.
 */
package com.zalvolia.android.ecp.webview

import com.bytedance.news.common.settings.api.annotation.ISettings
import com.bytedance.news.common.settings.api.annotation.Settings

import app.webview.bootstrap.WebViewSettingsBean

@Settings(storageKey = "ggl_tech")
interface WebViewSettings : ISettings {
    fun getSettings(): WebViewSettingsBean
}
