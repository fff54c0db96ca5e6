/*
 * Service contract whose one method returns a non-null AppInfoImpl to callers.
 */
package com.bytedance.edu.config.api.network

import com.bytedance.news.common.service.manager.IService

import app.info.impl.AppInfoImpl

interface ICronetDependAdapterHook : IService {
    fun getCronetDependAdapter(): AppInfoImpl
}
