package com.bytedance.edu.config.api.network

import com.bytedance.frameworks.baselib.network.http.NetworkParams
import com.bytedance.news.common.service.manager.IService

import com.bytedance.frameworks.baselib.network.http.BaseHttpRequestInfo

/**
 * Pairs IService with ApiProcessHook typed to BaseHttpRequestInfo; requestContext in both handlers is
 * nullable, so implementations must cope with its absence.
 */
interface INetworkApiProcessHook: IService, NetworkParams.ApiProcessHook<BaseHttpRequestInfo> {
    /**
     * 处理api请求错误
     */
    fun handleApiError(url: String, th: Throwable, duration: Long, requestContext: BaseHttpRequestInfo?)

    /**
     * 处理api请求成功
     */
    fun handleApiOk(url: String, duration: Long, requestContext: BaseHttpRequestInfo?)

    /**
     * 添加校验请求参数
     */
    override fun addRequestVertifyParams(
        url: String,
        isAddCommonParam: Boolean,
        vararg extra: Any
    ): String

    /**
     * 按级别获取公共请求参数
     */
    override fun getCommonParamsByLevel(level: Int): Map<String, String>?
}
