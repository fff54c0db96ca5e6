/*
 * Forwards both offline data source calls to the IWebViewOfflineDataSourceProvider implementation
 * from AppUtils.getServiceImpl, resolved once when this object initializes.
 */
package com.bytedance.edu.geckowrapper.api

import app.support.utils.AppUtils
import app.contract.Marker
import app.info.offline.OfflineConfig

object WebViewOfflineDataSourceProviderDelegator : IWebViewOfflineDataSourceProvider {
    private val delegate = AppUtils.getServiceImpl(IWebViewOfflineDataSourceProvider::class.java)

    override fun initDataSource(config: OfflineConfig) = delegate.initDataSource(config)

    override fun getDataSource(): Marker = delegate.getDataSource()
}
