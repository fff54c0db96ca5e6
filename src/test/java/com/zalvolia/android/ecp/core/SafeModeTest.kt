/*
 * Drives the app's crash handler directly. Each simulated launch crash is followed by a rerun of
 * the attach-base period as the next start, and after the third crash a start of the safe mode
 * screen is queued; the screen's text, its toast and its refusal to close on back are then
 * checked. A second test shows the launch crash count in the edu_safe_mode preferences returning
 * to zero after 16 seconds of main looper time. A crash after that point is not counted.
 */
package com.zalvolia.android.ecp.core

import android.app.Application
import android.content.Context
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.crash.CrashHandler
import com.bytedance.edu.safemode.ui.SafeModeActivity
import com.bytedance.lego.init.InitScheduler
import com.bytedance.lego.init.model.InitPeriod
import com.zalvolia.android.ecp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Safe mode opens once three launches in a row have crashed early. */
@RunWith(RobolectricTestRunner::class)
class SafeModeTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** A crash on a worker thread, then the process ends and the app starts again. */
    private fun crashAndRelaunch() {
        // The cast holds only if the start set CrashHandler as the default handler.
        val handler = Thread.getDefaultUncaughtExceptionHandler() as CrashHandler
        handler.uncaughtException(Thread("worker"), IllegalStateException("launch crash"))
        // Restores the handler that CrashHandler held, so the next start's handler is set over the
        // original one and not over this one.
        Thread.setDefaultUncaughtExceptionHandler(handler.defaultHandler)
        // Rerunning the attach-base period stands in for the next launch's start.
        InitScheduler.onPeriodStart(InitPeriod.APP_SUPER2ATTACHBASEEND)
        InitScheduler.onPeriodEnd(InitPeriod.APP_SUPER2ATTACHBASEEND)
    }

    @Test
    fun threeLaunchCrashesOpenSafeMode() {
        crashAndRelaunch()
        crashAndRelaunch()
        // Two crashes in a row are not yet enough to open safe mode.
        assertNull(shadowOf(app).nextStartedActivity)
        crashAndRelaunch()

        val intent = shadowOf(app).nextStartedActivity
        assertEquals(SafeModeActivity::class.java.name, intent.component!!.className)
        // Built with the started intent, as the app would open it.
        val activity = Robolectric.buildActivity(SafeModeActivity::class.java, intent).setup().get()
        assertEquals(app.getString(R.string.core_safe_mode_text),
            activity.findViewById<TextView>(R.id.core_safe_mode_text).text.toString())
        // The toast text is compared as a literal.
        assertEquals("检测到连续多次启动,正在尝试自动修复,完成后请重启应用....", ShadowToast.getTextOfLatestToast())
        activity.onBackPressed()
        // Back does not finish the screen.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun soundLaunchResetsTheCountAndLateCrashIsNotCounted() {
        val prefs = app.getSharedPreferences("edu_safe_mode", Context.MODE_PRIVATE)
        // This is the handler the start installed; its count is read from the preferences file
        // above.
        val handler = Thread.getDefaultUncaughtExceptionHandler() as CrashHandler
        handler.uncaughtException(Thread("worker"), IllegalStateException("launch crash"))
        assertEquals(1, prefs.getInt("launch_crash_count", 0))

        // 16 seconds of main looper time pass with no crash, after which the count is expected to
        // be back to zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16))
        assertEquals(0, prefs.getInt("launch_crash_count", 0))
        // A crash after that point leaves the count at zero.
        handler.uncaughtException(Thread("worker"), IllegalStateException("late crash"))
        assertEquals(0, prefs.getInt("launch_crash_count", 0))
    }
}
