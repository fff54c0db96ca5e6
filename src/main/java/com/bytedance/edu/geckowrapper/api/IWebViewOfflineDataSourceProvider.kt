/*
 * Service contract: initDataSource builds the offline data source from a config; getDataSource
 * returns it.
 */
package com.bytedance.edu.geckowrapper.api

import com.bytedance.news.common.service.manager.IService
import app.contract.Marker
import app.info.offline.OfflineConfig

interface IWebViewOfflineDataSourceProvider : IService {
    fun initDataSource(config: OfflineConfig)

    fun getDataSource(): Marker
}
