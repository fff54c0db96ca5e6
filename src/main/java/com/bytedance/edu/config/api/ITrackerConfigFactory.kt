/*
 * Service contract that supplies a non-null LogConfigProvider through getTrackerConfig.
 */
package com.bytedance.edu.config.api

import com.bytedance.news.common.service.manager.IService

import app.info.LogConfigProvider

interface ITrackerConfigFactory : IService {

    fun getTrackerConfig(): LogConfigProvider
}
