/*
 * Service contract that supplies the share-cookie hosts as a mutable ArrayList.
 */
package com.zalvolia.android.ecp.network.api

import com.bytedance.news.common.service.manager.IService

 interface IHostApi : IService {
    fun getShareCookieHosts(): ArrayList<String>
}
