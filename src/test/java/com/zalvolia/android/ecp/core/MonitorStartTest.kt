package com.zalvolia.android.ecp.core

import app.monitor.MonitorHelper
import app.security.config.SecSDKConfig
import com.bytedance.apm.internal.ApmDelegate
import com.bytedance.lego.init.InitScheduler
import com.ss.android.common.applog.AppLog
import network.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The log that SlardarInitTask starts registers the device with the log server; its device id
 * listeners then start the monitoring with that id.
 */
@RunWith(RobolectricTestRunner::class)
class MonitorStartTest {

    @Test
    fun deviceRegistrationStartsApmWithTheDeviceId() {
        // The monitor and the APM start once a process; the tests share one, so an earlier test's
        // start may have claimed them: clear their marks as a new process would have them.
        MonitorHelper::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(null, false)
        ApmDelegate.e_2.a.h = false
        ApmDelegate.e_2.a.c = null
        InitScheduler.afterPrivacyPopupWindow()
        TestBackend.start()
        val apmDeviceId = { ApmDelegate.e_2.a.c?.header?.optString("device_id") }
        TestBackend.await { AppLog.getDeviceId() != null && apmDeviceId() == AppLog.getDeviceId() && SecSDKConfig.initialized }

        assertEquals(AppLog.getDeviceId(), apmDeviceId())
        assertTrue(AppLog.getInstallId()!!.isNotEmpty())
        assertTrue(SecSDKConfig.initialized)
    }
}
