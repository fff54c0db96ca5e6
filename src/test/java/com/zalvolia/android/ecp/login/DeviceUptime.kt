package com.zalvolia.android.ecp.login

import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/**
 * Robolectric starts each test's clock near zero, while the app's user manager, one per test
 * process, keeps the time of its last frame pull: each test's clock starts an hour past the last.
 */
object DeviceUptime {
    private var hours = 0L

    fun advance() {
        hours++
        ShadowSystemClock.advanceBy(Duration.ofHours(hours))
    }
}
