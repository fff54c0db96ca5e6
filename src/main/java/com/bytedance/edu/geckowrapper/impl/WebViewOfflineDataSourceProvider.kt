/*
 * Holds the data source built from the most recent OfflineConfig; each initDataSource call
 * replaces it. getDataSource throws UninitializedPropertyAccessException if called before
 * initDataSource.
 */
package com.bytedance.edu.geckowrapper.impl

import com.bytedance.edu.geckowrapper.api.IWebViewOfflineDataSourceProvider
import app.contract.Marker
import app.info.offline.OfflineConfig

class WebViewOfflineDataSourceProvider : IWebViewOfflineDataSourceProvider {
    private lateinit var instance: Marker

    override fun initDataSource(config: OfflineConfig) {
        instance = WebViewOfflineDataSource(config)
    }

    override fun getDataSource(): Marker = instance
}
