/*
 * Service contract for starting the login flow from a given Context.
 */
package com.zalvolia.android.ecp.account.api

import android.content.Context
import com.bytedance.news.common.service.manager.IService

interface ILaunchLoginManager : IService {
    fun launchLogin(context: Context)
}
