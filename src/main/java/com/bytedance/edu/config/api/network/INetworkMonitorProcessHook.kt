package com.bytedance.edu.config.api.network

import com.bytedance.frameworks.baselib.network.http.NetworkParams
import com.bytedance.news.common.service.manager.IService

import com.bytedance.frameworks.baselib.network.http.BaseHttpRequestInfo

/**
 * Adds no members; it only pairs IService with MonitorProcessHook over BaseHttpRequestInfo.
 */
interface INetworkMonitorProcessHook : IService, NetworkParams.MonitorProcessHook<BaseHttpRequestInfo>
