/*
 * Reads the InitScheduler log lines that start with "run ", each naming a period, a task class and
 * its thread, to check which tasks the start ran and where. One test checks the twelve tasks of
 * the start itself and the eleven that follow the agreement. Others check the idle task on the
 * delay thread after the main looper drains, the dispatch trace marks from 5 s to 15 min after the
 * main activity registers, and that an opened activity is the stack's top.
 */
package com.zalvolia.android.ecp.core

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.bytedance.edu.activitystack.api.EduActivityStack
import com.bytedance.edu.safemode.ui.SafeModeActivity
import app.init.delay.ThreadPoolHolder
import app.trace.TraceLog
import app.init.scheduler.IdleTaskDispatcher
import com.bytedance.lego.init.InitScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/** The application's start runs the init tasks of each period in order, on the threads marked. */
@RunWith(RobolectricTestRunner::class)
class StartInitTasksTest {

    /**
     * Each line kept has the form "PERIOD task-class on thread".
     */
    private fun taskRuns() = ShadowLog.getLogsForTag("InitScheduler").map { it.msg }
        .filter { it.startsWith("run ") }.map { it.removePrefix("run ") }

    @Test
    fun startRunsTasksInOrderAndPrivacyTasksAfterAgreement() {
        val main = Looper.getMainLooper().thread.name
        val runs = taskRuns()
        // These twelve runs come from the application's start alone, before the test does
        // anything.
        assertEquals(12, runs.size)
        // Main-thread tasks are compared in order; the rest run on the IO pool, so they are
        // compared sorted.
        val (onMain, background) = runs.partition { it.endsWith(" on $main") }
        assertEquals(listOf("SafeModeInitTask", "AlogInitTask", "group.AllProcessAttachBaseInitTask").map {
            "APP_SUPER2ATTACHBASEEND com.zalvolia.android.ecp.task.$it on $main"
        } + listOf("SmartRouterInitTask", "MavericksInitTask", "AppLifeCycleInitTask", "TTNetworkInitTask",
            "AccountInitTask", "group.AllProcessTrivialShortOnCreateInitTask").map {
            "APP_SUPER2ONCREATEEND com.zalvolia.android.ecp.task.$it on $main"
        }, onMain)
        // Pool thread names carry a varying number, so each tp-io-<n> becomes io.
        assertEquals(listOf("APP_SUPER2ONCREATEEND com.zalvolia.android.ecp.task.ImageInitTask on io",
            "APP_SUPER2ONCREATEEND com.zalvolia.android.ecp.task.LocalStoreInitTask on io",
            "APP_SUPER2ONCREATEEND com.zalvolia.android.ecp.task.QualitySceneInitTask on io"),
            background.map { it.replace(Regex("tp-io-\\d+"), "io") }.sorted())

        InitScheduler.afterPrivacyPopupWindow()
        // The first twelve lines belong to the start, so dropping them leaves the agreement's
        // tasks, sorted because most run on the pool.
        val afterAgreement = taskRuns().drop(12).map {
            it.removePrefix("APP_SUPER2ONCREATEEND com.zalvolia.android.ecp.task.").replace(Regex("tp-io-\\d+"), "io")
        }.sorted()
        assertEquals(listOf("AppUploadInitTask on io", "CalendarPreloadTask on io", "IMInitTask on io", "PreLoadInitTask on io", "PushInitTask on $main", "SettingsInitTask on io", "SlardarInitTask on $main", "TTVideoEngineInitTask on io", "TTWebViewInitTask on io",
            "VEInitTask on io", "WsChannelInitTask on io"), afterAgreement)
    }

    @Test
    fun idleTasksRunOnTheDelayThreadOnceTheMainLooperIsIdle() {
        InitScheduler.startDispatchIdleTask()
        // The looper's idle handlers run when its queue drains after a message.
        Handler(Looper.getMainLooper()).post {}
        // Draining the queue fires the idle handlers, which hand the idle task to the delay pool.
        shadowOf(Looper.getMainLooper()).idle()
        // Waiting on an empty task on the same pool lets the idle task run before the log is read.
        ThreadPoolHolder.threadPoolExecutor.submit {}.get()
        assertEquals(listOf("IDLE com.zalvolia.android.ecp.task.AppletsInitTask on A-DelayTaskThread"),
            taskRuns().filter { it.startsWith("IDLE") })
        // The counter is expected to read 1 after the one idle task.
        assertEquals(1, IdleTaskDispatcher.counter.get())
    }

    @Test
    fun delayDispatchRunsEachDelayInTurnAfterTheMainActivity() {
        // TraceLog keeps entries across tests in the JVM, so it is cleared to count only this
        // test's marks.
        TraceLog.entries.clear()
        InitScheduler.registerMainActivity(Robolectric.buildActivity(Activity::class.java).get())
        // 59 seconds pass the 30 s mark but not the 60 s one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59))
        val dispatched = { TraceLog.entries.map { it.first }.filter { it.startsWith("Main:Start_Dispatch_") } }
        assertEquals(listOf("5s", "8s", "15s", "30s").map { "Main:Start_Dispatch_$it" }, dispatched())
        // Another 15 minutes brings the total to 15 min 59 s, past the 15 min mark.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15))
        assertEquals(listOf("5s", "8s", "15s", "30s", "60s", "2min", "5min", "10min", "15min").map { "Main:Start_Dispatch_$it" },
            dispatched())
    }

    @Test
    fun startTracksTheActivitiesThatOpen() {
        val activity = Robolectric.buildActivity(SafeModeActivity::class.java).setup().get()
        // The activity stack reports the activity just opened as its top.
        assertSame(activity, EduActivityStack.getTopActivity())
    }
}
