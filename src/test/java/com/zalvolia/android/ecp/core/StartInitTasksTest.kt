package com.zalvolia.android.ecp.core

import android.os.Looper
import com.bytedance.lego.init.InitScheduler
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** The application's start runs the init tasks of each period in order, on the threads marked. */
@RunWith(RobolectricTestRunner::class)
class StartInitTasksTest {

    private fun taskRuns() = ShadowLog.getLogsForTag("InitScheduler").map { it.msg }
        .filter { it.startsWith("run ") }.map { it.removePrefix("run ") }

    @Test
    fun startRunsTasksInOrderAndPrivacyTasksAfterAgreement() {
        val main = Looper.getMainLooper().thread.name
        val runs = taskRuns()
        assertEquals(7, runs.size)
        assertEquals("APP_SUPER2ATTACHBASEEND com.zalvolia.android.ecp.task.SafeModeInitTask on $main", runs[0])
        assertEquals("APP_SUPER2ATTACHBASEEND com.zalvolia.android.ecp.task.AlogInitTask on $main", runs[1])
        assertEquals("APP_SUPER2ONCREATEEND com.zalvolia.android.ecp.task.SmartRouterInitTask on $main", runs[2])
        assertEquals("APP_SUPER2ONCREATEEND com.zalvolia.android.ecp.task.MavericksInitTask on $main", runs[3])
        assertEquals("APP_SUPER2ONCREATEEND com.zalvolia.android.ecp.task.TTNetworkInitTask on $main", runs[4])
        val background = runs.drop(5).map { it.replace(Regex("tp-io-\\d+"), "io") }.sorted()
        assertEquals(listOf("APP_SUPER2ONCREATEEND com.zalvolia.android.ecp.task.LocalStoreInitTask on io",
            "APP_SUPER2ONCREATEEND com.zalvolia.android.ecp.task.QualitySceneInitTask on io"), background)

        InitScheduler.afterPrivacyPopupWindow()
        val deadline = System.currentTimeMillis() + 5_000
        while (taskRuns().size < 10 && System.currentTimeMillis() < deadline) Thread.sleep(10)
        val afterAgreement = taskRuns().drop(7).map {
            it.removePrefix("APP_SUPER2ONCREATEEND com.zalvolia.android.ecp.task.").replace(Regex("tp-io-\\d+"), "io")
        }.sorted()
        assertEquals(listOf("PushInitTask on $main", "VEInitTask on io", "WsChannelInitTask on io"), afterAgreement)
    }
}
