/*
 * Hands the AppLog device ID to waiting listeners once both a device ID and an install ID exist.
 * initDidHelper registers a callback object with DeviceConfigRegistry. Its three callbacks read
 * both IDs from AppLog. When both are present they call didUpdated, which serves and drops each
 * queued listener. Two of the callbacks ask for a device info refresh when only the install ID is
 * missing. addDidListener answers at once if a device ID already exists, and otherwise queues the
 * listener. Queued listeners are only served after initDidHelper has run.
 */
package com.bytedance.edu.monitor

import android.text.TextUtils
import app.device.DeviceConfigRegistry
import app.log2.DeviceIdListener
import com.bytedance.edu.log.api.LogDelegator
import com.ss.android.common.applog.AppLog

object DevicesIdHelper:IDeviceIDHelper{
    private val TAG = "DevicesIdHelper"
    private val listeners: MutableList<DeviceIdListener> = arrayListOf()
    /**
     * Each callback reads the current IDs from AppLog; the did and iid arguments of
     * onDeviceRegistrationInfoChanged are only logged.
     */
    private val onDeviceConfigUpdateListener = object : DeviceConfigRegistry.Factory {
        override fun onDeviceRegistrationInfoChanged(did: String?, iid: String?) {
            val serverDeviceId = AppLog.getDeviceId()
            val installId = AppLog.getInstallId()
            LogDelegator.d(
                TAG, "onDeviceRegistrationInfoChanged() called with: did = $did" +
                        ", iid = $iid" +
                        " serverDeviceId:$serverDeviceId" +
                        " installId:$installId"
            )
            // A device ID without an install ID triggers a refresh instead of a notification, and
            // no device ID does nothing.
            if (!serverDeviceId.isNullOrEmpty()) {
                if (!installId.isNullOrEmpty()) {
                    didUpdated()
                } else {
                    DeviceConfigRegistry.refreshDeviceInfo()
                }
            }
        }

        override fun onRemoteConfigUpdate(success: Boolean, extra: Boolean) {
            val serverDeviceId = AppLog.getDeviceId()
            val installId = AppLog.getInstallId()
            LogDelegator.d(
                TAG, "onRemoteConfigUpdate success = $success" +
                        " and did = $serverDeviceId" +
                        ", iid = $installId"
            )
            // Makes the same decision as onDeviceRegistrationInfoChanged, but only after a
            // successful remote config update.
            if (success) {
                if (!serverDeviceId.isNullOrEmpty()) {
                    if (!installId.isNullOrEmpty()) {
                        didUpdated()
                    } else {
                        DeviceConfigRegistry.refreshDeviceInfo()
                    }
                }
            }
        }

        override fun onDidLoadLocally(success: Boolean) {
            val serverDeviceId = AppLog.getDeviceId()
            val installId = AppLog.getInstallId()
            LogDelegator.d(
                TAG, "onDidLoadLocally success = $success" +
                        " and did = $serverDeviceId" +
                        ", iid = $installId"
            )
            // No refresh is requested here: a local load missing either ID just waits for a later
            // callback, and success is only logged.
            if (!serverDeviceId.isNullOrEmpty() && !installId.isNullOrEmpty()) {
                didUpdated()
            }
        }
    }

    private fun didUpdated() {
        val did = getDid()
        if (did != null) {
            // Removing through the iterator makes listeners one-shot: each is notified once and
            // then dropped. If getDid returns null, nothing is notified and the list is kept.
            val it = listeners.iterator()
            while (it.hasNext()) {
                it.next().onDeviceId(did)
                it.remove()
            }
        }
    }

    /**
     * Java-facing accessor that returns the singleton itself.
     */
    @JvmStatic
    fun getInst(): DevicesIdHelper {
        return this
    }

    override fun addDidListener(listener: DeviceIdListener) {
        // hasDid checks only the device ID, not the install ID that the callbacks also require. A
        // listener added here is called synchronously and never stored.
        if (hasDid()) {
            val did = getDid()
            listener.onDeviceId(did ?: "")
            return
        }
        // Duplicates are ignored, so a listener added twice is notified once.
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    override fun getDid(): String? {
        return AppLog.getDeviceId()
    }

    override fun hasDid(): Boolean {
        // An empty string counts as no device ID, matching the isNullOrEmpty checks in the
        // callbacks.
        return !TextUtils.isEmpty(getDid())
    }

    fun initDidHelper() {
        DeviceConfigRegistry.addOnDeviceConfigUpdateListener(onDeviceConfigUpdateListener)
    }

    override fun removeDidListener(listener: DeviceIdListener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener)
        }
    }

}
