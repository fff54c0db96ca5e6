/*
 * Watches connectivity broadcasts and reacts only when the connected state changes. It checks the
 * current state against NetworkMonitor.lastConnected. If the network has just come back, the app
 * is in the foreground and the IM client is enabled, it calls triggerReconnect(3).
 */
package com.bytedance.im.core.metric

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import lib.sdk.im.core.client.AppStatus
import im.sdk.util.IMUtils
import app.im.core.util.ImLogger
import app.im.core.listener.IMClient
import lib.sdk.im.core.net.NetworkMonitor

/**
 * 监听网络连接状态变化，网络恢复连接时触发重连
 */
class MonitorNetChangeReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {

        try {

            val networkMonitor = NetworkMonitor

            // The state is read through NetworkMonitor's own appContext, so the context and intent
            // passed to this method are never used.
            val appContext = NetworkMonitor.appContext

            var monitorNetChange = networkMonitor.isConnected(appContext)

            ImLogger.log("imsdk", "monitorNetChange dataNetworkInfo.isConnected  = $monitorNetChange")

            // For example, false then true moves on to the reconnect check, but true then true
            // does nothing.
            if (monitorNetChange != NetworkMonitor.lastConnected) {

                if(monitorNetChange) {
                    if(AppStatus.isForeground() && IMClient.getInstance().enabled){
                        IMClient.getInstance().triggerReconnect(3)
                    }
                }
            }

            // This is stored even when no reconnect ran, such as in the background, so that change
            // will not trigger a reconnect later.
            NetworkMonitor.lastConnected = monitorNetChange

        } catch (t: Exception) {
            // Any Exception is caught here so it never leaves onReceive; it is printed and
            // reported instead.
            t.printStackTrace()

            IMUtils.reportException(t)

        }
    }

}
