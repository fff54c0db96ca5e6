/*
 * Singleton that forwards context and debug-flag reads to the IMvRxConfig implementation from
 * AppUtils.getServiceImpl, which is fetched once when the object initializes.
 */
package com.bytedance.edu.mvrx.ext.ui.mvrx

import android.content.Context
import app.support.utils.AppUtils
import com.bytedance.edu.mvrx.ext.ui.mvrx.interfaces.IMvRxConfig

object MvRxConfigProxy : IMvRxConfig {
    private val delegate: IMvRxConfig = AppUtils.getServiceImpl(IMvRxConfig::class.java)
    override val context: Context?
        get() = delegate.context

    override val isDebug: Boolean
        get() = delegate.isDebug
}
