/*
 * Declares a service that builds a quality BridgeModuleImpl from a supplied BridgeHandler.
 */
package com.zalvolia.android.ecp.jsbridge.api.quality

import com.bytedance.news.common.service.manager.IService
import app.bridge.api.BridgeHandler
import app.bridge.BridgeModuleImpl

interface ErQualityBridgeModuleFactoryApi : IService {
    fun createQualityBridgeModuleImpl(
        bridgeHandler: BridgeHandler
    ): BridgeModuleImpl
}
