package com.bytedance.edu.config.api.network

import com.bytedance.news.common.service.manager.IService

/**
 * Runs before and after the network stack is initialised.
 */
interface ITTNetworkInitTaskHook : IService {
    fun beforeInit()

    fun afterInit()
}
