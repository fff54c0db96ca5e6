/*
 * Reports one unexpected state through the monitor delegator, waits for the upload queue to hold
 * an entry, then checks the last queued event's message, stack, filters, header and heap fields,
 * and that a log upload time was stored.
 */
package com.zalvolia.android.ecp.core

import com.bytedance.crash.upload.EventUploadQueue
import com.bytedance.edu.monitor.MonitorStore
import com.bytedance.edu.monitor.ThrowableUtilDelegator
import network.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An unexpected state asks for the recent logs and queues an ensure event with its stack. */
@RunWith(RobolectricTestRunner::class)
class ThrowableUtilTest {
    @Test
    fun unexpectedStateQueuesAnEnsureEvent() {
        ThrowableUtilDelegator.ensureNotReachHere("bad state", IllegalStateException("boom"))

        // Reading before the queue has an entry would fail on the !! below, so the test polls
        // first.
        TestBackend.await { !EventUploadQueue.d[EventUploadQueue.g_4].isNullOrEmpty() }
        val event = EventUploadQueue.d[EventUploadQueue.g_4]!!.last().json
        assertEquals("bad state", event.getString("message"))
        assertTrue(event.getString("stack").contains("boom"))
        assertEquals("filter_value", event.getJSONObject("filters").getString("filter_key"))
        assertTrue(event.has("header") && event.has("java_heap_used"))
        // Zero is the default when the key is missing, so any stored time counts.
        assertTrue(MonitorStore.kvStore!!.getLong("alog_last_upload", 0L) > 0)
    }
}
