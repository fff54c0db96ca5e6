/*
 * Declares a service that builds a media BridgeModuleImpl bound to a given FragmentActivity.
 */
package com.zalvolia.android.ecp.jsbridge.api.media

import androidx.fragment.app.FragmentActivity
import com.bytedance.news.common.service.manager.IService
import app.bridge.BridgeModuleImpl

interface MediaBridgeModuleFactoryApi : IService {
    fun createMediaBridgeModuleImpl(activity: FragmentActivity) : BridgeModuleImpl
}
