package com.bytedance.edu.config.api.network

import com.bytedance.frameworks.baselib.network.http.NetworkParams
import com.bytedance.news.common.service.manager.IService

import app.framework.ttnet.request.RequestContext

/**
 * Adds no members; it only pairs IService with MonitorProcessHook over RequestContext.
 */
interface INetworkMonitorProcessHook : IService, NetworkParams.MonitorProcessHook<RequestContext>
