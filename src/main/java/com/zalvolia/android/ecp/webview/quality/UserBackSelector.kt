package com.zalvolia.android.ecp.webview.quality

import app.util.concurrent.LongMetric
import app.util.concurrent.WebQualityData

/**
 * Selects the WebView close timestamp field for appendTsData, which fills it only once.
 */
object UserBackSelector : (WebQualityData) -> LongMetric {
    override fun invoke(field: WebQualityData): LongMetric {
        return field.webViewClose
    }
}
