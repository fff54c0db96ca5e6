/*
 * Singleton IConfigFactory that returns whatever the registered implementation gives, resolved
 * once when the object first initialises.
 */
package com.bytedance.edu.config.api.log

import app.support.utils.AppUtils

import app.log.LogConfigModel

object ConfigFactory : IConfigFactory {

    private val delegate = AppUtils.getServiceImpl(IConfigFactory::class.java)
    /**
     * May return null. The value is passed through without a fallback, so callers must handle its
     * absence.
     */
    override fun getALogConfig(): LogConfigModel? {
        return delegate.getALogConfig()
    }
}
