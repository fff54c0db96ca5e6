/*
 * Picks the tracker configuration: a registered ITrackerConfigFactory service is used when
 * present, otherwise one lazily built BaseTrackerConfig.
 */
package com.bytedance.edu.config.impl

import app.info.LogConfigProvider
import com.bytedance.edu.config.api.ITrackerConfigFactory
import com.bytedance.news.common.service.manager.ext.impl

object TrackerConfigFactory : ITrackerConfigFactory{
    private val factory:ITrackerConfigFactory? by lazy{
        impl(ITrackerConfigFactory::class)
    }

    private val config by lazy { BaseTrackerConfig() }

    override fun getTrackerConfig():LogConfigProvider {
        // Falls back to the default only when the service lookup found nothing.
        return factory?.getTrackerConfig() ?: config
    }
}
