/*
 * Answers NetworkStateProvider queries with NetworkUtils.isNetworkAvailable on the app context,
 * unless PatchProxy supplies a Boolean result first.
 */
package com.zalvolia.android.ecp.task

import com.bytedance.common.utility.NetworkUtils
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult

import app.info.network.NetworkStateProvider

class NetworkStateChecker : NetworkStateProvider {

    override fun isConnected(): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, null, false, 14380)
        return if (result.isSupported) {
            result.result as Boolean
        } else NetworkUtils.isNetworkAvailable(AppConfigDelegate.getContext())
    }

    /**
     * Runs the same check as isConnected, so both methods give the same answer unless PatchProxy
     * overrides one of them.
     */
    override fun isAvailable(): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, null, false, 14381)
        return if (result.isSupported) {
            result.result as Boolean
        } else NetworkUtils.isNetworkAvailable(AppConfigDelegate.getContext())
    }

}
