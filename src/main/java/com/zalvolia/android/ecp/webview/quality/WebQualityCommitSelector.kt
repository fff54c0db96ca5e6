package com.zalvolia.android.ecp.webview.quality

import app.util.concurrent.LongMetric
import app.util.concurrent.WebQualityData

/**
 * Selects the same WebView close field as UserBackSelector, for appendTsData to fill once.
 */
object WebQualityCommitSelector : (WebQualityData) -> LongMetric {
    override fun invoke(field: WebQualityData): LongMetric {
        return field.webViewClose
    }
}
