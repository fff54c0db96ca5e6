/*
 * Startup task that defers settings work until a device id arrives. run registers a
 * DeviceIdListener with DeviceIDHelperDelegator, and its callback requests a settings update and
 * then registers the shared SettingsLoadedListener.
 */
package com.zalvolia.android.ecp.task

import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.edu.monitor.DeviceIDHelperDelegator
import com.bytedance.hotfix.PatchProxy
import com.bytedance.news.common.settings.SettingsManager

import app.floatwindow.SettingsLoadedListener
import app.init.tasks.model.TaskRunnable
import app.log2.DeviceIdListener

class SettingsInitTask : TaskRunnable() {
    val settingsListener = SettingsLoadedListener.INSTANCE
    override fun run() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, null, false, 14384).isSupported) return
        DeviceIDHelperDelegator.addDidListener(object : DeviceIdListener {
            override fun onDeviceId(deviceId: String?) {
                if (PatchProxy.proxy(arrayOf<Any?>(deviceId), this, null, false, 14383).isSupported) return
                LogDelegator.d("SettingsInitTask", "update settings")
                SettingsManager.updateSettings(true)
                // This runs on each onDeviceId call, not once per task.
                SettingsManager.registerListener(settingsListener, false)
            }
        })
    }
}
