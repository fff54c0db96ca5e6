/*
 * Relays Android connectivity changes to in-app listeners: each CONNECTIVITY_ACTION intent posts
 * current network availability as a Boolean on the LiveEventBus channel
 * "event_bus_key_network_change".
 */
package com.zalvolia.android.ecp.im.impl.chat.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

import com.bytedance.common.utility.NetworkUtils
import com.bytedance.hotfix.PatchProxy
import com.jeremyliao.liveeventbus.LiveEventBus

class NetworkChangeReceiver : BroadcastReceiver() {
	override fun onReceive(context: Context, intent: Intent?) {
		// When the patch hook reports it handled the call, nothing below runs.
		if (PatchProxy.proxy(arrayOf(context, intent), this, null, false, 8420).isSupported) {
			return
		}
		if (intent == null || intent.action == null) {
			return
		}
		if (ConnectivityManager.CONNECTIVITY_ACTION == intent.action) {
			LiveEventBus.get<Boolean>("event_bus_key_network_change").post(NetworkUtils.isNetworkAvailable(context))
		}

	}

}
