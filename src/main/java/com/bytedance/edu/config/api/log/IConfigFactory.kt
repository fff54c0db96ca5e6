/*
 * Service contract that supplies an optional LogConfigModel, or null when the implementation has
 * none.
 */
package com.bytedance.edu.config.api.log

import com.bytedance.news.common.service.manager.IService

import app.log.LogConfigModel

interface IConfigFactory : IService {

    /**
     *  ALog的配置类
     */
    fun getALogConfig(): LogConfigModel?
}
