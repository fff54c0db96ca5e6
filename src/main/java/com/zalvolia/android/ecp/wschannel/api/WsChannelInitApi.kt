/*
 * Service interface for starting the websocket channel with the application instance.
 */
package com.zalvolia.android.ecp.wschannel.api

import android.app.Application

import com.bytedance.news.common.service.manager.IService

interface WsChannelInitApi : IService {
    fun init(application: Application)
}
