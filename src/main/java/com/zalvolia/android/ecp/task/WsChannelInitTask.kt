/*
 * Starts the channel component by passing the Application from AppConfigDelegate to
 * WsChannelInitDelegator.init; the task does nothing else.
 */
package com.zalvolia.android.ecp.task

import app.init.tasks.model.InitTaskRunnable
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.zalvolia.android.ecp.wschannel.api.WsChannelInitDelegator

internal class WsChannelInitTask : InitTaskRunnable() {
    override fun run() {
        WsChannelInitDelegator.init(AppConfigDelegate.getApplication())
    }
}
