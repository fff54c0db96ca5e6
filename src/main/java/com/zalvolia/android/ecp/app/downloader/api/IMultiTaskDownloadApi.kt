/*
 * Service interface for multi-task downloads; it declares no methods.
 */
package com.zalvolia.android.ecp.app.downloader.api

import com.bytedance.news.common.service.manager.IService

interface IMultiTaskDownloadApi: IService {

}
