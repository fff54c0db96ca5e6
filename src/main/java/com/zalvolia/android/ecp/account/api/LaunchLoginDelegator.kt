package com.zalvolia.android.ecp.account.api

import android.content.Context
import app.support.utils.AppUtils

internal object LaunchLoginDelegator : ILaunchLoginManager {
    private val delegate: ILaunchLoginManager = AppUtils.getServiceImpl(ILaunchLoginManager::class.java)
    override fun launchLogin(context: Context) {
        delegate.launchLogin(context)
    }
}
