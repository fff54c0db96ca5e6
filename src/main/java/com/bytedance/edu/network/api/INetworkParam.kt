/*
 * Service contract returning optional common environment headers, given whether the request
 * targets a web URL.
 */
package com.bytedance.edu.network.api

import com.bytedance.news.common.service.manager.IService

interface INetworkParam : IService {

    fun addCommonEnvHeader(isWebUrl: Boolean): Map<String, String>?
}
