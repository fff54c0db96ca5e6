package com.zalvolia.android.ecp.core

import android.app.Service
import android.os.Looper
import com.bytedance.edu.safemode.suicide.SuicideJobService
import com.bytedance.edu.safemode.ui.SafeModeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Safe mode's screen clears the app's data ("pm clear") once its five second countdown ends; its
 * suicide job service is never restarted by the system.
 */
@RunWith(RobolectricTestRunner::class)
class SafeModeActionsTest {
    @Test
    fun countdownEndsInClearingTheAppData() {
        Robolectric.buildActivity(SafeModeActivity::class.java).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofSeconds(4))

        // No package manager command on this machine: the attempt to run it is what shows.
        val error = runCatching { looper.idleFor(Duration.ofSeconds(2)) }.exceptionOrNull()
        val causes = generateSequence(error) { it.cause }.map { it.message.orEmpty() }.toList()
        assertTrue(causes.toString(), causes.any { it.contains("\"pm\"") })
    }

    @Test
    fun suicideServiceStartIsNotSticky() {
        val service = Robolectric.buildService(SuicideJobService::class.java).create().get()
        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(null, 0, 1))
    }
}
