package com.zalvolia.android.ecp.core

import android.os.Looper
import app.security.config.SecSDKConfig
import com.bytedance.apm.internal.ApmDelegate
import com.bytedance.lego.init.InitScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import platform.device.DeviceRegistry

/** Once the device is registered, the monitoring that SlardarInitTask set up at start begins. */
@RunWith(RobolectricTestRunner::class)
class MonitorStartTest {

    @Test
    fun deviceRegistrationStartsApmWithTheDeviceId() {
        InitScheduler.afterPrivacyPopupWindow()
        DeviceRegistry.onRegistered("7001", "8001")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("7001", ApmDelegate.e_2.a.c.header.getString("device_id"))
        assertTrue(SecSDKConfig.initialized)
    }
}
