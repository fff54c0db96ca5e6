/*
 * Declares the IM initialization service, found through IService lookup.
 */
package com.zalvolia.android.ecp.im.api

import com.bytedance.news.common.service.manager.IService

interface IMInitApi: IService {
    fun init()
}
