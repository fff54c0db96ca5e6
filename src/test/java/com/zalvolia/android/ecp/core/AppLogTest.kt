package com.zalvolia.android.ecp.core

import app.analytics.event.report.tea.TeaEventReporter
import com.bytedance.edu.safemode.ui.SafeModeActivity
import com.bytedance.lego.init.InitScheduler
import com.ss.android.common.applog.AppLog
import ecp.backend.AppLogRoutes
import network.TestBackend
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** An event the app reports on a page is stored in the page's session and sent with the log's next batch. */
@RunWith(RobolectricTestRunner::class)
class AppLogTest {

    @Test
    fun eventReportedOnAPageReachesTheLogServer() {
        InitScheduler.afterPrivacyPopupWindow()
        TestBackend.start()
        Robolectric.buildActivity(SafeModeActivity::class.java).setup()
        TeaEventReporter.onEvent("applog_test_click", JSONObject().put("button", "retry"))

        val sent = {
            AppLogRoutes.batches.flatMap { batch ->
                val logs = batch.getAsJsonArray("log_data")?.toList() ?: emptyList()
                logs.map { it.asJsonObject }.filter { it.get("log_type").asString == "applog_test_click" }
            }
        }
        // the log sends at least every batch interval (30 s of the device's clock, as SlardarInitTask
        // sets it): the clock moves on, interval by interval, until the event is sent; the main
        // looper is not run, as the safe mode page would clear the app's data 5 s after it opened
        val end = System.currentTimeMillis() + 20_000
        while (sent().isEmpty() && System.currentTimeMillis() < end) {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(30))
            Thread.sleep(100)
        }

        assertEquals(1, sent().size)
        assertEquals("retry", sent()[0].get("button").asString)
        assertEquals(AppLog.getSessionId(), sent()[0].get("session_id").asString)
    }
}
