package com.zalvolia.android.ecp.core

import android.os.Looper
import com.bytedance.edu.activitystack.api.EduActivityStack
import com.bytedance.edu.safemode.ui.SafeModeActivity
import com.bytedance.lego.init.InitScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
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
        assertEquals(9, runs.size)
        assertEquals("APP_SUPER2ATTACHBASEEND com.zalvolia.android.ecp.task.SafeModeInitTask on $main", runs[0])
        assertEquals("APP_SUPER2ATTACHBASEEND com.zalvolia.android.ecp.task.AlogInitTask on $main", runs[1])
        assertEquals("APP_SUPER2ONCREATEEND com.zalvolia.android.ecp.task.SmartRouterInitTask on $main", runs[2])
        assertEquals("APP_SUPER2ONCREATEEND com.zalvolia.android.ecp.task.MavericksInitTask on $main", runs[3])
        assertEquals("APP_SUPER2ONCREATEEND com.zalvolia.android.ecp.task.AppLifeCycleInitTask on $main", runs[4])
        assertEquals("APP_SUPER2ONCREATEEND com.zalvolia.android.ecp.task.TTNetworkInitTask on $main", runs[5])
        val background = runs.drop(6).map { it.replace(Regex("tp-io-\\d+"), "io") }.sorted()
        assertEquals(listOf("APP_SUPER2ONCREATEEND com.zalvolia.android.ecp.task.ImageInitTask on io",
            "APP_SUPER2ONCREATEEND com.zalvolia.android.ecp.task.LocalStoreInitTask on io",
            "APP_SUPER2ONCREATEEND com.zalvolia.android.ecp.task.QualitySceneInitTask on io"), background)

        InitScheduler.afterPrivacyPopupWindow()
        val afterAgreement = taskRuns().drop(9).map {
            it.removePrefix("APP_SUPER2ONCREATEEND com.zalvolia.android.ecp.task.").replace(Regex("tp-io-\\d+"), "io")
        }.sorted()
        assertEquals(listOf("AppUploadInitTask on io", "PushInitTask on $main", "TTVideoEngineInitTask on io", "VEInitTask on io", "WsChannelInitTask on io"), afterAgreement)
    }

    @Test
    fun startTracksTheActivitiesThatOpen() {
        val activity = Robolectric.buildActivity(SafeModeActivity::class.java).setup().get()
        assertSame(activity, EduActivityStack.getTopActivity())
    }
}
