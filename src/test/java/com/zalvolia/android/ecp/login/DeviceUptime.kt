package com.zalvolia.android.ecp.login

import android.os.SystemClock
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/**
 * Robolectric starts each test's clock near zero, while the app's user manager, one per test
 * process, keeps the time of its last frame pull: each advance puts the clock an hour past the
 * latest time it reached before, in this test or an earlier one.
 */
object DeviceUptime {
    private var latest = 0L

    fun advance() {
        latest = maxOf(latest, SystemClock.elapsedRealtime()) + Duration.ofHours(1).toMillis()
        ShadowSystemClock.advanceBy(Duration.ofMillis(latest - SystemClock.elapsedRealtime()))
    }
}
