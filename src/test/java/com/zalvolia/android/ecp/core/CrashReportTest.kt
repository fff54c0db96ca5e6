/*
 * The first test starts the app's set-up and the test backend, waits for a device id and lets an
 * exception escape a thread. It then reads the single queued upload file to check its stack,
 * thread, time, device id, key and step filter. The second test builds reports straight from crash
 * folders: one named as an OOM with no files, and one whose logEventStack file holds a short
 * stack. In each case the data ends in a placeholder cause.
 */
package com.zalvolia.android.ecp.core

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.bytedance.crash.CrashType
import com.bytedance.lego.init.InitScheduler
import com.ss.android.common.applog.AppLog
import network.TestBackend
import npth.utils.NpthUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** A crash after the crash reporting that SlardarInitTask starts leaves a queued report of it. */
@RunWith(RobolectricTestRunner::class)
class CrashReportTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun launchCrashIsQueuedAsAReportWithItsStack() {
        InitScheduler.afterPrivacyPopupWindow()
        TestBackend.start()
        // The report header carries the device id, so the crash must come after registration has
        // given one.
        TestBackend.await { AppLog.getDeviceId() != null }
        // The thread has no handler of its own, so the exception reaches the default handler that
        // the crash reporting set up.
        val worker = Thread({ throw IllegalStateException("boom") }, "crash-worker")
        worker.start()
        // The queue is read right after join, so the test relies on the report being written while
        // the handler runs on the crashing thread.
        worker.join()

        // single() fails if the queue holds no file or more than one.
        val queued = File(app.filesDir, "npth/upload").listFiles()!!.single()
        assertTrue(queued.name.startsWith("launch_"))
        val body = NpthUtils.readUploadRequest(queued.absolutePath)!!.body!!
        assertTrue(body.getString("data").contains("IllegalStateException: boom"))
        assertEquals("crash-worker", body.getString("crash_thread_name"))
        assertTrue(body.getLong("crash_time") > 0)
        assertEquals(AppLog.getDeviceId(), body.getJSONObject("header").getString("device_id"))
        assertTrue(body.getJSONObject("header").getString("unique_key").endsWith("_LAUNCH"))
        // succ_step is "0" for this live crash and "-1" for the rebuilt report below.
        assertEquals("0", body.getJSONObject("custom").getJSONObject("filters").getString("succ_step"))
    }

    @Test
    fun crashWithoutStackGetsAPlaceholderStack() {
        // The folder is left empty, so its name alone marks the crash as an OOM and the data
        // becomes the "Is OOM." placeholder.
        val oomDir = File(app.filesDir, "crash/launch_oom_1").apply { mkdirs() }
        val oom = NpthUtils.buildLaunchCrashRequest(oomDir, CrashType.JAVA).body!!
        assertEquals("InvalidStack.NoStackAvailable: Is OOM.\n", oom.getString("data"))
        assertTrue(oom.getBoolean("isOOM"))

        val dir = File(app.filesDir, "crash/java_2").apply { mkdirs() }
        // The asserts below expect the third line back as the stack text and the fourth as the
        // thread name, with a "Not OOM." placeholder added as the cause.
        File(dir, "logEventStack").writeText("proc\n2\njava.lang.Error: cut\nmain\n")
        val cut = NpthUtils.buildLaunchCrashRequest(dir, CrashType.JAVA).body!!
        assertEquals("java.lang.Error: cut\nCaused by: InvalidStack.NoStackAvailable: Not OOM.\n", cut.getString("data"))
        assertEquals("main", cut.getString("crash_thread_name"))
        assertEquals("-1", cut.getJSONObject("custom").getJSONObject("filters").getString("succ_step"))
    }
}
