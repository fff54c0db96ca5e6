/*
 * Forwards every IEnvManager call unchanged to the implementation that AppUtils.getServiceImpl
 * returns, so callers use one object instead of looking the service up themselves.
 */
package com.bytedance.edu.env.api

import app.support.utils.AppUtils

object EnvManagerDelegator : IEnvManager {
    /**
     * Resolved once, when the object is first initialized; every later call reuses this same
     * implementation.
     */
    private val delegate = AppUtils.getServiceImpl(IEnvManager::class.java)

    override fun getAdminUseProduct(): Boolean = delegate.getAdminUseProduct()

    override fun getAdminUseBoe(): Boolean = delegate.getAdminUseBoe()

    override fun saveAdminUseBoe(enabled: Boolean, startAction: (() -> Unit)?, endAction: (() -> Unit)?) =
        delegate.saveAdminUseBoe(enabled, startAction, endAction)

    override fun getAdminBoeHeader(): String = delegate.getAdminBoeHeader()

    override fun saveAdminBoeHeader(header: String) = delegate.saveAdminBoeHeader(header)

    override fun getAdminUsePPE(): Boolean = delegate.getAdminUsePPE()

    override fun saveAdminUsePPE(enabled: Boolean, startAction: (() -> Unit)?, endAction: (() -> Unit)?) =
        delegate.saveAdminUsePPE(enabled, startAction, endAction)

    override fun getAdminPPEHeader(): String = delegate.getAdminPPEHeader()

    override fun saveAdminPPEHeader(header: String) = delegate.saveAdminPPEHeader(header)
}
