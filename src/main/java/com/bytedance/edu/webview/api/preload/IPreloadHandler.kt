/*
 * Service contract for the preload flow: suspend on a bridge request, then resume interaction
 * later.
 */
package com.bytedance.edu.webview.api.preload

import app.stub.nested.EmptyStubR
import com.bytedance.news.common.service.manager.IService

/**
 * 功能 : 预加载流程
 */
interface IPreloadHandler : IService {

    fun onSuspended(openBridgeResult: EmptyStubR)

    fun resumeInteraction()

}
