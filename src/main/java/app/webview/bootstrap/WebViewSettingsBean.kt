package app.webview.bootstrap

import com.google.gson.annotations.SerializedName

/**
 * Data class representing WebView settings.
 *
 * WebView 设置数据类。
 */
data class WebViewSettingsBean(
    /**
     * TTWebView 启用开关，false 时不初始化 TTWebView
     *
     */
    // SettingsKey: ttwebview_enable
    @SerializedName("ttwebview_enable")
    val ttWebViewEnabled: Boolean = true,
    // SettingsKey: gecko_cache_channels_config
    @SerializedName("gecko_cache_channels_config")
    val geckoCacheChannelsConfig: List<Any?>? = null,
    // SettingsKey: web_native_play_audio
    @SerializedName("web_native_play_audio")
    val webNativePlayAudio: Int = 1,
    // SettingsKey: web_jsb_allow_domain
    @SerializedName("web_jsb_allow_domain")
    val webJsbAllowDomain: List<String>? = null,
    // SettingsKey: web_title_allow_domain
    @SerializedName("web_title_allow_domain")
    val webTitleAllowDomain: List<String>? = null,
)
